package unnamed;

/** A download's progress as the download service follows it. */
public interface DownloadListener {

    void taskStart();

    void progress(long done, long total);

    /** The download was cancelled. */
    void onStop();

    void onResult(boolean success);
}
