// Stand-in for the ad SDK's download report sender: a plain stand-in; there is no ad server, so each report is
// kept and its callback told that sending failed.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdReportManager {

    private static AdReportManager instance;

    private final List<AdReport> reports = new ArrayList<>();

    private AdReportManager() {
    }

    public static synchronized AdReportManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdReportManager();
        }
        return instance;
    }

    public synchronized void sendReport(AdReport report, AdData ad) {
        reports.add(report);
        if (report.callback != null) {
            report.callback.onFailed("no ad server");
        }
    }
}
