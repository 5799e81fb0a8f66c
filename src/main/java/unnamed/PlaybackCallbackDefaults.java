/*
 * Detaches a callback from SpeechPlayer only when it is the very instance the player holds, so a
 * newer callback is left in place.
 */
package unnamed;

/** {@link PlaybackCallback} 的默认实现。 */
public final class PlaybackCallbackDefaults {

    private PlaybackCallbackDefaults() {
    }

    /** 释放回调：播放器仍持有它时置空，不再通知。 */
    public static void release(PlaybackCallback callback) {
        if (SpeechPlayer.getCallback() == callback) {
            SpeechPlayer.setCallback(null);
        }
    }
}
