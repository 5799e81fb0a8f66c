package unnamed;

import com.comm.common_res.entity.weather.WeatherBean;
import com.comm.common_sdk.base.response.BaseResponse;
import com.module.meteorogram.mvp.entity.QjGraphicEntity;

import java.util.Map;

import io.reactivex.Observable;

/** The model of the weather-graphic page: the minute rain of a place and the graphic's images. */
public interface WeatherModel {

    Observable<BaseResponse<WeatherBean>> requestWaterForM(String areaCode, String longitude, String latitude, int isGps);

    Observable<BaseResponse<QjGraphicEntity>> requestGraphicShowerImages(String key, Map<String, String> map);
}
