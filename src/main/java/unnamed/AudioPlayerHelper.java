/*
 * Plays speech audio through AudioPlayer using one asset file descriptor, opened on first use and
 * then kept by the shared instance. Stop requests are forwarded to AudioPlayer.forceStop.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.weather.main.bean.QjSpeechAudioEntity;

public class AudioPlayerHelper {
    public AssetFileDescriptor audioFd = null;

    /**
     * The holder's static field creates the shared instance when the holder class is first used.
     */
    public static class SingletonHolder {
        public static AudioPlayerHelper instance = new AudioPlayerHelper();

        public static AudioPlayerHelper getInstance() {
            return instance;
        }

    }

    public static AudioPlayerHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    public AudioPlayerHelper() {
    }


    public void playAudio(Context context, @NonNull QjSpeechAudioEntity entity, @Nullable VoicePlayListener listener, boolean flag) {
        if (entity == null) {
            return;
        }
        // If openVoiceAsset throws, audioFd stays null and the next call tries again. Failures
        // from opening or playing are printed and not passed to the caller.
        try {
            // 初始化音频文件描述符
            if (audioFd == null) {
                audioFd = VoiceDataManager.INSTANCE.openVoiceAsset(context);
            }
            // 播放音频
            AudioPlayer.play(entity, listener, audioFd, flag, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Only forwards listener and value to AudioPlayer.forceStop.
     */
    public void notifyCallback(@Nullable VoicePlayListener listener, String value) {
        AudioPlayer.forceStop(listener, value);
    }
}
