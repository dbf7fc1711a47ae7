/*
 * Base row view for one audio item, showing an icon, title, optional subtitle, duration and an
 * optional colored separator. Subclasses pick the icon and separator color through two hooks, and
 * their Builders gather the constructor values. The constructor inflates and fills the whole view
 * at once, so the view is complete when build() returns. Tapping the row reports the audio
 * resource and its title text to the OnAudioListener.
 */
package es.sw.mindfulness.app.utils.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.listener.OnAudioListener;
import es.sw.mindfulness.app.utils.Utils;

public abstract class CustomViewAudioLayout extends LinearLayout {

    @BindView(R.id.tv_custom_view_audio_title)
    TextView mTvTitle;
    @BindView(R.id.tv_custom_view_audio_subtitle)
    TextView mTvSubtitle;
    @BindView(R.id.tv_custom_view_audio_duration)
    TextView mTvDuration;
    @BindView(R.id.iv_audio_icon)
    ImageView mIvIcon;
    @BindView(R.id.custom_view_audio_separator)
    View mVerticalSeparator;

    /**
     * Title and subtitle are string resource ids; a subtitle of -1 hides the subtitle view.
     */
    private int mTitle;
    private int mSubtitle;
    /**
     * A raw resource id, or -1 when the row has no audio.
     */
    private int mResourceAudio;
    private OnAudioListener mOnAudioListener;
    private boolean mShowVerticalSeparator;

    /**
     * Both hooks are called from init while the superclass constructor is still running, so
     * overrides must not rely on subclass instance fields; the three subclasses return constants.
     */
    protected abstract int getIcon();
    protected abstract int getColor();

    protected CustomViewAudioLayout(Context context, int title, int subtitle, int resourceAudio, boolean showVerticalSeparator,
                                OnAudioListener onAudioListener) {
        super(context);
        mTitle = title;
        mSubtitle = subtitle;
        mResourceAudio = resourceAudio;
        mOnAudioListener = onAudioListener;
        mShowVerticalSeparator = showVerticalSeparator;

        init();
    }

    private void init() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.custom_view_audio, this, true);
        ButterKnife.bind(this, v);

        mIvIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), getIcon()));

        // -1 means no audio and the duration shows "-". Otherwise a MediaPlayer is created only to
        // read the duration, then released.
        if (mResourceAudio != -1) {
            String urlAudio = "android.resource://" + v.getContext().getPackageName() + "/" + mResourceAudio;
            MediaPlayer mp = MediaPlayer.create(v.getContext(), Uri.parse(urlAudio));
            mTvDuration.setText(Utils.getDurationResource(mp.getDuration()));
            mp.release();
        } else {
            mTvDuration.setText("-");
        }

        // title has no default other than 0, so title() must be set on the Builder with a valid
        // string id.
        mTvTitle.setText(mTitle);

        if (mSubtitle == -1) {
            mTvSubtitle.setVisibility(GONE);
        } else {
            mTvSubtitle.setVisibility(VISIBLE);
            mTvSubtitle.setText(mSubtitle);
        }

        if (mShowVerticalSeparator) {
            mVerticalSeparator.setBackgroundColor(ContextCompat.getColor(getContext(), getColor()));
            mVerticalSeparator.setVisibility(VISIBLE);
        } else {
            mVerticalSeparator.setVisibility(GONE);
        }

        // inflate with attachToRoot true returns this view, so the whole row is the click target.
        // onAudioListener must be set, and for a row without audio it receives -1.
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAudioListener.onClickAudio(mResourceAudio, v.getContext().getString(mTitle));
            }
        });
    }

    /**
     * T is the concrete Builder subclass; the unchecked casts hold only when a subclass extends
     * Builder<itself>, as the three audio builders do. The defaults are no subtitle, no audio and
     * the separator shown. The constructor is package-private, so only Builders in this package
     * can extend it.
     */
    public static class Builder<T> {

        protected Context context;

        protected int title;
        protected int subtitle = -1;
        protected int audioResource = -1;
        protected boolean showVerticalSeparator = true;
        protected OnAudioListener onAudioListener;

        Builder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        public T title(int title) {
            this.title = title;
            return (T) this;
        }

        public T subtitle(int subtitle) {
            this.subtitle = subtitle;
            return (T) this;
        }

        public T audioResource(int audioResource) {
            this.audioResource = audioResource;
            return (T) this;
        }

        public T showVerticalSeparator(boolean showVerticalSeparator) {
            this.showVerticalSeparator = showVerticalSeparator;
            return (T) this;
        }

        public T onAudioListener(OnAudioListener onAudioListener) {
            this.onAudioListener = onAudioListener;
            return (T) this;
        }
    }
}
