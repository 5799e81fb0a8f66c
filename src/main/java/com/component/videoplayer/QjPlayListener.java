package com.component.videoplayer;

/**
 * Hears a {@link QjQSVideoView}: its play status (QjQSVideoView.STATE_*), its window mode
 * (QjQSVideoView.MODE_*) and its events (QjQSVideoView.EVENT_*).
 */
public interface QjPlayListener {

    void onStatus(int status);

    void onMode(int mode);

    void onEvent(int what, Integer... extra);
}
