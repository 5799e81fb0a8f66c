/*
 * Plays a spoken report as a queue of URL audio clips on urlPlayer while assetPlayer loops
 * background music at half volume. playSpeech resets the state, requests audio focus, stops
 * current playback, prepares the background track, then passes a copy of speechMergeList to
 * playQueue. Each clip's completion starts the next one until the list is empty or stopped is set;
 * then both players are released and the listeners are told. The players, retry counter, callback
 * and flags are static and shared by all callers. interruptPlayback, and a full loss of audio
 * focus, end playback early.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.jalriria.ossservice.data.OsUrlEntity;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;
import com.caldara.main.modules.desktoptools.voice.bean.QjSpeechAudioEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpeechPlayer {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both players are created lazily in playSpeech and set to null after release when a queue
     * ends or is interrupted, so each new speech after that builds fresh players.
     */
    public static volatile MediaPlayer urlPlayer;
    public static volatile MediaPlayer assetPlayer;
    //语音播报重试次数
    public static int retryCount = 0;
    public static PlaybackCallback callback;
    public static volatile boolean released = false;
    /**
     * Set by interruptPlayback and cleared by playSpeech; the completion handler checks it so an
     * interrupted queue does not go on to the next clip.
     */
    public static volatile boolean stopped = false;

    /**
     * Does nothing on focus changes; it is the handle passed both to requestFocusFor and to
     * abandonAudioFocus2. The request built in requestAudioFocus2 carries its own listener
     * instead.
     */
    public static final AudioManager.OnAudioFocusChangeListener focusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }

            };

    public static MediaPlayer getAssetPlayer() {
        return assetPlayer;
    }

    public static MediaPlayer setAssetPlayer(MediaPlayer assetPlayer) {
        SpeechPlayer.assetPlayer = assetPlayer;
        return assetPlayer;
    }

    public static PlaybackCallback getCallback() {
        return callback;
    }


    /**
     * 释放音频焦点
     */
    public static void releaseAudioFocus() {
        resetAudioFocus();
    }

    /**
     * Called from the completion handler to load the next clip on the same, already reset
     * urlPlayer with the shortened list.
     */
    public static void continuePlayback(final VoicePlayListener voicePlayListener, final QjSpeechAudioEntity ttsAudioEntity, final List ttsUrls) {
        playQueue(voicePlayListener, ttsAudioEntity, ttsUrls);
    }

    public static MediaPlayer getUrlPlayer() {
        return urlPlayer;
    }

    public static MediaPlayer setUrlPlayer(MediaPlayer urlPlayer) {
        SpeechPlayer.urlPlayer = urlPlayer;
        return urlPlayer;
    }

    /**
     * 已经有播报了
     */
    public static boolean isSpeaking() {
        // Checks only urlPlayer, so background music alone does not count, and the gap between
        // clips (reset, not yet prepared) reports false.
        if (urlPlayer != null && urlPlayer.isPlaying()) {
            return true;
        }
        return false;
    }

    public static void playSpeech(@NonNull QjSpeechAudioEntity ttsAudioEntity, @Nullable final VoicePlayListener voicePlayListener, AssetFileDescriptor assetFileDescriptor, boolean isInterrupt, boolean isMediaplayerError) {
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // isMediaplayerError is true only on the delayed retry, which leaves retryCount at 1 so
        // the retry cannot schedule another one.
        if (!isMediaplayerError) {
            retryCount = 0;
        }
        stopped = false;

        if (urlPlayer == null) {
            urlPlayer = new MediaPlayer();
        }

        if (assetPlayer == null) {
            assetPlayer = new MediaPlayer();
        }
        requestAudioFocus2(voicePlayListener, ttsAudioEntity.areaCode);
        // stopPlayers runs after the focus request and calls resetAudioFocus, which abandons
        // through focusListener.
        stopPlayers(voicePlayListener, ttsAudioEntity.areaCode);
        try {
            // reset puts urlPlayer back to idle so that setDataSource in playQueue is allowed,
            // whatever state the previous clip left it in.
            urlPlayer.reset();
            prepareAssetPlayer(assetFileDescriptor);
            // A copy is passed because playQueue removes entries as it goes, which keeps the
            // entity's own speechMergeList complete for the retry.
            List<OsUrlEntity> list = new ArrayList<>();
            list.addAll(ttsAudioEntity.speechMergeList);
            playQueue(voicePlayListener, ttsAudioEntity, list);
        } catch (final Exception e) {
            // Example: the first failure raises retryCount from 0 to 1 and retries after 500 ms;
            // if that also throws, retryCount is already 1, so the error toast is shown instead.
            // Failures inside playQueue and prepareAssetPlayer are caught there and never reach
            // this block.
            if (retryCount < 1) {
                //500毫秒后重试一次
                retryCount++;
                QjMainApp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryPlaySpeech(ttsAudioEntity, voicePlayListener, assetFileDescriptor, isInterrupt, true);
                    }
                }, 500L);
                return;
            }
            Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            showPlayError(e);
        }

    }

    /**
     * 设置背景音频数据
     */
    public static void prepareAssetPlayer(AssetFileDescriptor assetFileDescriptor) {
        try {
            // A local path from BgMusicManager takes precedence over the passed descriptor. If
            // there is neither, no data source is set, prepareAsync throws IllegalStateException,
            // and handleAssetError nulls assetPlayer, so the speech plays without background
            // music.
            String localPath = BgMusicManager.INSTANCE.getLocalPath();
            assetPlayer.reset();
            assetPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (!TextUtils.isEmpty(localPath)) {
                assetPlayer.setDataSource(localPath);
            } else if (null != assetFileDescriptor) {
                assetPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            }
            // prepareAsync returns before preparation finishes; the background track is started
            // later, from urlPlayer's onPrepared.
            assetPlayer.prepareAsync();
            assetPlayer.setLooping(true);
            assetPlayer.setVolume(0.5f, 0.5f);
        } catch (IOException e) {
            // Every exception type is handled the same way: the background player is dropped and
            // speech playback continues.
            handleAssetError(e);
        } catch (IllegalArgumentException e) {
            handleAssetError(e);
        } catch (IllegalStateException e) {
            handleAssetError(e);
        } catch (SecurityException e) {
            handleAssetError(e);
        } catch (Exception e) {
            handleAssetError(e);
        }
    }

    /**
     * 播放队列
     */
    public static void playQueue(final VoicePlayListener voicePlayListener, final QjSpeechAudioEntity entity, final List<OsUrlEntity> urlEntities) {
        try {
            // Takes the next clip off the front of the list. On an empty list this throws
            // IndexOutOfBoundsException, which is caught below, so nothing plays and no finish
            // callback fires.
            final OsUrlEntity urlEntity = urlEntities.remove(0);

            // Each prepared clip also requests transient focus, restarts the background player,
            // and fires onPlayStart on both the callback and the listener, once per clip.
            urlPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    requestFocusFor(QjMainApp.getContext());
                    player.start();
                    if (getAssetPlayer() != null) {
                        getAssetPlayer().start();
                    }
                    if (getCallback() != null) {
                        getCallback().onPlayStart();
                    }
                    if (voicePlayListener != null && urlEntity != null) {
                        voicePlayListener.onPlayStart(player, urlEntity.type, entity.areaCode);
                    }

                }

            });
            MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    //播放音乐失败的话显示个toast
                    ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}), 17);
                    releaseAudioFocus();
                    if (null != voicePlayListener) {
                        voicePlayListener.onPlayError(mp, what, extra);
                    }
                    if (getCallback() != null) {
                        getCallback().onPlayEnd();
                    }
                    // Returning false makes MediaPlayer also call the completion listener, so
                    // after an error the queue either continues with the next clip or takes the
                    // release branch.
                    return false;
                }

            };
            urlPlayer.setOnErrorListener(mErrorListener);

            MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Example with three URLs: while the first clip plays, two entries remain; the
                    // completion of the third clip sees zero and takes the release branch.
                    if (urlEntities != null && urlEntities.size() > 0 && !stopped) {
                        // The reset is required before setDataSource can be called again on the
                        // same player for the next clip.
                        player.reset();
                        continuePlayback(voicePlayListener, entity, urlEntities);
                    } else {
                        try {
                            player.reset();
                            if (voicePlayListener != null) {
                                voicePlayListener.onPlayFinish(player, entity.areaCode, true);
                            }
                            releaseAudioFocus();
                            // Both players are released and nulled, so the next playSpeech creates
                            // new ones; exceptions in this branch are swallowed.
                            if (getUrlPlayer() != null) {
                                getUrlPlayer().release();
                                setUrlPlayer(null);
                            }
                            if (getAssetPlayer() != null) {
                                getAssetPlayer().release();
                                setAssetPlayer(null);
                            }
                            if (getCallback() != null) {
                                getCallback().onPlayEnd();
                            }
                        } catch (Exception e) {

                        }
                    }

                }
            };
            urlPlayer.setOnCompletionListener(mCompletionListener);

            urlPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // A null entry leaves the player unprepared, so no prepared or completion event
            // follows and the queue stops without any callback.
            if (urlEntity != null) {
                urlPlayer.setDataSource(urlEntity.url);
                urlPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void retryPlaySpeech(@NonNull final QjSpeechAudioEntity ttsAudioEntity, @Nullable final VoicePlayListener voicePlayListener, AssetFileDescriptor assetFileDescriptor, boolean isInterrupt, boolean isMediaplayerError) {
        playSpeech(ttsAudioEntity, voicePlayListener, assetFileDescriptor, isInterrupt, isMediaplayerError);
    }

    /**
     * 申请音频焦点，焦点变化时交给onFocusChanged处理
     */
    public static void requestAudioFocus2(final VoicePlayListener voicePlayListener, final String region) {
        // Requests lasting media focus; onFocusChanged acts only on a full AUDIOFOCUS_LOSS, so
        // transient losses and ducking leave playback running.
        AudioFocusRequestCompat audioFocusRequestCompat = new AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributesCompat.Builder()
                        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                    @Override
                    public void onAudioFocusChange(int focusChange) {
                        onFocusChanged(voicePlayListener, region, focusChange);
                    }
                })
                .build();
        AudioManagerCompat.requestAudioFocus((AudioManager) QjMainApp.getContext().getSystemService(Context.AUDIO_SERVICE), audioFocusRequestCompat);
    }

    /**
     * 失去音频焦点且正在播放时，中止播放
     */
    public static void onFocusChanged(final VoicePlayListener externalListener, String regionCode, int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // A loss between clips, when urlPlayer is reset and not yet playing, is not acted on.
            if (urlPlayer != null && urlPlayer.isPlaying()) {
                interruptPlayback(externalListener, regionCode);
            }
        }
    }

    public static void handleAssetError(@Nullable Exception e) {
        // The field is nulled without calling release; every later null check on assetPlayer then
        // skips starting or stopping the background track.
        assetPlayer = null;
        if (e != null) {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
    }

    public static void stopPlayers(@Nullable VoicePlayListener listener, String areaCode) {
        if (listener != null) {
            listener.onStopPlay();
        }
        resetAudioFocus();
        // onBackgroundStop is reported only when background music was actually playing.
        if (assetPlayer != null && assetPlayer.isPlaying())// 停止语音播放时,如果背景音正在播放,则停止背景音播放
        {
            if (listener != null) {
                listener.onBackgroundStop(assetPlayer, areaCode);
            }
            assetPlayer.stop();
        }
        if (urlPlayer != null) {
            urlPlayer.stop();
        }
    }


    public static void resetAudioFocus() {
        Logger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        abandonAudioFocus2(QjMainApp.getContext());
    }

    /**
     * 放弃音频焦点
     */
    public static void abandonAudioFocus2(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
    }

    /**
     * There is a single global callback, and setting it replaces the previous one. It gets
     * onPlayStart for each clip and onPlayEnd on finish, error or interrupt.
     */
    public static void setCallback(PlaybackCallback callback) {
        SpeechPlayer.callback = callback;
    }

    /**
     * 显示播放失败提示
     */
    public static void showPlayError(@Nullable Exception e) {
        ToastUtils.show(QjMainApp.getContext().getResources().getString(R.string.xt_speech_play_fail_hint), 17);
        if (e != null) {
            Logger.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called in each clip's onPrepared, with transient gain and the no-op focusListener; this is
     * separate from the request made in requestAudioFocus2.
     */
    public static void requestFocusFor(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }


    /**
     * 中止播放
     */
    public static void interruptPlayback(@Nullable VoicePlayListener externalListener, String areaCode) {
        // stopped is set first, so a completion that still arrives cannot load another clip.
        stopped = true;
        stopPlayers(externalListener, areaCode);
        if (urlPlayer != null) {
            urlPlayer.release();
            urlPlayer = null;
        }
        if (assetPlayer != null) {
            assetPlayer.release();
            assetPlayer = null;
        }
        if (callback != null) {
            callback.onPlayEnd();
        }

        if (externalListener != null) {
            // urlPlayer was nulled above, so onPlayFinish always receives null as its player here,
            // and false marks that the queue did not finish normally.
            externalListener.onPlayFinish(urlPlayer, areaCode, false);
        }
    }

}
