/*
 * Builds RxJava request observables for weather detail data through Retrofit services obtained
 * from the repository manager. Two methods call the same get45DayWeather endpoint with a key
 * decoded from two byte arrays. getWeather15DayList also sends coordinates and a position flag
 * taken from the stored city record. getYjData returns the GanZiService response for a city id
 * unchanged. onDestroy clears the Gson and Application references.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.comm.common_sdk.base.response.WeatherResponseContent;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.weather.business.weatherdetail.bean.QjGanZiBean;
import com.pelnovo.weather.main.bean.QjWeather45DayBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import unnamed.GanZiService;
import unnamed.AreaCache;
import unnamed.WeatherApi4;
import unnamed.StringDecoder;
import unnamed.CityManager;
import unnamed.WeatherApi7;
import unnamed.IRepositoryManager;

public class QjWeatherDetailModel extends BaseModel implements WeatherApi7 {
    /**
     * Both public fields are set to null in onDestroy, and nothing in this class assigns them.
     */
    public Application mApplication;
    public Gson mGson;

    public QjWeatherDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Despite its name, this requests the 45-day endpoint with empty latitude and longitude and
     * position flag 0. Those are the same arguments getWeather15DayList sends for an unknown or
     * non-located city.
     */
    public Observable<BaseResponse<QjWeather45DayBean>> getWeather24HourList(String cityId) {
        byte[] encoded = new byte[]{};
        byte[] cipherKey = new byte[]{};
        String key = StringDecoder.decode(encoded, cipherKey);

        // Observable.just wraps the service observable and the identity flatMap subscribes to it,
        // so subscribers receive the service's responses directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi4.class)
                .get45DayWeather(cityId, "", "", 0, key))
                .flatMap(new Function<Observable<BaseResponse<QjWeather45DayBean>>, ObservableSource<BaseResponse<QjWeather45DayBean>>>() {

                    @Override
                    public ObservableSource<BaseResponse<QjWeather45DayBean>> apply(Observable<BaseResponse<QjWeather45DayBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<BaseResponse<QjWeather45DayBean>> getWeather15DayList(String cityId) {
        // The lookup decides whether coordinates are sent; a null result leaves isPos at 0 and
        // both coordinates empty.
        AttentionCityEntity attentionCityEntity = CityManager.getInstance().findCity(cityId);
        byte[] encoded = new byte[]{};
        byte[] cipherKey = new byte[]{};
        String key = StringDecoder.decode(encoded, cipherKey);
        String currentLng = "";
        String currentLat = "";
        int isPos = 0;
        if (attentionCityEntity != null) {
            isPos = attentionCityEntity.getIsPosition();
            // only the located city (1) sends the cached area values
            if (1 == isPos) {
                // Latitude comes from readValueSix and longitude from readValueFive, and the call
                // below passes latitude before longitude.
                currentLat = AreaCache.readValueSix();
                currentLng = AreaCache.readValueFive();
            } else {
                currentLat = "";
                currentLng = "";
            }
        }
        return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi4.class)
                .get45DayWeather(cityId, currentLat, currentLng, isPos, key))
                .flatMap(new Function<Observable<BaseResponse<QjWeather45DayBean>>, ObservableSource<BaseResponse<QjWeather45DayBean>>>() {

                    @Override
                    public ObservableSource<BaseResponse<QjWeather45DayBean>> apply(Observable<BaseResponse<QjWeather45DayBean>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    public Observable<BaseResponse<QjGanZiBean>> getYjData(String cityId) {
        GanZiService ganZiService = mRepositoryManager.obtainRetrofitService(GanZiService.class);
        return ganZiService.fetchGanZi(cityId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared after the base teardown, so they read null once the model is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    public Observable<BaseResponse<WeatherResponseContent>> getRealTimeWeather(AttentionCityEntity attentionCityEntity) {
        return null;
    }
}
