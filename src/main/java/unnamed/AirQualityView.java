/*
 * View contract for air-quality screens: receives a collection with its total count and four
 * refresh-mode flags, and exposes its host Activity.
 */
package unnamed;

import android.app.Activity;

import com.pelnovo.weather.business.airquality.bean.QjAirQualityCollection;

public interface AirQualityView extends BaseView {
    void setAirQualityCollection(QjAirQualityCollection airQualityCollection, int totalCount, boolean isRefresh, boolean isLoadmore, boolean isPullToRefresh, boolean isScrollRefresh);

    Activity getActivity();
}
