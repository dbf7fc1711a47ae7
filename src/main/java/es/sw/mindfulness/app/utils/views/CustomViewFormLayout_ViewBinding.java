/*
 * Looks up the four views of a CustomViewFormLayout by id and clears them again.
 * ButterKnife.bind(this, v) in that layout reaches the two-argument constructor with the inflated
 * root. unbind sets the fields back to null and may be called only once.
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

public class CustomViewFormLayout_ViewBinding implements Unbinder {
  private CustomViewFormLayout target;

  @UiThread
  public CustomViewFormLayout_ViewBinding(CustomViewFormLayout target) {
    // With no separate source, the layout itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public CustomViewFormLayout_ViewBinding(CustomViewFormLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_view_form_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription =Utils.findRequiredViewAsType(source, R.id.tv_custom_view_form_description, "field 'mTvDescription'", TextView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send_form, "field 'mBtnSend'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.im_custom_view_form, "field 'mIvIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomViewFormLayout target = this.target;
    // A second unbind fails here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescription =null;
    target.mBtnSend = null;
    target.mIvIcon = null;
  }
}
