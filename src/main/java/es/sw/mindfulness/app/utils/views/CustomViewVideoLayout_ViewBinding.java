/*
 * Looks up the title, subtitle, duration and thumbnail views of CustomViewVideoLayout by id and
 * releases them again. The layout's ButterKnife.bind call reaches the two-argument constructor
 * with the inflated root. unbind nulls all four fields and allows only one call.
 */
package es.sw.mindfulness.app.utils.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;

public class CustomViewVideoLayout_ViewBinding implements Unbinder {
  private CustomViewVideoLayout target;

  @UiThread
  public CustomViewVideoLayout_ViewBinding(CustomViewVideoLayout target) {
    // The layout serves as its own search root.
    this(target, target);
  }

  @UiThread
  public CustomViewVideoLayout_ViewBinding(CustomViewVideoLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_video_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_video_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_video_duration, "field 'mTvDuration'", TextView.class);
    target.mIVVideo = Utils.findRequiredViewAsType(source, R.id.iv_custom_view_video, "field 'mIVVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewVideoLayout target = this.target;
    // Fails on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mTvDuration = null;
    target.mIVVideo = null;
  }
}
