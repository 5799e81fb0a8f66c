/*
 * Callbacks a weather home screen offers its logic: refresh completion, 2-day and 16-day forecast
 * lists, setting and reading real-time weather, bottom margin and status views, plus area code,
 * publish time and Activity.
 */
package unnamed;

import android.app.Activity;

import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;

import java.util.List;

public interface WeatherHomeView extends BaseView {

    void refreshFinish(boolean isSuccess);

    void initWeather2DayList(List<D45WeatherX> list);

    void initWeather16DayList(List<D45WeatherX> list, boolean b);

    void setBottomMargin(boolean isShow);

    void setRealTimeWeatherBean(QjRealTimeWeatherBean qjWeatherDbBean);

    QjRealTimeWeatherBean getRealTimeWeatherBean();

    String getAreaCode();
    String getPublishTime();

    Activity getActivity();

    void showStatusView(List<D45WeatherX> weatherItemBean);
}
