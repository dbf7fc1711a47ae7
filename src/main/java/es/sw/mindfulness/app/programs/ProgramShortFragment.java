/*
 * Shows the short program as a list of five audio sessions and an evaluation form card, in blue,
 * and plays a chosen session in a bottom-sheet audio player. Tapping a session card calls
 * onClickAudio, which expands the sheet, shows an overlay and sets isPlayingAudio. Every close
 * path, whether the overlay, onStopAudio, closeBottomSheet or onDestroy, goes through
 * closeBottomSheetLayout. That method hides the overlay, collapses the sheet, calls destroy on the
 * player and clears the flag. Dragging is undone by snapping the sheet back to expanded.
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
import es.sw.mindfulness.app.utils.views.CustomViewAudioBlueLayout;
import es.sw.mindfulness.app.utils.views.CustomViewFormBlueLayout;

public class ProgramShortFragment extends BaseFragment implements OnAudioListener, OnStopAudioListener {

    /**
     * These stay null until initBottomSheetLayout runs from onCreateView, which is why
     * closeBottomSheetLayout checks for null first.
     */
    private BottomSheetBehavior mBottomSheetBehavior;
    private BottomSheetAudioPlayerLayout mBottomSheetLayout;

    /**
     * True only between a successful onClickAudio and the next close; it gates clickOverlay and is
     * what isBottomSheetExpanded returns.
     */
    private boolean isPlayingAudio;

    @BindView(R.id.content_layout_frag_short) LinearLayout mContent;
    @BindView(R.id.view_overlay) View mViewOverlay;

    public static ProgramShortFragment newInstance() {
        return new ProgramShortFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.SHORT_PROGRAM;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_program_short, container, false);
        // This must run before init, since addViews fills mContent and the close path hides
        // mViewOverlay.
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
        // Makes sure the player view's destroy runs when the fragment ends. This is a no-op if the
        // view was never created.
        closeBottomSheetLayout();
        super.onDestroy();
    }

    @Override
    public boolean isBottomSheetExpanded() {
        // This reports the flag, which matches the sheet because only onClickAudio opens it and
        // every close clears the flag.
        return isPlayingAudio;
    }

    @Override
    public void closeBottomSheet() {
        closeBottomSheetLayout();
    }

    @OnClick(R.id.btn_go_to_recovery)
    public void clickRecovery() {
        startActivity(RecoveryActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.view_overlay)
    public void clickOverlay() {
        // Outside playback, overlay taps are ignored.
        if (isPlayingAudio) {
            closeBottomSheetLayout();
        }
    }

    private void init(View view) {
        addViews();
        initBottomSheetLayout(view);
    }

    private void addViews() {
        // The short program reuses long-program recordings: sessions 01 to 05 play audio_long_02,
        // 10, 05, 08 and 13, in that order. Changing a long audio file therefore changes this list
        // too.
        mContent.addView(new CustomViewAudioBlueLayout.Builder(getContext())
                .title(R.string.program_short_title_01)
                .subtitle(R.string.program_short_subtitle_01)
                .audioResource(R.raw.audio_long_02)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioBlueLayout.Builder(getContext())
                .title(R.string.program_short_title_02)
                .subtitle(R.string.program_short_subtitle_02)
                .audioResource(R.raw.audio_long_10)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioBlueLayout.Builder(getContext())
                .title(R.string.program_short_title_03)
                .subtitle(R.string.program_short_subtitle_03)
                .audioResource(R.raw.audio_long_05)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioBlueLayout.Builder(getContext())
                .title(R.string.program_short_title_04)
                .subtitle(R.string.program_short_subtitle_04)
                .audioResource(R.raw.audio_long_08)
                .onAudioListener(this)
                .build());
        mContent.addView(new CustomViewAudioBlueLayout.Builder(getContext())
                .title(R.string.program_short_title_05)
                .subtitle(R.string.program_short_subtitle_05)
                .audioResource(R.raw.audio_long_13)
                .onAudioListener(this)
                .build());
        // The form card has no audio listener, so it never drives the player.
        mContent.addView(new CustomViewFormBlueLayout.Builder(getContext())
                .title(R.string.programs_title_evaluation)
                .buttonText(R.string.programs_btn_post_evaluation)
                .urlForm("https://forms.example/evaluation")
                .build());
    }

    @Override
    public void onStopAudio() {
        // The player calls this when playback stops, so the sheet, the overlay and the flag close
        // together.
        closeBottomSheetLayout();
    }

    @Override
    public void onClickAudio(int urlAudio, String titleAudio) {
        if (mBottomSheetLayout.canPlayed()) {
            mViewOverlay.setVisibility(View.VISIBLE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // blue is this screen's player colour, and this fragment is passed as the stop
            // listener that receives onStopAudio.
            mBottomSheetLayout.setParams(urlAudio, titleAudio, this, R.color.blue);
            // The flag is set last, and only when canPlayed allowed playback.
            isPlayingAudio = true;
        }
    }

    private void initBottomSheetLayout(View view) {
        mBottomSheetLayout = view.findViewById(R.id.bottom_sheet_audio_player_layout);
        // BottomSheetBehavior.from throws unless the player's layout params carry that behaviour,
        // which in practice means a child of a CoordinatorLayout.
        mBottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any drag is undone by setting the state back to expanded, so the sheet can close
                // only through closeBottomSheetLayout.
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
        // Before onCreateView, nothing is touched and the flag keeps its value.
        if (mBottomSheetBehavior != null) {
            mViewOverlay.setVisibility(View.GONE);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // The sheet collapses before the player is destroyed; clearing the flag afterwards
            // makes overlay taps inert again.
            mBottomSheetLayout.destroy();

            isPlayingAudio = false;
        }
    }
}
