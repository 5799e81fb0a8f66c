package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.fortyfivedays.mvp.entity.QjD45AllWeather;

import io.reactivex.Observable;

/** The model of the 45-day page: the 45-day weather of the current area. */
public interface MainModelContract {
    Observable<BaseResponse<QjD45AllWeather>> getWeatherData();
}
