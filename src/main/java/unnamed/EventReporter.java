package unnamed;

import com.component.statistic.api.QjStatisticApi;

/**
 * Reports a named event of a page to the app's statistics.
 */
public class EventReporter {

    public static void reportEvent(String eventName) {
        QjStatisticApi.onViewPageStart(eventName);
    }
}
