/*
 * Reads and sets the media stream volume through AudioManager; getMaxMusicVolume supplies the
 * upper bound that setMusicVolume checks before writing.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public class VolumeUtils {


    //设置媒体音量
    public static void setMusicVolume(Context context, int volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Values above the stream maximum are ignored rather than clamped. The context must be
        // non-null, and flag 0 sets the volume without showing any UI.
        if (audioManager != null && volume <= getMaxMusicVolume(context)) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    public static int getMusicVolume(Context context) {
        int musicVolume = 0;
        // A null context or any AudioManager failure yields 0.
        if (context == null) {
            return musicVolume;
        }
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return musicVolume;
    }

    public static int getMaxMusicVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 15 is used as the maximum when no AudioManager is available.
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
    }
}
