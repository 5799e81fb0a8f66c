/*
 * A mutable holder: public fields with one setter each and no validation, so a field can be set
 * either directly or through its setter. Each URL field is a single String, and the caller decides
 * how several URLs are packed into one.
 */
package unnamed;

/** The report of an ad's download: what is downloaded and the report URLs of its events, with whom to tell. */
public class AdReport {
    public String downloadMd5;
    public String downloadUrl;
    public String deepLink;
    public String showUrls;
    public String clickUrls;
    public String installUrls;
    public String downloadUrls;
    public String openUrls;
    public String finishUrls;
    public String startUrls;
    /**
     * Receives the report's outcome through AdReportCallback; it is null until setCallback is
     * called or the field is assigned.
     */
    public AdReportCallback callback;

    public void setDownloadMd5(String downloadMd5) {
        this.downloadMd5 = downloadMd5;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setShowUrls(String showUrls) {
        this.showUrls = showUrls;
    }

    public void setClickUrls(String clickUrls) {
        this.clickUrls = clickUrls;
    }

    public void setInstallUrls(String installUrls) {
        this.installUrls = installUrls;
    }

    public void setDownloadUrls(String downloadUrls) {
        this.downloadUrls = downloadUrls;
    }

    public void setOpenUrls(String openUrls) {
        this.openUrls = openUrls;
    }

    public void setFinishUrls(String finishUrls) {
        this.finishUrls = finishUrls;
    }

    public void setStartUrls(String startUrls) {
        this.startUrls = startUrls;
    }

    /**
     * The setters return void, so they cannot be chained the way OsAdRequestParams' setters are
     * chained in AdPreloadManager.
     */
    public void setCallback(AdReportCallback callback) {
        this.callback = callback;
    }
}
