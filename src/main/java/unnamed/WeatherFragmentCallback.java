/*
 * Declares callbacks for weather-screen code. They cover location and data updates, header, banner
 * and top-bar appearance, and loading and refresh indicators. They also include scroll queries
 * that take a QjWeatherFragment as their argument.
 */
package unnamed;

import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.fragment.mvp.ui.fragment.QjWeatherFragment;

public interface WeatherFragmentCallback {
    void updateLocationSuccess(AttentionCityEntity entity);
    void onWeatherLoaded();
    void setBannerAlpha(float bannerAlpha);
    void setHeaderAlpha(float alpha);
    void setHeaderState(boolean appBarLayoutCanCollapsed, int appBarLayoutOffset);
    void scrollStateChanged(int newState);
    void showRealTimeWeather(QjRealTimeWeatherBean weatherData);
    void setTopBarColor(int color);
    void setLoadingVisible(boolean visible);

    void setLocationRefreshing(boolean b);

    int getScrollOffset(QjWeatherFragment tractQjWeatherFragment);

    void onNewsTitleVisible(boolean visible);

    boolean canScrollUp(QjWeatherFragment tractQjWeatherFragment);
}
