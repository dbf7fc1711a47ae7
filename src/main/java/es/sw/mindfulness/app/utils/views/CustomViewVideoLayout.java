/*
 * Shows a video card with a title, an optional subtitle, a duration and a thumbnail. When tapped,
 * it hands the video's resource URI to an OnVideoListener. Construction copies the Builder's
 * values, then init inflates the layout and opens a MediaPlayer on the video to read its length.
 * init then loads the thumbnail with Glide and sets the click handler.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.listener.OnVideoListener;
import es.sw.mindfulness.app.utils.Utils;

/**
 * Esta clase será la encargada de mostrar un video
 */
public class CustomViewVideoLayout extends LinearLayout {

    @BindView(R.id.tv_custom_view_video_title) TextView mTvTitle;
    @BindView(R.id.tv_custom_view_video_subtitle) TextView mTvSubtitle;
    @BindView(R.id.tv_custom_view_video_duration) TextView mTvDuration;
    @BindView(R.id.iv_custom_view_video) ImageView mIVVideo;

    private int mTitle;
    private int mSubtitle;
    /**
     * mResource is the image loaded as the thumbnail, and mResourceVideo is the resource id of the
     * video itself.
     */
    private int mResource;
    private int mResourceVideo;

    private CustomViewVideoLayout(Builder builder) {
        super(builder.context);

        mTitle = builder.title;
        mSubtitle = builder.subtitle;
        mResource = builder.resource;
        mResourceVideo = builder.resourceVideo;
        mOnVideoListener = builder.onVideoListener;

        init();
    }

    /**
     * Copied from the builder and read only when the card is clicked.
     */
    private OnVideoListener mOnVideoListener;

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.custom_view_video, this, true);
        ButterKnife.bind(this, v);

        final String videoUri
                = "android.resource://" + v.getContext().getPackageName() + "/" + mResourceVideo;
        // MediaPlayer.create returns an already prepared player, so getDuration can be read right
        // away.
        MediaPlayer mp = MediaPlayer.create(v.getContext(), Uri.parse(videoUri));

        mTvTitle.setText(mTitle);
        if(mSubtitle != -1) {
            mTvSubtitle.setText(mSubtitle);
            mTvSubtitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubtitle.setVisibility(View.GONE);
        }

        // getDuration gives milliseconds, and Utils.getDurationResource turns them into the shown
        // text.
        mTvDuration.setText(Utils.getDurationResource(mp.getDuration()));
        // The player is only needed to read the duration
        mp.release();

        // Glide loads the image asynchronously, so the thumbnail may appear after the card is
        // shown.
        Glide.with(getContext()).load(mResource).into(mIVVideo);

        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the same URI that was used to read the duration.
                mOnVideoListener.onClickStartVideo(videoUri);
            }
        });
    }

    public static class Builder {
        protected Context context;

        protected int title;
        /**
         * -1 is the "no subtitle" marker tested in init.
         */
        protected int subtitle = -1;
        protected int resource;
        protected int resourceVideo;
        protected OnVideoListener onVideoListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder subtitle(int subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder resource(int resource) {
            this.resource = resource;
            return this;
        }

        public Builder resourceVideo(int resourceVideo) {
            this.resourceVideo = resourceVideo;
            return this;
        }

        public Builder onVideoListener(OnVideoListener onVideoListener) {
            this.onVideoListener = onVideoListener;
            return this;
        }

        public CustomViewVideoLayout build() {
            return new CustomViewVideoLayout(this);
        }
    }
}
