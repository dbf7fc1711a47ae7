/*
 * Plays one raw audio resource inside a bottom sheet, with a play/pause button, a seek bar and a
 * close button. setParams stores the resource, title and close listener, then init inflates and
 * binds the layout, creates the MediaPlayer, wires the listeners and starts playback through
 * doStart. A Handler re-posts a runnable every 50 ms that copies the player position into the seek
 * bar, and destroy stops that loop before releasing the player. setParams must run before any
 * other method, and destroy before the view is dropped.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.listener.OnStopAudioListener;

import java.util.concurrent.TimeUnit;

public class BottomSheetAudioPlayerLayout extends LinearLayout {

    @BindView(R.id.content)
    View mContent;
    @BindView(R.id.media_controller_pause)
    ImageView mButtonPlayStop;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_audio_title)
    TextView mTvTitleAudio;
    @BindView(R.id.audio_layout)
    View mAudioLayout;
    @BindView(R.id.view_empty)
    TextView mViewEmpty;

    /**
     * Null before setParams and after destroy; every method except destroy uses it without a null
     * check.
     */
    private MediaPlayer mPlayer;
    /**
     * Created on the thread that constructs the view, so the seek bar runnable posted to it runs
     * on that thread.
     */
    private Handler threadHandler = new Handler();
    private OnStopAudioListener mOnStopAudioListener;
    /**
     * A raw resource id handed to MediaPlayer.create(Context, int), not a URL string.
     */
    private int mUrlAudio;
    private String mTitleAudio;
    /**
     * True until doStart runs, false while a player exists, true again after destroy.
     */
    private boolean canPlayed = true;

    public BottomSheetAudioPlayerLayout(Context context) {
        super(context);
    }

    public BottomSheetAudioPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the player views of the previous call and creates a new MediaPlayer.
     */
    public void setParams(int urlAudio, String titleAudio, OnStopAudioListener onStopAudioListener, int color) {
        mUrlAudio = urlAudio;
        mTitleAudio = titleAudio;
        mOnStopAudioListener = onStopAudioListener;
        init(color);
    }

    private void init(int color) {
        LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Clears the views from any earlier setParams call; inflate with attachToRoot true then
        // adds the new layout as a child of this view.
        removeAllViews();
        View v = li.inflate(R.layout.bottom_sheet_audio_player, this, true);
        ButterKnife.bind(this, v);

        // MediaPlayer.create returns null if the resource can't be prepared, and the calls below
        // would then throw NullPointerException.
        mPlayer = MediaPlayer.create(getContext(), mUrlAudio);
        // Starts with the pause icon because doStart at the end of init begins playback straight
        // away.
        mButtonPlayStop.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pause_circle_outline_white_48dp));
        mButtonPlayStop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick();
            }
        });
        // A click listener makes the view clickable, so taps on it are consumed here rather than
        // reaching views behind the sheet.
        mContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });
        mViewEmpty.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // do nothing
            }
        });

        mAudioLayout.setBackgroundColor(ContextCompat.getColor(getContext(), color));

        // Returning false lets the SeekBar still handle the touch itself; seekChange only seeks
        // while audio is playing.
        mSeekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                return false;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The update runnable's setProgress calls arrive with fromUser false, so only
                // drags by the user move the player and there is no seek loop.
                if (fromUser) {
                    // Progress is in milliseconds because doStart sets the bar's max to the
                    // duration.
                    mPlayer.seekTo(progress);
                    seekBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mSeekBar.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                seekChange(v);
            }
        });

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon changes here; isPlaying is now false, so the next button click
                // calls start(), which plays again from the beginning.
                mButtonPlayStop.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_circle_outline_white_48dp));
            }
        });

        mTvTitleAudio.setText(mTitleAudio);

        doStart();
    }

    @OnClick(R.id.audio_close)
    void onClickAudioClose() {
        mOnStopAudioListener.onStopAudio();
    }

    private void seekChange(View v){
        if(mPlayer.isPlaying()){
            SeekBar sb = (SeekBar)v;
            mPlayer.seekTo(sb.getProgress());
        }
    }

    private void buttonClick(){
        // Toggles by the player's real state, not by the icon, and updates the icon before pausing
        // or starting.
        if(mPlayer.isPlaying()){
            try {
                mButtonPlayStop.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_play_circle_outline_white_48dp));
                mPlayer.pause();
            }catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            mButtonPlayStop.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pause_circle_outline_white_48dp));
            mPlayer.start();
        }
    }

    /**
     * Re-posts itself every 50 ms, about 20 updates a second, until destroy removes it from the
     * handler.
     */
    class UpdateSeekBarThread implements Runnable {

        @Override
        public void run() {
            int currentPosition = mPlayer.getCurrentPosition();
            mSeekBar.setProgress(currentPosition);
            threadHandler.postDelayed(this, 50);
        }
    }

    /**
     * At position 0 the bar's max is set to the duration in ms, e.g. 120000 for a two-minute clip.
     * At the exact end it seeks back to 0 first. Each call posts another update runnable.
     */
    public void doStart(){
        int duration = mPlayer.getDuration();
        int currentPosition = mPlayer.getCurrentPosition();

        if(currentPosition == 0){
            mSeekBar.setMax(duration);
        } else if(currentPosition == duration){
            mPlayer.seekTo(0);
        }

        mPlayer.start();
        canPlayed = false;
        threadHandler.postDelayed(new UpdateSeekBarThread(), 50);
    }

    /**
     * Stops the seek bar updates, stops and releases the player, and sets canPlayed back to true so
     * callers can tell playback has ended.
     */
    public void destroy() {
        // Passing null removes every pending runnable on this handler, so the update loop stops
        // before mPlayer is set to null.
        threadHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.pause();
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
            canPlayed = true;
        }
    }

    public boolean canPlayed() {
        return canPlayed;
    }

    private String millisecondsToString(int milliseconds) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        return minutes + ":" + seconds;
    }
}
