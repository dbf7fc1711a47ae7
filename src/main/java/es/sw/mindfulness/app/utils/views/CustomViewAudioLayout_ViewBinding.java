/*
 * Connects the five annotated fields of CustomViewAudioLayout to views found by id under a source
 * view, and unbind sets them back to null. init creates one through ButterKnife.bind(this, v), and
 * a missing id makes findRequiredView throw during that call.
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

public class CustomViewAudioLayout_ViewBinding implements Unbinder {
  private CustomViewAudioLayout target;

  @UiThread
  public CustomViewAudioLayout_ViewBinding(CustomViewAudioLayout target) {
    // The view is its own source, so the ids are searched among its descendants.
    this(target, target);
  }

  @UiThread
  public CustomViewAudioLayout_ViewBinding(CustomViewAudioLayout target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_audio_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_audio_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_audio_duration, "field 'mTvDuration'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_audio_icon, "field 'mIvIcon'", ImageView.class);
    // Plain findRequiredView with no type check, since the field is declared as View.
    target.mVerticalSeparator = Utils.findRequiredView(source, R.id.custom_view_audio_separator, "field 'mVerticalSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewAudioLayout target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mTvDuration = null;
    target.mIvIcon = null;
    target.mVerticalSeparator = null;
  }
}
