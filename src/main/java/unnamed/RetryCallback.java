package unnamed;

/**
 * Click on "retry" of a page's error view.
 */
public interface RetryCallback {
    void onRetry();
}
