/*
 * View contract for hourly weather: the presenter hands it a list of hourly entries to display and
 * can ask for its host Activity.
 */
package unnamed;

import android.app.Activity;

import com.pelnovo.weather.main.bean.QjHours72Bean;

import java.util.List;

public interface HourlyWeatherView extends BaseView {

    void show24HourData(List<QjHours72Bean.HoursEntity> hourList);

    /**
     * 获得当前的Activity
     *
     * @return activity
     */
    Activity getActivity();
}
