package unnamed;

import androidx.annotation.Nullable;

import com.comm.common_res.entity.D45WeatherX;
import com.pelnovo.weather.main.bean.QjDays16Bean;

import java.util.ArrayList;

/**
 * 逐日天气数据回调
 */
public interface Days16Callback {

    /**
     * 加载成功
     */
    void onDays16Loaded(@Nullable ArrayList<D45WeatherX> dailyForecasts,@Nullable QjDays16Bean qjDays16Bean);

    /**
     * 加载失败
     */
    void onDays16Failed(@Nullable ArrayList<D45WeatherX> dailyForecasts,@Nullable QjDays16Bean qjDays16Bean);
}
