package unnamed;

/** What the video of an ad network's video ad tells: ready (with its length), started, paused, completed, failed. */
public interface VideoAdListener {

    void onVideoReady(long durationMillis);

    void onVideoStart(AdSlot slot);

    void onVideoPause();

    void onVideoComplete(AdSlot slot);

    void onVideoError(int code, String message);
}
