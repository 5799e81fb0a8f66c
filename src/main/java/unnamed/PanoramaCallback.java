package unnamed;

/**
 * End of the ad shown before a panorama page: watched through (onComplete) or closed (onCancel).
 */
public interface PanoramaCallback {
    void onComplete();

    void onCancel();
}
