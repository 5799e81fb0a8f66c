package unnamed;

/** What a status view's retry buttons do: retry after an error, or after an empty answer. */
public interface RetryClickListener {

    void clickErrorRetry();

    void clickEmptyRetry();
}
