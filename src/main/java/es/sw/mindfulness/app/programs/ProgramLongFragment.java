/*
 * Shows the long program as a scrolling list of fourteen audio sessions, a practice card and an
 * evaluation form card, and plays a chosen session in a bottom-sheet audio player. Each audio card
 * calls back onClickAudio, which expands the sheet, shows an overlay over the list and sets
 * isPlayingAudio. Closing through the overlay, onStopAudio, closeBottomSheet or onDestroy always
 * runs closeBottomSheetLayout. That method hides the overlay, collapses the sheet, calls destroy
 * on the player view and clears the flag. A drag callback snaps the sheet back open, so the user
 * cannot swipe the player away.
 */
package es.sw.mindfulness.app.programs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.base.BaseFragment;
import es.sw.mindfulness.app.listener.OnAudioListener;
import es.sw.mindfulness.app.listener.OnStopAudioListener;
import es.sw.mindfulness.app.recovery.RecoveryActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.views.BottomSheetAudioPlayerLayout;
import es.sw.mindfulness.app.utils.views.CustomViewAudioDefaultLayout;
import es.sw.mindfulness.app.utils.views.CustomViewFormDefaultLayout;
import es.sw.mindfulness.app.utils.views.CustomViewPracticeLayout;

/**
 * The fragment is passed as the audio listener of every session card and as the stop listener of
 * the player, so all player events come back to this one object.
 */
public class ProgramLongFragment extends BaseFragment implements OnAudioListener, OnStopAudioListener {

    /**
     * Both fields are null until initBottomSheetLayout runs inside onCreateView, and
     * closeBottomSheetLayout checks for that before touching them.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private BottomSheetAudioPlayerLayout mBottomSheetLayout;

    /**
     * True only between a successful onClickAudio and the next closeBottomSheetLayout. It gates
     * clickOverlay and is the value isBottomSheetExpanded reports.
     */
    private boolean isPlayingAudio;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, through
     * ProgramLongFragment_ViewBinding. They must not be read before that call.
     */
    @BindView(R.id.content_layout_frag_long) LinearLayout mContent;
    @BindView(R.id.view_overlay) View mViewOverlay;
    @BindView(R.id.scrollView) ScrollView mScrollView;

    public static ProgramLongFragment newInstance() {
        return new ProgramLongFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.LONG_PROGRAM;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated without being attached to the container, because the fragment
        // manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_program_long, container, false);
        // Binding must come before init, since addViews writes into mContent and the sheet code
        // later sets mViewOverlay's visibility.
        ButterKnife.bind(this, rootView);
        init(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Closing here means the player view's destroy runs when the fragment goes away. The null
        // check inside makes this a no-op if the view was never created.
        closeBottomSheetLayout();
        super.onDestroy();
    }

    @Override
    public boolean isBottomSheetExpanded() {
        return isPlayingAudio;
    }

    @Override
    public void closeBottomSheet() {
        // This gives BaseFragment or its host the same close path as the overlay and the stop
        // callback.
        closeBottomSheetLayout();
    }

    @OnClick(R.id.btn_go_to_recovery)
    public void clickRecovery() {
        startActivity(RecoveryActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.view_overlay)
    public void clickOverlay() {
        // A tap on the overlay closes the player only while audio is active; otherwise the tap
        // does nothing.
        if (isPlayingAudio) {
            closeBottomSheetLayout();
        }
    }

    private void init(View view) {
        // Cards are added before the sheet is set up. This order is harmless because a card only
        // stores this fragment as its listener and calls it when tapped.
        addViews();
        initBottomSheetLayout(view);
    }

    private void addViews() {
        // Cards appear in the order they are added. Sessions 01 to 14 each pair with the raw audio
        // of the same number, for example title_03 with audio_long_03. The practice card and the
        // evaluation form come after them.
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_01)
                .subtitle(R.string.program_long_subtitle_01)
                .audioResource(R.raw.audio_long_01)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_02)
                .subtitle(R.string.program_long_subtitle_02)
                .audioResource(R.raw.audio_long_02)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_03)
                .subtitle(R.string.program_long_subtitle_03)
                .audioResource(R.raw.audio_long_03)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_04)
                .subtitle(R.string.program_long_subtitle_04)
                .audioResource(R.raw.audio_long_04)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_05)
                .subtitle(R.string.program_long_subtitle_05)
                .audioResource(R.raw.audio_long_05)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_06)
                .subtitle(R.string.program_long_subtitle_06)
                .audioResource(R.raw.audio_long_06)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_07)
                .subtitle(R.string.program_long_subtitle_07)
                .audioResource(R.raw.audio_long_07)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_08)
                .subtitle(R.string.program_long_subtitle_08)
                .audioResource(R.raw.audio_long_08)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_09)
                .subtitle(R.string.program_long_subtitle_09)
                .audioResource(R.raw.audio_long_09)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_10)
                .subtitle(R.string.program_long_subtitle_10)
                .audioResource(R.raw.audio_long_10)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_11)
                .subtitle(R.string.program_long_subtitle_11)
                .audioResource(R.raw.audio_long_11)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_12)
                .subtitle(R.string.program_long_subtitle_12)
                .audioResource(R.raw.audio_long_12)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_13)
                .subtitle(R.string.program_long_subtitle_13)
                .audioResource(R.raw.audio_long_13)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioDefaultLayout.Builder(getContext())
                .title(R.string.program_long_title_14)
                .subtitle(R.string.program_long_subtitle_14)
                .audioResource(R.raw.audio_long_14)
                .onAudioListener(this)
                .build());
        // No audio listener is set on this card, so tapping it never opens the bottom-sheet
        // player.
        mContent.addView(new CustomViewPracticeLayout.Builder(getContext())
                .title(R.string.program_long_title_practice)
                .subtitle(R.string.program_long_subtitle_practice)
                .build());
        // The form card also has no audio listener and does not touch the player.
        mContent.addView(new CustomViewFormDefaultLayout.Builder(getContext())
                .title(R.string.programs_title_evaluation)
                .buttonText(R.string.programs_btn_post_evaluation)
                .urlForm("https://forms.example/evaluation")
                .build());
    }

    @Override
    public void onStopAudio() {
        closeBottomSheetLayout();
    }

    @Override
    public void onClickAudio(int urlAudio, String titleAudio) {
        // The overlay covers the list so that taps outside the sheet reach clickOverlay.
        // When the player says it cannot play, the overlay and the sheet stay as they were and the
        // flag is not set.
        if (mBottomSheetLayout.canPlayed()) {
            mViewOverlay.setVisibility(View.VISIBLE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // This fragment is passed as the stop listener, which lets the player reach
            // onStopAudio. colorPrimary is the colour given to this screen's player, while the
            // short program passes blue.
            mBottomSheetLayout.setParams(urlAudio, titleAudio, this, R.color.colorPrimary);
            // The flag is set only after the sheet is open, so clickOverlay and
            // isBottomSheetExpanded never see true for a sheet that stayed closed.
            isPlayingAudio = true;
        }
    }

    /**
     * This can only run after the root is inflated. BottomSheetBehavior.from throws if the view's
     * layout params carry no BottomSheetBehavior, so the layout must keep the player inside a
     * CoordinatorLayout with that behaviour.
     */
    private void initBottomSheetLayout(View view) {
        mBottomSheetLayout = view.findViewById(R.id.bottom_sheet_audio_player_layout);
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // As soon as the user starts dragging, the state is set back to expanded. Because
                // of this, the sheet can only be closed through closeBottomSheetLayout, which
                // keeps the overlay and the flag consistent.
                if (mBottomSheetBehavior != null &&
                        BottomSheetBehavior.STATE_DRAGGING == newState) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Nothing to do
            }
        });
    }

    private void closeBottomSheetLayout() {
        // If onDestroy comes before onCreateView, the behaviour is still null; nothing is hidden
        // or released and the flag is left unchanged.
        if (mBottomSheetBehavior != null) {
            mViewOverlay.setVisibility(View.GONE);
            // The sheet is collapsed before the player view is destroyed. The flag is cleared
            // last, so from then on isBottomSheetExpanded reads false and overlay taps are
            // ignored.
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            mBottomSheetLayout.destroy();

            isPlayingAudio = false;
        }
    }
}
