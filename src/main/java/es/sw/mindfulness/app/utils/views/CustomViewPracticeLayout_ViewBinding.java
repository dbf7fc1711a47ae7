/*
 * Looks up the title and subtitle views of CustomViewPracticeLayout by id and clears them again.
 * The layout's ButterKnife.bind call reaches the two-argument constructor. unbind nulls both
 * fields and throws on a second call.
 */
package es.sw.mindfulness.app.utils.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;

public class CustomViewPracticeLayout_ViewBinding implements Unbinder {
  private CustomViewPracticeLayout target;

  @UiThread
  public CustomViewPracticeLayout_ViewBinding(CustomViewPracticeLayout target) {
    // The layout serves as its own search root.
    this(target, target);
  }

  @UiThread
  public CustomViewPracticeLayout_ViewBinding(CustomViewPracticeLayout target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if either id is absent from source or is not a
    // TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_practice_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_practice_subtitle, "field 'mTvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewPracticeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubtitle = null;
  }
}
