/*
 * Declares the weather module's data contract on top of BaseModel2. Two synchronous methods save
 * and read followed-city entities. The network-facing methods return RxJava Observables of
 * BaseResponse: uploading the located city, looking up an area code, fetching a city's weather
 * bundle, followed-city details and a history-today text.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.weather.main.bean.QjWeatherBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 天气模块
 */
public interface CityWeatherApi extends BaseModel2 {


    /**
     * Unlike the Observable methods below, this is synchronous and runs on the caller's thread.
     */
    void saveOrUpdateAttentionCityWeather(List<AttentionCityEntity> cityWeatherEntityList);

    List<AttentionCityEntity> querySortAttentionCityWeatherEntitys();


    /**
     * 上传定位城市
     */
    Observable<BaseResponse<String>> uploadPositionCity(RequestBody requestBody);

    /**
     * 获取城市的areaCode
     */
    Observable<BaseResponse<String>> getAreaCode(String cityName, String cityId);


    /**
     * 获取城市的天气数据
     */
    Observable<BaseResponse<QjWeatherBean>> requestWeatherGroupData(@NonNull AttentionCityEntity attentionCityEntity, String oldAreaCode);

    /**
     * 根据城市areaCode 获取关注城市信息
     *
     * @param areaCode         城市天气代码
     */
    Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(String areaCode);

    /**
     * 获取历史上的今天接口
     */
    Observable<BaseResponse<String>> requestHistoryToday();

}
