/*
 * Connects SelectionProgramActivity to its layout. The constructor finds each view by id, stores
 * it in the activity's fields, and attaches debounced click listeners that call clickOverlay,
 * clickProgramLong and clickProgramShort. The clicked views are also kept here so unbind can
 * remove their listeners and null the activity's fields, and unbind works only once.
 */
package es.sw.mindfulness.app.selectionprogram;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;

public class SelectionProgramActivity_ViewBinding implements Unbinder {
  private SelectionProgramActivity target;

  /**
   * Keeps the overlay view so unbind can detach its listener.
   */
  private View view2131689640;

  private View view2131689647;

  private View view2131689648;

  @UiThread
  public SelectionProgramActivity_ViewBinding(SelectionProgramActivity target) {
    // Searches from the window's decor view, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectionProgramActivity_ViewBinding(final SelectionProgramActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field or method in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.selection_program_content, "field 'mContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.view_overlay, "field 'mViewOverlay' and method 'clickOverlay'");
    target.mViewOverlay = view;
    view2131689640 = view;
    // The debouncing listener ignores a click that arrives before the previous one's handling is
    // reset, which guards against near-simultaneous taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOverlay();
      }
    });
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_audio_player_layout, "field 'mBottomSheetLayout'", BottomSheetAudioPlayerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_program_long, "method 'clickProgramLong'");
    view2131689647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgramLong();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_program_short, "method 'clickProgramShort'");
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgramShort();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionProgramActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContent = null;
    target.mViewOverlay = null;
    target.mBottomSheetLayout = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity
    // through target.
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689647.setOnClickListener(null);
    view2131689647 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
  }
}
