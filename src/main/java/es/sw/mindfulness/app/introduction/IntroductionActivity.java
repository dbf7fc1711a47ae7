/*
 * Shows the introduction screen: a toolbar, an optional terms checkbox, and three cards (audio,
 * video and a form link) added to a vertical container. Picking the audio card opens a
 * bottom-sheet player over an overlay. While the sheet is open, the mIsPlayingAudio flag sends
 * back presses and overlay taps to closing it and blocks starting the video. The start button
 * leads to program selection, but on a first run it first checks that the terms were accepted. The
 * checkbox writes that choice straight to preferences.
 */
package es.sw.mindfulness.app.introduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.about.TermsAndConditions;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.listener.OnAudioListener;
import es.sw.mindfulness.app.listener.OnStopAudioListener;
import es.sw.mindfulness.app.listener.OnVideoListener;
import es.sw.mindfulness.app.multimedia.VideoPlayerActivity;
import es.sw.mindfulness.app.selectionprogram.SelectionProgramActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.preferences.PreferencesUtils;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;
import es.sw.mindfulness.app.utils.views.CustomViewAudioDefaultLayout;
import es.sw.mindfulness.app.utils.views.CustomViewFormDefaultLayout;
import es.sw.mindfulness.app.utils.views.CustomViewVideoLayout;

public class IntroductionActivity extends BaseActivity implements OnAudioListener, OnStopAudioListener, OnVideoListener {

    /**
     * Intent extra key for the first-run flag. newIntent writes it, and onCreate reads it with a
     * default of false when it is absent.
     */
    private static String EXTRA_FIRST_TIME = "first_time";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.content_layout)
    LinearLayout mContent;

    @BindView(R.id.tv_title_header)
    TextView mTvTitleHeader;

    @BindView(R.id.tv_subtitle_header)
    TextView mTvSubtitleHeader;

    @BindView(R.id.cb_introduction_terms)
    CheckBox mCheckBox;

    @BindView(R.id.tv_introduction_terms)
    TextView mIntroTerms;

    @BindView(R.id.introduction_terms_layout)
    View mViewTerms;

    @BindView(R.id.view_overlay)
    View mViewOverlay;

    @BindView(R.id.bottom_sheet_audio_player_layout)
    BottomSheetAudioPlayerLayout mBottomSheetLayout;

    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * True when shown as part of a first launch. In that case the terms must be accepted to
     * continue, the toolbar has no close button, and back is ignored.
     */
    private boolean mIsFirstTime;
    /**
     * Set to true when the audio sheet is expanded and reset to false in closeBottomSheetLayout.
     * It decides how back, overlay taps and video taps behave.
     */
    private boolean mIsPlayingAudio;

    public static Intent newIntent(Context context, boolean isFirstTime) {
        Intent intent = new Intent(context, IntroductionActivity.class);
        intent.putExtra(EXTRA_FIRST_TIME, isFirstTime);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        // Read before init because initToolBar uses it to decide on the close button.
        mIsFirstTime = getIntent().getBooleanExtra(EXTRA_FIRST_TIME, false);
        init();
        // Must run before any audio click, since onClickAudio uses the behavior without a null
        // check.
        initBottomSheetLayout();
        // Each toggle saves the choice at once, so validate sees it with no separate save step.
        // Example: checking the box turns the terms link colorPrimary and stores true; unchecking
        // it turns the link black and stores false.
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int color = isChecked ? R.color.colorPrimary : android.R.color.black;
                mIntroTerms.setTextColor(ContextCompat.getColor(buttonView.getContext(), color));
                PreferencesUtils.setAcceptedTermsConditions(buttonView.getContext(), isChecked);
            }
        });
    }

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.INTRODUCTION;
    }

    @Override
    protected void onDestroy() {
        // Hides the overlay, collapses the sheet and calls destroy on the player before the
        // activity goes away.
        closeBottomSheetLayout();
        super.onDestroy();
    }

    @OnClick(R.id.tv_introduction_terms)
    public void clickTerms() {
        startActivity(TermsAndConditions.newIntent(this));
    }

    @OnClick(R.id.view_overlay)
    public void clickOverlay() {
        if (mIsPlayingAudio) {
            closeBottomSheetLayout();
        }
    }

    @OnClick(R.id.btn_start)
    public void clickBtnStart() {
        // On a first run the user may only continue after accepting the terms, while later visits
        // go straight on. In both cases finish removes this screen from the back stack.
        if (mIsFirstTime) {
            if (validate()) {
                startActivity(SelectionProgramActivity.newIntent(this, mIsFirstTime));
                finish();
            }
        } else {
            startActivity(SelectionProgramActivity.newIntent(this, mIsFirstTime));
            finish();
        }
    }

    /**
     * Reads the stored acceptance rather than the checkbox, so terms accepted on an earlier run
     * also pass. On failure it shows a long snackbar and returns false.
     */
    private boolean validate() {
        boolean isValid = true;
        if (!PreferencesUtils.isAcceptedTermsConditions(this)) {
            showLongSnack(getString(R.string.intro_activity_message_no_accept_terms));
            isValid = false;
        }
        return isValid;
    }

    private void init() {
        initToolBar(getString(R.string.introduction_activity_title_toolbar));
        // Once acceptance is stored, the checkbox and link are hidden, and validate relies on the
        // preference alone.
        if (PreferencesUtils.isAcceptedTermsConditions(this)) {
            mCheckBox.setVisibility(View.GONE);
            mIntroTerms.setVisibility(View.GONE);
        }
        addViews();
    }

    /**
     * Adds the cards in display order. The audio and video cards call back into this activity
     * through onClickAudio and onClickStartVideo.
     */
    private void addViews() {
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(this)
                .title(R.string.intro_activity_title_audio)
                .audioResource(R.raw.audio_intro)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewVideoLayout.Builder(this)
                .title(R.string.intro_activity_title_video)
                .resource(R.drawable.image_video)
                .resourceVideo(R.raw.en_calma)
                .onVideoListener(this)
                .build());
        mContent.addView(new CustomViewFormDefaultLayout.Builder(this)
                .title(R.string.intro_activity_title_form)
                .buttonText(R.string.intro_activity_btn_form)
                .urlForm("https://forms.example/introduction")
                .build());
    }

    private void initToolBar(String name) {
        setSupportActionBar(mToolbar);
        // The close-style up button appears only on later visits, so a first run has no toolbar
        // exit.
        if (!mIsFirstTime) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbarTitle.setText(name);
    }

    @Override
    public void onBackPressed() {
        // An open audio sheet is closed first and the screen stays. Otherwise, later visits return
        // to program selection with the first-run flag set to false. On a first run with no audio
        // open, the press does nothing.
        if (mIsPlayingAudio) {
            closeBottomSheetLayout();
        } else if (!mIsFirstTime) {
            startActivity(SelectionProgramActivity.newIntent(this, false));
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected;
        switch (item.getItemId()) {
            // The toolbar close button behaves exactly like the back key.
            case android.R.id.home:
                onBackPressed();
                isSelected = true;
                break;
            default:
                isSelected = super.onOptionsItemSelected(item);
        }
        return isSelected;
    }

    @Override
    public void onClickAudio(int urlAudio, String titleAudio) {
        if (mBottomSheetLayout.canPlayed()) {
            // The overlay and the sheet are shown and loaded only when the player can accept a new
            // track.
            mViewOverlay.setVisibility(View.VISIBLE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The activity passes itself as the stop listener, so a stop from the player reaches
            // onStopAudio and closes the sheet.
            mBottomSheetLayout.setParams(urlAudio,
                    titleAudio,
                    IntroductionActivity.this,
                    R.color.colorPrimary);
            mIsPlayingAudio = true;
        }
    }

    @Override
    public void onStopAudio() {
        closeBottomSheetLayout();
    }

    @Override
    public void onClickStartVideo(String urlVideo) {
        // A video tap is ignored while the audio sheet is open.
        if (!mIsPlayingAudio) {
            startActivity(VideoPlayerActivity.newIntent(this, urlVideo));
        }
    }

    private void initBottomSheetLayout() {
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout) ;
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dragging is not allowed: keep the sheet expanded
                if (mBottomSheetBehavior != null &&
                        BottomSheetBehavior.STATE_DRAGGING == newState) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // No add logic
            }
        });
    }

    /**
     * The null check makes this harmless if it is called before initBottomSheetLayout. It also
     * runs in onDestroy even when nothing is playing.
     */
    private void closeBottomSheetLayout() {
        if (mBottomSheetBehavior != null) {
            mViewOverlay.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetLayout.destroy();
            mIsPlayingAudio = false;
        }
    }
}
