/*
 * Voice-broadcast playback callbacks: each of the player's two entry points calls a pair of no-op
 * hooks, so an implementer is notified whichever name of the pair it overrides; release goes
 * through PlaybackCallbackDefaults.
 */
package unnamed;

/**
 * 语音播报的播放状态回调（{@link SpeechPlayer#setCallback}）：开始播放、播放结束，以及释放回调。
 * 桌面小部件以两套名字覆写开始/结束，播放器调用 {@link #onPlayStart()} / {@link #onPlayEnd()} 时两套都会转到。
 */
public interface PlaybackCallback {

    default void onPlayStart() {
        onPlaybackStarted();
        onPlaying();
    }

    default void onPlayEnd() {
        onPlaybackFinished();
        onStopped();
    }

    default void onPlaybackStarted() {
    }

    default void onPlaying() {
    }

    default void onPlaybackFinished() {
    }

    default void onStopped() {
    }

    /** 释放回调 */
    default void release() {
        PlaybackCallbackDefaults.release(this);
    }
}
