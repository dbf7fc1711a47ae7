package es.sw.mindfulness.app.listener;

/**
 * The path is a string URI, the form VideoPlayerActivity.newIntent accepts.
 */
public interface OnVideoListener {
    /**
     * Clic en las vistas que contienen un video
     * @param uriVideo Path del vídeo
     */
    void onClickStartVideo(String uriVideo);
}
