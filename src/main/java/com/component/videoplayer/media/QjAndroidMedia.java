/*
 * Wraps one MediaPlayer at a time and forwards its events to a Callback. doPrepare drops any
 * earlier player, builds a new one with this object as every listener and starts asynchronous
 * preparation; the prepared flag is set only when onPrepared arrives for the current player. Until
 * then start, pause and seekTo do nothing, and the position queries return 0. release clears the
 * field and flag first, then detaches the listeners and frees the player either inline or on a new
 * thread.
 */
package com.component.videoplayer.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.util.Map;

/**
 * Decodes a video with the system's {@link MediaPlayer}; a {@link Callback} hears what it does.
 */
public class QjAndroidMedia implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    public interface Callback {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onBufferingUpdate(int percent);

        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    private final Callback callback;
    private MediaPlayer mediaPlayer;
    /**
     * Set only by onPrepared for the current player and cleared by release; every control method
     * checks it through isPrepared.
     */
    private boolean prepared;

    public QjAndroidMedia(Callback callback) {
        this.callback = callback;
    }

    /**
     * Starts preparing the url; false when the player could not take it.
     */
    public boolean doPrepare(Context context, String url, Map<String, String> headers) {
        // Drops any earlier player first, so a second call never leaves two players decoding; its
        // listeners are detached, so its late events are dropped.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setDataSource(context, Uri.parse(url), headers);
            // prepareAsync returns at once, so true here means only that preparation started; the
            // outcome arrives later through onPrepared or onError.
            mediaPlayer.prepareAsync();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure releases the half-built player, so mediaPlayer is null again and
            // isPrepared stays false.
            release();
            return false;
        }
    }

    /**
     * Ignored when no player exists, and the surface is not kept, so it must be set again after
     * each doPrepare.
     */
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    public boolean isPrepared() {
        return mediaPlayer != null && prepared;
    }

    public void start() {
        if (isPrepared()) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // pause is sent only while playing.
        if (isPrepared() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return isPrepared() && mediaPlayer.isPlaying();
    }

    public void seekTo(int position) {
        if (isPrepared()) {
            mediaPlayer.seekTo(position);
        }
    }

    public int getCurrentPosition() {
        // Returns 0 between doPrepare and onPrepared, and after release.
        return isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Releases the player; with inThread, the (possibly slow) release runs off the calling thread.
     */
    public void release(boolean inThread) {
        // The field and flag are cleared before the old player is touched, so calls made during
        // release already see no player.
        final MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        prepared = false;
        if (player == null) {
            return;
        }
        // Detaching the listeners keeps events already queued for the old player from reaching the
        // callback after release.
        player.setOnPreparedListener(null);
        player.setOnCompletionListener(null);
        player.setOnErrorListener(null);
        player.setOnBufferingUpdateListener(null);
        player.setOnInfoListener(null);
        player.setOnVideoSizeChangedListener(null);
        if (inThread) {
            // On a new thread the caller does not wait for MediaPlayer.release; this object keeps
            // no reference to the old player.
            new Thread(player::release).start();
        } else {
            player.release();
        }
    }

    public void release() {
        release(false);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Keeps a prepare event from a replaced player from marking the current one ready.
        if (mp != mediaPlayer) {
            return;
        }
        prepared = true;
        callback.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        callback.onError(what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        callback.onBufferingUpdate(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        callback.onInfo(what, extra);
        // Reports the info as not handled.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        callback.onVideoSizeChanged(width, height);
    }
}
