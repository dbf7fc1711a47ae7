/*
 * Connects ProgramLongFragment's views and click handlers for ButterKnife. The constructor finds
 * the required views in the inflated root, writes them into the fragment's fields and attaches
 * debouncing click listeners that forward to clickOverlay and clickRecovery. It keeps the two
 * clicked views so that unbind can remove their listeners. unbind clears every field it set and
 * throws if it runs a second time.
 */
package es.sw.mindfulness.app.programs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;

public class ProgramLongFragment_ViewBinding implements Unbinder {
  private ProgramLongFragment target;

  private View view2131689640;

  private View view2131689692;

  @UiThread
  public ProgramLongFragment_ViewBinding(final ProgramLongFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the member in that error message.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_layout_frag_long, "field 'mContent'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // The overlay is both a bound field and a click source, so it is stored twice: once in the
    // fragment and once here for unbind.
    view = Utils.findRequiredView(source, R.id.view_overlay, "field 'mViewOverlay' and method 'clickOverlay'");
    target.mViewOverlay = view;
    view2131689640 = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so the handler runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOverlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_to_recovery, "method 'clickRecovery'");
    view2131689692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecovery();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramLongFragment target = this.target;
    // target is set to null right after this check, so a repeated unbind always fails here instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mScrollView = null;
    target.mViewOverlay = null;

    // Removing the listeners drops their references to the fragment, and nulling the stored views
    // releases them.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689692.setOnClickListener(null);
    view2131689692 = null;
  }
}
