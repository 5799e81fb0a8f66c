/*
 * Model contract that requests combined weather for a city by code and id, returning an Observable
 * of the wrapped server response.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;

import io.reactivex.Observable;

public interface WeatherGroupModel extends BaseModel2 {

    Observable<BaseResponse<QjWeatherCombinationBean>> getWeatherGroup(String cityCode, String cityId);
}
