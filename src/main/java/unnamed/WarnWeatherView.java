/*
 * View contract that receives a list of weather warning push entities.
 */
package unnamed;

import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;

import java.util.List;

public interface WarnWeatherView extends BaseView {
    void setAlertWarnCollection(List<QjWarnWeatherPushEntity> alertWarnCollection);
}
