package unnamed;

/**
 * End of a news list's first load.
 */
public interface DataLoadListener {
    void onLoadFinished();
}
