package es.sw.mindfulness.app.listener;

/**
 * The program fragments pass themselves to the player and close it here.
 */
public interface OnStopAudioListener {
    /**
     * Listener que comprueba si se ha detenido el audio
     */
    void onStopAudio();
}
