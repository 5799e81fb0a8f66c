/*
 * Supplies data for the weather screen's presenter through WeatherModelContract. Requests go to
 * Retrofit services obtained from the RepositoryManager. getAreaCode and requestWeatherGroupData
 * use the same just-then-flatten pattern as the home model. The upload, news and minutely rain
 * calls return the service Observable directly. onDestroy drops the public Gson and Application
 * references after the base cleanup.
 */
package com.pelnovo.weather.main.fragment.mvp.model;

import android.app.Application;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.weather.main.bean.QjWeatherBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.RequestBody;

import unnamed.AreaCache;
import unnamed.ConfigResponse;
import unnamed.RepositoryManager;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherApi2;
import unnamed.WeatherApi4;
import unnamed.WeatherModelContract;

public class QjWeatherModel extends BaseModel implements WeatherModelContract {

  public Gson mGson;
  public Application mApplication;

  public QjWeatherModel(RepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  public Observable<BaseResponse<String>> getAreaCode(String local, String city) {
    // The service call happens when this method runs. The identity flatMap then forwards that
    // call's stream to subscribers.
    return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi.class).getAreaCode(local, city))
        .flatMap(new Function<Observable<BaseResponse<String>>, Observable<BaseResponse<String>>>() {
          @Override
          public Observable<BaseResponse<String>> apply(Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }

  public Observable<BaseResponse<QjWeatherBean>> requestWeatherGroupData(@NonNull AttentionCityEntity attentionCityEntity, String version) {
    // A null city returns null instead of an Observable, so callers must not subscribe blindly.
    if (null == attentionCityEntity) {
      return null;
    }
    // Sends the city's area code and position flag, two values read from AreaCache at call time,
    // and the version string. The inner stream is flattened unchanged.
    return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi4.class).getWeather(attentionCityEntity.getAreaCode(), AreaCache.readValueSix(), AreaCache.readValueFive(), attentionCityEntity.getIsPosition(), version))
        .flatMap(new Function<Observable<BaseResponse<QjWeatherBean>>, ObservableSource<BaseResponse<QjWeatherBean>>>() {
          @Override
          public ObservableSource<BaseResponse<QjWeatherBean>> apply(@NonNull Observable<BaseResponse<QjWeatherBean>> httpResult) throws Exception {
            return httpResult;
          }
        });
  }

  public Observable<BaseResponse<String>> uploadPositionCity(RequestBody jsonObject) {
    // Posts the request body as given, with no wrapping of the returned stream.
    return mRepositoryManager.obtainRetrofitService(WeatherApi4.class).postWeatherData(jsonObject);
  }

  public Observable<BaseResponse<ConfigResponse>> requestFlipperNews() {
    // Returns the WeatherApi4 getInformation stream directly, typed as a ConfigResponse.
    return mRepositoryManager.obtainRetrofitService(WeatherApi4.class).getInformation();

  }

  public Observable<BaseResponse<QjWeatherBean>> requestMinutelyRain(String longitude, String latitude, String areaCode, int days) {
    // A key string is decoded on each call and passed as the final argument after the coordinates,
    // area code and day count.
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
    return mRepositoryManager.obtainRetrofitService(WeatherApi2.class).fetchWeather(longitude, latitude, areaCode, days, key);
  }

  public Observable<BaseResponse<String>> getCesuanList() {
    return null;
  }

  public Observable<BaseResponse<String>> requestVideoData(int page, int days) {
    return null;
  }

  public Observable<BaseResponse<String>> textToAudio(RequestBody jsonObject) {
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy so the base class finishes before these public references are
    // cleared.
    this.mGson = null;
    this.mApplication = null;
  }
}
