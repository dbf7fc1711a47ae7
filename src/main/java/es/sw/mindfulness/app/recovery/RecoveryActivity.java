/*
 * Shows the recovery screen: a toolbar with a close icon, an audio item, an evaluation-form item,
 * and a bottom-sheet audio player behind a dimming overlay. Tapping the audio item calls
 * onClickAudio, which opens the sheet and sets mIsPlayingAudio. That flag then decides what back,
 * the toolbar home button, overlay taps and video requests do. closeBottomSheetLayout hides the
 * overlay, collapses the sheet, releases the player and clears the flag, and it runs again in
 * onDestroy.
 */
package es.sw.mindfulness.app.recovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.listener.OnAudioListener;
import es.sw.mindfulness.app.listener.OnStopAudioListener;
import es.sw.mindfulness.app.listener.OnVideoListener;
import es.sw.mindfulness.app.multimedia.VideoPlayerActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;
import es.sw.mindfulness.app.utils.views.CustomViewAudioRecoveryLayout;
import es.sw.mindfulness.app.utils.views.CustomViewFormRecoveryLayout;

public class RecoveryActivity extends BaseActivity implements OnAudioListener, OnStopAudioListener,
		OnVideoListener {

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.toolbar_title)
	TextView mToolbarTitle;

	@BindView(R.id.content_layout)
	LinearLayout mContent;

	@BindView(R.id.view_overlay)
	View mViewOverlay;

	private BottomSheetAudioPlayerLayout mBottomSheetLayout;
	private BottomSheetBehavior          mBottomSheetBehavior;
	/**
	 * Set by a successful onClickAudio and cleared only when closeBottomSheetLayout finds the
	 * sheet expanded.
	 */
	private boolean                      mIsPlayingAudio;


	public static Intent newIntent(Context context) {
		return new Intent(context, RecoveryActivity.class);
	}

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recovery);
		init();
	}

	@Override
	protected String getAnalyticsName () {
		return AnalyticsScreenNames.RECOVERY;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		switch (item.getItemId()) {
			// The home icon, which initToolBar shows as a close cross, gets the same handling as
			// the system back button.
			case android.R.id.home:
				doOnBackPressed();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy () {
		closeBottomSheetLayout();
		super.onDestroy();
	}

	@OnClick(R.id.view_overlay)
	public void clickOverlay () {
		if (mIsPlayingAudio) {
			closeBottomSheetLayout();
		}
	}

	private void init () {
		initToolBar(getString(R.string.recovery_activity_title_toolbar));
		initBottomSheetLayout();
		addViews();
	}

	private void addViews () {

		// Items are appended in order, so the audio item sits above the form item, and only the
		// audio item reports back to this activity.
		mContent.addView(new CustomViewAudioRecoveryLayout.Builder(this)
				.title(R.string.recovery_title_audio)
				.audioResource(R.raw.audio_recovery)
				.onAudioListener(this)
				.build());

		mContent.addView(new CustomViewFormRecoveryLayout.Builder(this)
				.title(R.string.recovery_evaluation_title)
				.buttonText(R.string.recovery_evaluation_btn_form)
				.urlForm("https://forms.example/recovery-evaluation")
				.build());
	}

	private void initToolBar (String name) {
		mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.recovery));
		setSupportActionBar(mToolbar);
		// getSupportActionBar is used right after setSupportActionBar installs the toolbar. The
		// built-in title is hidden, so the text goes to mToolbarTitle instead.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
		mToolbarTitle.setText(name);
	}

	@Override
	public void onBackPressed () {
		doOnBackPressed();
	}

	@Override
	public void onClickAudio (int urlAudio, String titleAudio) {
		// The overlay is shown only when the sheet opens.
		if (mBottomSheetLayout.canPlayed()) {
			// The sheet expands before setParams gives the player its audio resource, title, this
			// activity as stop listener and the accent colour. If canPlayed is false, nothing
			// changes and the flag stays false.
			mViewOverlay.setVisibility(View.VISIBLE);
			mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
			mBottomSheetLayout.setParams(urlAudio, titleAudio, this, R.color.recovery);
			mIsPlayingAudio = true;
		}
	}

	@Override
	public void onStopAudio () {
		closeBottomSheetLayout();
	}

	@Override
	public void onClickStartVideo (String urlVideo) {
		// Video requests are ignored while the audio player is open, so no video screen starts
		// over playing audio.
		if (!mIsPlayingAudio) {
			startActivity(VideoPlayerActivity.newIntent(this, urlVideo));
		}
	}

	/**
	 * Example: with audio open, the first back closes the sheet and clears the flag, and the
	 * second back reaches super.onBackPressed and leaves the screen.
	 */
	private void doOnBackPressed () {
		if (mIsPlayingAudio) {
			closeBottomSheetLayout();
		} else {
			super.onBackPressed();
		}
	}

	private void initBottomSheetLayout () {
		mBottomSheetLayout = findViewById(R.id.bottom_sheet_audio_player_layout);
		// BottomSheetBehavior.from throws if the player view has no bottom sheet behavior in its
		// layout params.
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
		// Acting only on the expanded state means repeat calls, such as onDestroy after
		// onStopAudio, do not release the player twice.
		if (mBottomSheetBehavior != null && mBottomSheetBehavior.getState() ==
				BottomSheetBehavior.STATE_EXPANDED) {
			mViewOverlay.setVisibility(View.GONE);
			mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			mBottomSheetLayout.destroy();
			mIsPlayingAudio = false;
		}
	}
}
