package unnamed;

import android.content.Context;

/** What the download service is asked to fetch: the file's address, and where and under which title to keep it. */
public class DownloadInfo {

    private final Context context;
    private final String url;
    private String title;
    private String directory;

    public DownloadInfo(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDirectory() {
        return directory;
    }
}
