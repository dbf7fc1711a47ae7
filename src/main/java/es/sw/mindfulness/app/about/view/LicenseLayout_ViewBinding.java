/*
 * Connects a LicenseLayout to the three text views in its inflated content and later releases
 * them. The constructor looks each one up by id inside the source view and assigns it to the
 * layout's field. unbind sets those fields back to null.
 */
package es.sw.mindfulness.app.about.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;

public class LicenseLayout_ViewBinding implements Unbinder {
  private LicenseLayout target;

  @UiThread
  public LicenseLayout_ViewBinding(LicenseLayout target) {
    this(target, target);
  }

  @UiThread
  public LicenseLayout_ViewBinding(LicenseLayout target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_license_title, "field 'mTvTitle'", TextView.class);
    target.mTvAuthors = Utils.findRequiredViewAsType(source, R.id.tv_license_authors, "field 'mTvAuthors'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_license_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseLayout target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvAuthors = null;
    target.mTvText = null;
  }
}
