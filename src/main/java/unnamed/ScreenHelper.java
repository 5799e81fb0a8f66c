/*
 * Reads and sets the music stream volume by passing each call straight to VolumeUtils.
 */
package unnamed;

import android.content.Context;

/**
 * 媒体音量：播报与视频的音量读取和调节
 */
public class ScreenHelper {

    public static int getMaxVolume(Context context) {
        return VolumeUtils.getMaxMusicVolume(context);
    }

    public static int getVolume(Context context) {
        return VolumeUtils.getMusicVolume(context);
    }

    /**
     * Gives the same value as getVolume; both ask VolumeUtils for the current music volume.
     */
    public static int getCurrentVolume(Context context) {
        return VolumeUtils.getMusicVolume(context);
    }

    public static void setVolume(Context context, int volume) {
        VolumeUtils.setMusicVolume(context, volume);
    }
}
