/*
 * Wires an IntroductionActivity to its layout. The constructor finds each required view by id
 * under a source view, stores it in the activity's field, and sets click listeners that call
 * clickTerms, clickOverlay and clickBtnStart. The three clickable views are also kept here, so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package es.sw.mindfulness.app.introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  /**
   * Kept only so unbind can detach the terms link's listener; the next two fields do the same for
   * the overlay and the start button.
   */
  private View view2131689638;

  private View view2131689640;

  private View view2131689639;

  @UiThread
  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    // With no source given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionActivity_ViewBinding(final IntroductionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field named in its message when the id is missing or the view
    // has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContent'", LinearLayout.class);
    target.mTvTitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'mTvTitleHeader'", TextView.class);
    target.mTvSubtitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_header, "field 'mTvSubtitleHeader'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_introduction_terms, "field 'mCheckBox'", CheckBox.class);
    // The terms link is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_introduction_terms, "field 'mIntroTerms' and method 'clickTerms'");
    target.mIntroTerms = Utils.castView(view, R.id.tv_introduction_terms, "field 'mIntroTerms'", TextView.class);
    view2131689638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickTerms();
      }
    });
    target.mViewTerms = Utils.findRequiredView(source, R.id.introduction_terms_layout, "field 'mViewTerms'");
    view = Utils.findRequiredView(source, R.id.view_overlay, "field 'mViewOverlay' and method 'clickOverlay'");
    target.mViewOverlay = view;
    view2131689640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickOverlay();
      }
    });
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_audio_player_layout, "field 'mBottomSheetLayout'", BottomSheetAudioPlayerLayout.class);
    // The start button has no field in the activity, so it is held only here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'clickBtnStart'");
    view2131689639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBtnStart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionActivity target = this.target;
    // Reading and then clearing target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mContent = null;
    target.mTvTitleHeader = null;
    target.mTvSubtitleHeader = null;
    target.mCheckBox = null;
    target.mIntroTerms = null;
    target.mViewTerms = null;
    target.mViewOverlay = null;
    target.mBottomSheetLayout = null;

    view2131689638.setOnClickListener(null);
    view2131689638 = null;
    view2131689640.setOnClickListener(null);
    view2131689640 = null;
    view2131689639.setOnClickListener(null);
    view2131689639 = null;
  }
}
