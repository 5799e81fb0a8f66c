package unnamed;

/** The answer to an ad's download report: sent, shown, refused, failed or timed out. */
public interface AdReportCallback {

    void onSuccess(AdReport report, AdData ad);

    void onShow(AdReport report, AdData ad);

    void onError(AdReport report, AdData ad);

    void onFailed(String msg);

    void onTimeout();
}
