// Stand-in for the ad aggregator's report upload (the ad loaders' error and event reports): a plain stand-in that
// keeps the reports in memory and sends nothing.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    private final String reportId = UUID.randomUUID().toString();
    private final List<String> reports = new ArrayList<>();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public String getReportId() {
        return reportId;
    }

    public synchronized void report(AdSlot slot, String type, String extra, String reportId, String message) {
        reports.add(type + " " + (slot != null ? slot.positionId : "") + " " + reportId + " " + extra + " " + message);
    }
}
