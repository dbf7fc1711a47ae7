/*
 * Plays one video full screen. Callers build the launch intent with newIntent, which stores the
 * video address under a single extra key. onCreate reads that key back, attaches a MediaController
 * for the playback controls, hides the status bar and starts playback at once. The close view just
 * calls onBackPressed, so it behaves like the system back action.
 */
package es.sw.mindfulness.app.multimedia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import es.sw.mindfulness.R;
import es.sw.mindfulness.app.base.BaseActivity;
import es.sw.mindfulness.app.utils.AnalyticsScreenNames;
import es.sw.mindfulness.app.utils.Utils;

public class VideoPlayerActivity extends BaseActivity {

    /**
     * Both newIntent and onCreate use this key, so the two must stay in step.
     */
    private static final String EXTRA_URI_VIDEO = "uri_video";

    private MediaController mMediaController;
    private VideoView mVideoView;

    public static Intent newIntent(Context context, String uriVideo) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URI_VIDEO, uriVideo);
        return intent;
    }

    @Override
    protected String getAnalyticsName() {
        return AnalyticsScreenNames.VIDEO_PLAYER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        String urlVideo = getIntent().getStringExtra(EXTRA_URI_VIDEO);
        mVideoView = findViewById(R.id.video);
        mMediaController = new MediaController(this);
        // The controller is attached before start, so its controls act on this VideoView from the
        // first frame.
        mVideoView.setMediaController(mMediaController);

        View close = findViewById(R.id.video_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Utils.hideStatusBar(this);

        // The string is parsed exactly as the caller passed it.
        Uri uri = Uri.parse(urlVideo);
        mVideoView.setVideoURI(uri);
        mVideoView.start();
    }
}
