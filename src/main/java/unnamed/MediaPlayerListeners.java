package unnamed;

import android.media.MediaPlayer;

/**
 * The default bodies of {@link VoicePlayListener}'s events for listeners that override them only to keep the
 * default: each does nothing.
 */
public final class MediaPlayerListeners {

    private MediaPlayerListeners() {
    }

    public static void onStart(VoicePlayListener listener) {
    }

    public static void onPrepared(VoicePlayListener listener, MediaPlayer player, String areaCode) {
    }

    public static void onPaused(VoicePlayListener listener, MediaPlayer player, String areaCode, boolean isCompletion) {
    }

    public static void onError(VoicePlayListener listener, MediaPlayer player, String type, String areaCode) {
    }

    public static void onProgress(VoicePlayListener listener, MediaPlayer player, int what, int extra) {
    }
}
