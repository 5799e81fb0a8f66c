/*
 * Receives the weather list for the home page's next few days, and the list may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.comm.common_res.entity.D45WeatherX;

import java.util.ArrayList;

/**
 * 近几日（首页 3 天）天气数据回调
 */
public interface DailyCallback {

    void onDay3ListLoaded(@Nullable ArrayList<D45WeatherX> day3List);
}
