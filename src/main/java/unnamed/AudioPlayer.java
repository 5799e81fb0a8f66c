/*
 * Plays one spoken message, made of several audio URLs, one after another on a stream MediaPlayer
 * while a second MediaPlayer loops a background track at half volume. All state is static and
 * shared: both players, the volume levels, the stopped flag and the retry count. play requests
 * focus, stops any earlier playback, resets both players, may raise the volume, copies the URL
 * list and hands it to playFromList. Each completion takes the next URL until the list is empty or
 * stopped is set, then reports completion and releases both players. forceStop, and a permanent
 * focus loss through handleFocusChange, end playback early the same way.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.AudioAttributesCompat;
import androidx.media.AudioFocusRequestCompat;
import androidx.media.AudioManagerCompat;

import com.jalriria.ossservice.data.OsUrlEntity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.main.bean.QjSpeechAudioEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Both players are created on demand in play and set back to null after release, so every
     * other use must check for null first.
     */
    public static volatile MediaPlayer streamPlayer;
    public static volatile MediaPlayer filePlayer;
    /**
     * currentLevel, maxLevel and targetLevel are filled by updateMemoryState; targetLevel stays -1
     * until that first runs, and levelRaised is true only when that call changed the volume.
     */
    public static int currentLevel;
    public static int maxLevel;
    public static boolean levelRaised = false;
    public static int targetLevel = -1;
    public static volatile boolean loading = false;
    /**
     * Set by forceStop and cleared by play; the completion listener stops advancing through the
     * list while it is true.
     */
    public static volatile boolean stopped = false;
    /** 本次播报是否需要热播 */
    public static boolean needHeat = false;
    /**
     * Limits play to one delayed retry per fresh call; only calls with isRetry false reset it.
     */
    public static int retryCount = 0;
    /**
     * Used as the key for the platform focus calls in acquireAudioFocus and abandonAudioFocus3;
     * its callback does nothing, so focus changes reported for that request are not acted on.
     */
    public static final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    public static MediaPlayer getFilePlayer() {
        return filePlayer;
    }

    public static MediaPlayer setFilePlayer(MediaPlayer mediaPlayer) {
        filePlayer = mediaPlayer;
        return mediaPlayer;
    }

    /**
     * Only gives up audio focus; the players are left as they are.
     */
    public static void release2() {
        resetAudioFocus();
    }

    public static MediaPlayer getStreamPlayer() {
        return streamPlayer;
    }

    public static MediaPlayer setStreamPlayer(MediaPlayer mediaPlayer) {
        streamPlayer = mediaPlayer;
        return mediaPlayer;
    }

    /**
     * For example, with a maximum of 15 the target is (int) 7.5 = 7; a current level of 4 is below
     * 4.5, so the volume is set to 7, while a level of 5 is left unchanged.
     */
    public static void updateMemoryState() {
        levelRaised = false;
        currentLevel = ScreenHelper.getCurrentVolume(QjMainApp.getContext());
        maxLevel = ScreenHelper.getMaxVolume(QjMainApp.getContext());
        // The cast truncates, so an odd maximum rounds the target down.
        int i = (int) (maxLevel * 0.5f);
        targetLevel = i;
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);

        // Below 30% of the maximum the level is raised to half of it
        if (currentLevel < maxLevel * 0.3f) {
            levelRaised = true;
            ScreenHelper.setVolume(QjMainApp.getContext(), i);
        }
    }

    public static boolean isPlaying() {
        return streamPlayer != null && streamPlayer.isPlaying();
    }

    /**
     * Only a permanent focus loss while the stream player is playing forces a stop; transient
     * losses and ducking leave playback running.
     */
    public static void handleFocusChange(final VoicePlayListener voicePlayListener, final String str, final int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS && streamPlayer != null && streamPlayer.isPlaying()) {
            forceStop(voicePlayListener, str);
        }
    }

    public static void forceStop(@Nullable final VoicePlayListener voicePlayListener, final String str) {
        // Set before anything else, so that a completion callback arriving during teardown does
        // not start the next URL.
        stopped = true;
        stopPlayback(voicePlayListener, str);
        if (streamPlayer != null) {
            streamPlayer.release();
            streamPlayer = null;
        }
        if (filePlayer != null) {
            filePlayer.release();
            filePlayer = null;
        }

        // Reported with false, whereas the natural end in playFromList's completion listener
        // passes true.
        if (voicePlayListener != null)
            voicePlayListener.onComplete(streamPlayer, str, false);
    }

    /**
     * Needs an entity with a non-null merge list; the asset descriptor is used for the background
     * track only when VoiceDataManager has no version string.
     */
    public static void play(@NonNull final QjSpeechAudioEntity qjSpeechAudioEntity, @Nullable final VoicePlayListener voicePlayListener, AssetFileDescriptor assetFileDescriptor, final boolean playFlag, boolean isRetry) {

        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A fresh call starts with zero retries; the delayed retry passes true so the count
        // carries over.
        if (!isRetry) {
            retryCount = 0;
        }

        // With no entity or no merge list nothing is played and the players are not touched; a
        // toast explains the case only while voice data is still downloading.
        if (qjSpeechAudioEntity == null || qjSpeechAudioEntity.getSpeechMergeList() == null) {
            if (VoiceDataManager.INSTANCE.isDownloading()) {
                ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.speech_file_downloading_hint), Gravity.CENTER);
            }
            return;
        }

        stopped = false;
        // Players are reused across calls and recreated only after a release has nulled them.
        if (streamPlayer == null) {
            streamPlayer = new MediaPlayer();
        }

        if (filePlayer == null) {
            filePlayer = new MediaPlayer();
        }

        requestAudioFocus3(voicePlayListener, qjSpeechAudioEntity.getAreaCode());
        stopPlayback(voicePlayListener, qjSpeechAudioEntity.getAreaCode());

        try {
            // Returns the stream player to its idle state so that playFromList can set a new data
            // source on it.
            streamPlayer.reset();

            prepareFilePlayer(assetFileDescriptor);
            updateMemoryState();
            // A copy is consumed, so the entity's own list keeps all its URLs for a later replay.
            final List<OsUrlEntity> linkedList = new ArrayList<>();
            linkedList.addAll(qjSpeechAudioEntity.getSpeechMergeList());
            playFromList(voicePlayListener, qjSpeechAudioEntity, linkedList);

        } catch (Exception e) {
            if (retryCount < 1) {
                retryCount++;
                QjMainApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replay(qjSpeechAudioEntity, voicePlayListener, assetFileDescriptor, playFlag, true);
                    }
                }, 500L);
            } else {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                showPlayFailure(e);
            }
        }
    }

    /**
     * Target of the delayed retry; it just calls play again with the same arguments.
     */
    public static void replay(@NonNull QjSpeechAudioEntity QjSpeechAudioEntity2, @Nullable VoicePlayListener voicePlayListener, AssetFileDescriptor assetFileDescriptor, boolean playFlag, boolean isRetry) {
        play(QjSpeechAudioEntity2, voicePlayListener, assetFileDescriptor, playFlag, isRetry);
    }

    /**
     * Requests permanent media focus through AudioManagerCompat; the listener carries the caller's
     * listener and area code so that a later loss can stop exactly this playback.
     */
    public static void requestAudioFocus3(final VoicePlayListener voicePlayListener, final String str) {
        AudioManagerCompat.requestAudioFocus(
                (AudioManager) QjMainApp.getContext().getSystemService(Context.AUDIO_SERVICE),
                new AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributesCompat.Builder()
                                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                                .build())
                        .setOnAudioFocusChangeListener(new AudioManager.OnAudioFocusChangeListener() {
                            public void onAudioFocusChange(int focusChange) {
                                AudioPlayer.handleFocusChange(voicePlayListener, str, focusChange);
                            }
                        }).build());
    }

    /**
     * Called from the completion listener after the stream player has been reset, to play the next
     * remaining URL.
     */
    public static void continuePlaying(final VoicePlayListener voicePlayListener, final QjSpeechAudioEntity qjSpeechAudioEntity, List<OsUrlEntity> list) {
        playFromList(voicePlayListener, qjSpeechAudioEntity, list);
    }

    /**
     * Takes the head of the list, installs fresh prepared, error and completion listeners that all
     * capture the same list, then prepares asynchronously; actual playback starts in onPrepared.
     * An empty list makes remove(0) throw, which the generic catch prints, and then nothing plays.
     */
    public static void playFromList(final VoicePlayListener voicePlayListener, final QjSpeechAudioEntity qjSpeechAudioEntity, final List<OsUrlEntity> list) {
        try {
            // Removing the entry shrinks the shared list, which is what the completion listener
            // checks to decide whether to continue.
            final OsUrlEntity remove = list.remove(0);
            streamPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Each prepared entry also takes transient focus through the platform API
                    // keyed by focusChangeListener.
                    acquireAudioFocus(QjMainApp.getContext());
                    mediaPlayer.start();

                    // The background player is started together with every entry; it may have been
                    // nulled by onFileError, hence the check.
                    if (getFilePlayer() != null) {
                        getFilePlayer().start();
                    }

                    // Listeners are told the entry's type and the area code; nothing is reported
                    // for a null entry.
                    if (voicePlayListener != null && remove != null) {
                        voicePlayListener.onStart(mediaPlayer, remove.type, qjSpeechAudioEntity.getAreaCode());
                    }
                }
            });

            MediaPlayer.OnErrorListener onErrorListener = new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    ToastUtils.showToastAt(StringDecoder.decode(new byte[]{}, new byte[]{}), Gravity.CENTER);
                    release2();
                    if (voicePlayListener != null) {
                        voicePlayListener.onError(mediaPlayer, what, extra);
                    }
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // then either moves to the next URL or releases both players.
                    return false;
                }
            };
            streamPlayer.setOnErrorListener(onErrorListener);

            MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Advances only while URLs remain and no forced stop happened; otherwise this
                    // is the final cleanup.
                    if (list != null && list.size() > 0 && !stopped) {
                        // The player must be reset before playFromList can set the next data
                        // source.
                        mediaPlayer.reset();
                        continuePlaying(voicePlayListener, qjSpeechAudioEntity, list);
                    } else {
                        // Completion is reported before the players are released; any exception
                        // during cleanup is swallowed so it does not escape the MediaPlayer
                        // callback.
                        try {
                            mediaPlayer.reset();
                            if (voicePlayListener != null) {
                                voicePlayListener.onComplete(mediaPlayer, qjSpeechAudioEntity.getAreaCode(), true);
                            }
                            release2();
                            if (streamPlayer != null) {
                                streamPlayer.release();
                                streamPlayer = null;
                            }
                            if (filePlayer != null) {
                                filePlayer.release();
                                filePlayer = null;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            };
            streamPlayer.setOnCompletionListener(onCompletionListener);
            streamPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // A null entry leaves the player unprepared, so no prepared or completion callback
            // follows and the chain ends here.
            if (remove != null) {
                streamPlayer.setDataSource(remove.url);
                streamPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The toast is always shown; the log entry and stack trace only when an exception is given.
     */
    public static void showPlayFailure(@Nullable Exception exception) {
        ToastUtils.showToastAt(QjMainApp.getContext().getResources().getString(R.string.speech_play_fail_hint), Gravity.CENTER);
        if (exception != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * The version string from VoiceDataManager is used as the data source when it is non-empty;
     * otherwise the asset descriptor is used. With neither, prepareAsync runs on an idle player
     * and throws IllegalStateException, which ends in onFileError.
     */
    public static void prepareFilePlayer(AssetFileDescriptor assetFileDescriptor) {
        try {
            String version = VoiceDataManager.INSTANCE.getVersion();
            filePlayer.reset();
            filePlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            if (!TextUtils.isEmpty(version)) {
                filePlayer.setDataSource(version);
            } else if (assetFileDescriptor != null) {
                filePlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            }
            filePlayer.prepareAsync();
            filePlayer.setLooping(true);
            filePlayer.setVolume(0.5f, 0.5f);

        } catch (IOException e) {
            onFileError(e);
        } catch (IllegalArgumentException e) {
            onFileError(e);
        } catch (IllegalStateException e) {
            onFileError(e);
        } catch (SecurityException e) {
            onFileError(e);
        } catch (Exception e) {
            onFileError(e);
        }
    }

    /**
     * Clearing the field makes onPrepared skip the background track and makes the next play create
     * a new player.
     */
    public static void onFileError(@Nullable Exception exception) {
        filePlayer = null;
        if (exception != null) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * Listeners hear onStop first and then onBackgroundStop, the latter only when the background
     * track was actually playing. Both players are stopped but not released, so play can reset and
     * reuse them.
     */
    public static void stopPlayback(@Nullable VoicePlayListener voicePlayListener, String str) {
        if (voicePlayListener != null) {
            voicePlayListener.onStop();
        }
        resetAudioFocus();
        if (filePlayer != null && filePlayer.isPlaying()) {
            if (voicePlayListener != null) {
                voicePlayListener.onBackgroundStop(filePlayer, str);
            }
            filePlayer.stop();
        }
        if (streamPlayer != null) {
            streamPlayer.stop();
        }
    }

    public static void resetAudioFocus() {
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        abandonAudioFocus3(QjMainApp.getContext());
    }

    public static void abandonAudioFocus3(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusChangeListener);
    }

    /**
     * Asks for transient focus on the music stream; abandonAudioFocus3 gives up this same request
     * because both use focusChangeListener.
     */
    public static void acquireAudioFocus(Context context) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
