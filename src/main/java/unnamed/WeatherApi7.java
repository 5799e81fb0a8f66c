package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.main.bean.QjWeather45DayBean;

import io.reactivex.Observable;

/**
 * 天气模块
 */
public interface WeatherApi7 extends BaseModel2 {


    /**
     * 根据城市areaCode 获取天气列表
     *
     * @param areaCode         城市天气代码
     */
    Observable<BaseResponse<QjWeather45DayBean>> getWeather15DayList(String areaCode);

}
