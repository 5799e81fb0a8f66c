/*
 * Process-wide player that hands a speech entity to SpeechPlayer.retryPlaySpeech together with an
 * asset descriptor, which SpeechDownloader opens once and audioAsset then caches. The nested
 * holder class creates the single instance eagerly.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldara.main.modules.desktoptools.voice.bean.QjSpeechAudioEntity;

public class SpeechAudioPlayer {

    public AssetFileDescriptor audioAsset = null;

    public SpeechAudioPlayer() { }

    public static class SingletonHolder {
        public static SpeechAudioPlayer instance = new SpeechAudioPlayer();

        public static SpeechAudioPlayer getInstance() {
            return instance;
        }
    }

    public static SpeechAudioPlayer getInstance() {
        return SingletonHolder.getInstance();
    }

    public void play(Context context, @NonNull QjSpeechAudioEntity speechAudioEntity, @Nullable VoicePlayListener playListener,boolean isPlay) {
        // The @NonNull annotation is not enforced at runtime, so a null entity is ignored here.
        if (speechAudioEntity == null) {
            return;
        }
        try {
            // Opens the asset only while none is cached, including after an earlier open threw;
            // later calls reuse the same descriptor.
            if (audioAsset == null) {
                audioAsset = SpeechDownloader.INSTANCE.openSpeechAsset(context);
            }
            SpeechPlayer.retryPlaySpeech(speechAudioEntity, playListener, audioAsset, isPlay, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
