package es.sw.mindfulness.app.listener;

/**
 * Implemented by screens that open an audio player when an item is tapped.
 */
public interface OnAudioListener {
    /**
     * Clic sobre una vista con un audio
     * @param urlAudio Id del audio
     * @param titleAudio Título del audio
     */
    void onClickAudio(int urlAudio, String titleAudio);
}
