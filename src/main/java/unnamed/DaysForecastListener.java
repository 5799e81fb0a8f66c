package unnamed;

import androidx.annotation.Nullable;

import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.main.bean.QjDays16Bean;

import java.util.ArrayList;

public interface DaysForecastListener {
    void onForecastLoaded(@Nullable ArrayList<D45WeatherX> eightDaysWeatherXList, @Nullable QjDays16Bean eighteenDayBean);

    void onForecastFailed(@Nullable ArrayList<D45WeatherX> eightDaysWeatherXList, @Nullable QjDays16Bean eighteenDayBean);
}
