/*
 * Callbacks through which city-management logic reports to a screen: saved and listed cities, a
 * single city, the location outcome, real-time weather, the end of loading and the hosting
 * Activity.
 */
package unnamed;

import android.app.Activity;

import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;

import java.util.List;
import java.util.Map;

public interface CityManageView extends BaseView {

    @Deprecated
    void showCityMap(Map<String, AttentionCityEntity> cityMap);

    void showCity(AttentionCityEntity city);

    void showSavedCityList(List<AttentionCityEntity> cityList);

    void updateLocationSuccess(AttentionCityEntity locationCity);

    void updateLocationFailure();

    void showCityList(List<AttentionCityEntity> cityList);

    void showRealTimeWeather(QjRealTimeWeatherBean realTimeWeatherBean);

    void hideLoading();

    Activity getParentActivity();
}
