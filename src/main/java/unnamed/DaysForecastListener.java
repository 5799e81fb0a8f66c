/*
 * Callback pair for delivering daily forecast results. Both methods take the same possibly-null
 * list and bean, so implementers must handle either argument being null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.main.bean.QjDays16Bean;

import java.util.ArrayList;

public interface DaysForecastListener {
    void onDay2ListLoaded(@Nullable ArrayList<D45WeatherX> eightDaysWeatherXList, @Nullable QjDays16Bean eighteenDayBean);

    void onDay15ListLoaded(@Nullable ArrayList<D45WeatherX> eightDaysWeatherXList, @Nullable QjDays16Bean eighteenDayBean);
}
