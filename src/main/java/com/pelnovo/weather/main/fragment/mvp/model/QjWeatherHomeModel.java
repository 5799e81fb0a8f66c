/*
 * Supplies weather data to the home screen's presenter through CityWeatherApi. Network calls go
 * through Retrofit services taken from the RepositoryManager, and city storage goes through
 * CityManager2. Most request methods call the service right away, then wrap the returned
 * Observable in Observable.just and flatten it, so subscribers receive the service stream's own
 * emissions. onDestroy clears the public Gson and Application references after the base cleanup.
 */
package com.pelnovo.weather.main.fragment.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;
import com.pelnovo.weather.main.bean.QjWeatherBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.AreaCache;
import unnamed.CityManager2;
import unnamed.CityWeatherApi;
import unnamed.Logger;
import unnamed.RepositoryManager;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherApi4;

public class QjWeatherHomeModel extends BaseModel implements CityWeatherApi {

  /**
   * The log tag is decoded once at class load and used by the city query logging below.
   */
  private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
  public Application mApplication;
  public Gson mGson;

  public QjWeatherHomeModel(RepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  /**
   * 查询天气数据
   */
  @Override
  public Observable<BaseResponse<QjWeatherBean>> requestWeatherGroupData(@NonNull AttentionCityEntity attentionCityEntity, String version) {

    // A null city makes the method return null rather than an Observable, so callers must check
    // the result before subscribing.
    if (null == attentionCityEntity) {
      return null;
    }
    // getWeather runs at call time, not at subscription, because Observable.just evaluates its
    // argument immediately. It also reads two AreaCache values at that moment, along with the
    // city's area code, position flag and version. The identity flatMap then passes the inner
    // stream's items through unchanged.
    return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi4.class).getWeather(attentionCityEntity.getAreaCode(), AreaCache.readValueSix(), AreaCache.readValueFive(), attentionCityEntity.getIsPosition(), version))
        .flatMap(new Function<Observable<BaseResponse<QjWeatherBean>>, ObservableSource<BaseResponse<QjWeatherBean>>>() {
          @Override
          public ObservableSource<BaseResponse<QjWeatherBean>> apply(@io.reactivex.annotations.NonNull Observable<BaseResponse<QjWeatherBean>> httpResult) throws Exception {
            return httpResult;
          }
        });
  }

  @Override
  public Observable<BaseResponse<String>> requestHistoryToday() {
    // Same just-then-flatten pattern with an identity function. The outer Observable emits
    // whatever requestHistoryToday's Observable emits.
    return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi.class).requestHistoryToday())
        .flatMap(new Function<Observable<BaseResponse<String>>, Observable<BaseResponse<String>>>() {
          @Override
          public Observable<BaseResponse<String>> apply(@io.reactivex.annotations.NonNull Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }

  public Observable<BaseResponse<String>> getVoiceInfo() {
    return null;
  }

  public Observable<BaseResponse<String>> requestCalendarBackground() {
    return null;
  }


  @Override
  public Observable<BaseResponse<AttentionResponse>> getAttentionCityInfo(String areaCode) {
    // The area code is URL-encoded with the one-argument URLEncoder, which form-encodes using the
    // platform default charset. For example, a space becomes "+" before the value reaches the
    // service.
    String encode = URLEncoder.encode(areaCode);
    return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi.class).getAttentionCityInfo(encode))
        .flatMap(new Function<Observable<BaseResponse<AttentionResponse>>, Observable<BaseResponse<AttentionResponse>>>() {
          @Override
          public Observable<BaseResponse<AttentionResponse>> apply(Observable<BaseResponse<AttentionResponse>> jsonObjectObservable) {
            return jsonObjectObservable;
          }
        });
  }

  @Override
  public void onDestroy() {
    // Base cleanup runs first. The two public fields are then released so this model no longer
    // holds the Application or Gson.
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }


  @Override
  public Observable<BaseResponse<String>> getAreaCode(String local, String city) {
    // Both arguments go unchanged to the service, and the identity flatMap forwards its response
    // stream.
    return Observable.just(mRepositoryManager.obtainRetrofitService(WeatherApi.class).getAreaCode(local, city))
        .flatMap(new Function<Observable<BaseResponse<String>>, Observable<BaseResponse<String>>>() {
          @Override
          public Observable<BaseResponse<String>> apply(Observable<BaseResponse<String>> baseResponseObservable) throws Exception {
            return baseResponseObservable;
          }
        });
  }

  @Override
  public Observable<BaseResponse<String>> uploadPositionCity(RequestBody jsonObject) {
    // Unlike the other requests, the service Observable is returned directly with no just/flatMap
    // wrapper.
    return mRepositoryManager.obtainRetrofitService(WeatherApi4.class).postWeatherData(jsonObject);
  }

  public Observable<BaseResponse<QjWeatherVideoBean>> requestWeatherForecastInfo() {
    return null;
  }

  public Observable<BaseResponse<String>> requestOperateConfigData(String s) {
    return null;
  }

  @Override
  public void saveOrUpdateAttentionCityWeather(List<AttentionCityEntity> weatherCompositeEntityList) {
    // Null or empty lists are ignored, so CityManager2.saveCities is only reached with at least
    // one city.
    if (null != weatherCompositeEntityList && !weatherCompositeEntityList.isEmpty()) {
      CityManager2.getInstance().saveCities(weatherCompositeEntityList);
    }
  }

  /**
   * 查询关注城市并排序
   */
  @Override
  public List<AttentionCityEntity> querySortAttentionCityWeatherEntitys() {
    // The debug message is decoded at each call and logged before the query.
    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
    Logger.debug(TAG, msg);
    List<AttentionCityEntity> cityEntities = null;
    try {
      cityEntities = CityManager2.getInstance().getAllCities();
      // Sorting only happens with two or more cities, since size greater than 1 implies the null
      // and empty checks. Collections.sort orders the returned list in place using
      // AttentionCityEntity's natural ordering.
      if (null != cityEntities && !cityEntities.isEmpty() && cityEntities.size() > 1) {
        Collections.sort(cityEntities);
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cityEntities.size());
      }
    } catch (Exception e) {
      Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
      e.printStackTrace();
    }
    return cityEntities;
  }
}
