/*
 * Binds a RecoveryActivity's toolbar, title, content and overlay views to its fields, and routes
 * overlay taps to clickOverlay. The constructor looks up each view by id under the given root and
 * fails if a required one is missing. unbind clears those fields and the overlay's listener, and
 * may run only once.
 */
package es.sw.mindfulness.app.recovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;

public class RecoveryActivity_ViewBinding implements Unbinder {
  private RecoveryActivity target;

  /**
   * Keeps the overlay view so that unbind can remove its click listener after the target's field
   * has been cleared.
   */
  private View view2131689640;

  @UiThread
  public RecoveryActivity_ViewBinding(RecoveryActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecoveryActivity_ViewBinding(final RecoveryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContent'", LinearLayout.class);
    // The overlay is bound both to the mViewOverlay field and to clickOverlay, so a missing
    // overlay fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.view_overlay, "field 'mViewOverlay' and method 'clickOverlay'");
    target.mViewOverlay = view;
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOverlay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecoveryActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContent = null;
    target.mViewOverlay = null;

    // Removing the listener stops the overlay view from holding on to the activity through the
    // anonymous class.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
  }
}
