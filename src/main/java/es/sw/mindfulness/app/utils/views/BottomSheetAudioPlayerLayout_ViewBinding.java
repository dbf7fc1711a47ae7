/*
 * Connects the annotated fields of BottomSheetAudioPlayerLayout to views found by id under a
 * source view, and sends clicks on the close view to onClickAudioClose. The layout's init builds
 * one of these through ButterKnife.bind(this, v). findRequiredView throws if an id is missing, so
 * the inflated layout must contain every id listed here. unbind clears the fields and the click
 * listener, and may run only once.
 */
package es.sw.mindfulness.app.utils.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.sw.mindfulness.R;

public class BottomSheetAudioPlayerLayout_ViewBinding implements Unbinder {

  private BottomSheetAudioPlayerLayout target;

  /**
   * Kept so unbind can remove the click listener from it.
   */
  private View audioCloseView;

  @UiThread
  public BottomSheetAudioPlayerLayout_ViewBinding(BottomSheetAudioPlayerLayout target) {
    // The view is its own source, so the ids are searched among its descendants.
    this(target, target);
  }

  @UiThread
  public BottomSheetAudioPlayerLayout_ViewBinding(final BottomSheetAudioPlayerLayout target,
      View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mButtonPlayStop = Utils.findRequiredViewAsType(source, R.id.media_controller_pause, "field 'mButtonPlayStop'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvTitleAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio_title, "field 'mTvTitleAudio'", TextView.class);
    target.mAudioLayout = Utils.findRequiredView(source, R.id.audio_layout, "field 'mAudioLayout'");
    target.mViewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'mViewEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_close, "method 'onClickAudioClose'");
    audioCloseView = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so close is
    // not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAudioClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetAudioPlayerLayout target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mButtonPlayStop = null;
    target.mSeekBar = null;
    target.mTvTitleAudio = null;
    target.mAudioLayout = null;
    target.mViewEmpty = null;

    // Removes the listener so the close view no longer holds a reference to the target.
    audioCloseView.setOnClickListener(null);
    audioCloseView = null;
  }
}
