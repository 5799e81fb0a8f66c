package unnamed;

/** Told when a video download ends: the file's path, or why it failed. */
public interface DownloadCallback extends VideoDownListener {

    void onComplete(String path);

    void onError(String message);
}
