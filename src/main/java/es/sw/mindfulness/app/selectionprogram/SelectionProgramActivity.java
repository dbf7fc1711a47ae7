/*
 * Lets the user choose the long or short program: each button stores a value with PreferencesUtils
 * and then starts the main screen. An intro audio item is inserted at the top of the content and
 * plays in a bottom-sheet player behind a dimming overlay. onClickAudio opens the sheet and sets
 * mIsPlayingAudio, while overlay taps, back, onStopAudio and onDestroy close it through
 * closeBottomSheetLayout. newIntent carries a first-visit flag that onCreate reads into
 * mIsFirstTime.
 */
package es.sw.mindfulness.app.selectionprogram;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.listener.OnAudioListener;
import es.sw.mindfulness.app.listener.OnStopAudioListener;
import es.sw.mindfulness.app.main.MainActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.preferences.PreferencesUtils;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;
import es.sw.mindfulness.app.utils.views.CustomViewAudioDefaultLayout;

public class SelectionProgramActivity extends BaseActivity implements OnAudioListener, OnStopAudioListener {

	/**
	 * Extra key shared by newIntent and onCreate. When the extra is absent, onCreate reads false.
	 */
	private static String EXTRA_FIRST_TIME   = "first_time";
	/**
	 * Values written by the two program buttons to record which program was chosen.
	 */
	private static int    SELECT_PROGRAM_LONG  = 0;
	private static int    SELECT_PROGRAM_SHORT = 1;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.toolbar_title)
	TextView mToolbarTitle;

	@BindView(R.id.selection_program_content)
	ViewGroup mContent;

	@BindView(R.id.view_overlay)
	View mViewOverlay;

	@BindView(R.id.bottom_sheet_audio_player_layout)
	BottomSheetAudioPlayerLayout mBottomSheetLayout;

	private BottomSheetBehavior mBottomSheetBehavior;
	private boolean             mIsPlayingAudio;

	private boolean mIsFirstTime;

	public static Intent newIntent(Context context, boolean isFirstTime) {

		Intent intent = new Intent(context, SelectionProgramActivity.class);
		intent.putExtra(EXTRA_FIRST_TIME, isFirstTime);
		return intent;
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection_program);

		initToolBar();
		// initBottomSheetLayout reads mBottomSheetLayout, so the annotated views must already be
		// bound before this call.
		initBottomSheetLayout();
		mIsFirstTime = getIntent().getBooleanExtra(EXTRA_FIRST_TIME, false);

		mContent.addView(new CustomViewAudioDefaultLayout.Builder(SelectionProgramActivity.this)
				.title(R.string.intro_activity_audio_title)
				.audioResource(R.raw.audio_selection)
				.showVerticalSeparator(false)
				.onAudioListener(this)
				.build(), 0);

	}

	@Override
	protected String getAnalyticsName () {
		return AnalyticsScreenNames.SELECT_PROGRAM;
	}

	@Override
	protected void onDestroy () {
		closeBottomSheetLayout();
		super.onDestroy();
	}

	private void initToolBar () {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		mToolbarTitle.setText(getString(R.string.selection_program_title));
	}

	@OnClick(R.id.btn_program_long)
	public void clickProgramLong () {
		PreferencesUtils.setSelectedProgram(this, SELECT_PROGRAM_LONG);
		modeOfReturn();
	}

	@OnClick(R.id.btn_program_short)
	public void clickProgramShort () {
		PreferencesUtils.setSelectedProgram(this, SELECT_PROGRAM_SHORT);
		modeOfReturn();
	}

	@OnClick(R.id.view_overlay)
	public void clickOverlay () {
		if (mIsPlayingAudio) {
			closeBottomSheetLayout();
		}
	}

	@Override
	public void onBackPressed () {
		// Back only closes an open player. With no audio playing, the press is consumed and the
		// screen stays.
		if (mIsPlayingAudio) {
			closeBottomSheetLayout();
		}
	}

	@Override
	public void onClickAudio (int urlAudio, String titleAudio) {
		if (mBottomSheetLayout.canPlayed()) {
			// Expands the sheet, then setParams gives the player its audio resource, title, this
			// activity as stop listener and the primary colour. If canPlayed is false, nothing
			// changes and the flag stays false.
			mViewOverlay.setVisibility(View.VISIBLE);
			mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			mBottomSheetLayout.setParams(urlAudio, titleAudio, this, R.color.colorPrimary);
			mIsPlayingAudio = true;
		}
	}

	@Override
	public void onStopAudio () {
		closeBottomSheetLayout();
	}

	private void modeOfReturn () {
		// Starts the main screen without finishing this activity, so it stays in the back stack.
		startActivity(MainActivity.newIntent(this));
	}

	private void initBottomSheetLayout () {
		mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
		mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged (@NonNull View bottomSheet, int newState) {
				// Keep the player expanded when the user tries to drag it
				if (mBottomSheetBehavior != null && BottomSheetBehavior.STATE_DRAGGING == newState) {
					mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}
			}

			@Override
			public void onSlide (@NonNull View bottomSheet, float slideOffset) {

			}
		});
	}

	private void closeBottomSheetLayout () {
		// Runs whenever the behavior exists, whatever the sheet state. Each call hides the
		// overlay, collapses the sheet, calls destroy on the player and clears the flag, including
		// the call from onDestroy.
		if (mBottomSheetBehavior != null) {
			mViewOverlay.setVisibility(View.GONE);
			mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			mBottomSheetLayout.destroy();
			mIsPlayingAudio = false;
		}
	}
}
