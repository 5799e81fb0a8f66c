/*
 * Presenter for the weather home screen that links the CityWeatherApi model with the
 * CityManageView view. Location results enter through dealLocationSuccess. It stores the
 * coordinates and address parts, then requestAreaCode fetches and decodes an area code, and
 * parseAreaCode turns it into a positioned AttentionCityEntity that goes to the location manager,
 * the view and preferences. The followed-city list is read from the model's sorted store,
 * optionally merged with today's server figures, and saved back. Real-time weather is fetched per
 * city and falls back to locally built data. Requests run on the IO scheduler and deliver on the
 * main thread, and callbacks recheck mRootView before touching the view.
 */
package com.pelnovo.weather.main.fragment.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.comm.common_res.entity.event.TsLocationCityChangeEvent;
import com.comm.common_sdk.base.response.AreaCodeResponse;
import com.comm.common_sdk.base.response.AttentionResponse;
import com.comm.common_sdk.base.response.BaseResponse;
import com.zalrilor.locationservice.bean.OsLocationCityInfo;
import com.google.gson.Gson;
import com.jess.arms.mvp.BasePresenter;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjLocationCompleteEvent;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.entitys.QjRealTimeWeatherBean;
import com.pelnovo.weather.main.bean.QjAttentionEntity;
import com.pelnovo.weather.main.bean.QjWeatherBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import unnamed.AppActivityManager;
import unnamed.CityManageView;
import unnamed.CityManager2;
import unnamed.CityLocationManager;
import unnamed.CityWeatherApi;
import unnamed.DataCodec;
import unnamed.DateUtils7;
import unnamed.ImageLoader3;
import unnamed.InstallIdManager;
import unnamed.JsonParser2;
import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.PreferenceHelper;
import unnamed.RealTimeWeatherHelper;
import unnamed.RxLifecycleUtils;
import unnamed.ShareStub;
import unnamed.StringDecoder;
import unnamed.VoicePlayManager4;
import unnamed.WeatherCache;
import unnamed.WeatherCache2;
import unnamed.WeatherDataParser;
import unnamed.WeatherManager;
import unnamed.WeatherServiceFacade;
import unnamed.AreaCache;

public class QjWeatherHomePresenter extends BasePresenter<CityWeatherApi, CityManageView> {

    /**
     * These public fields are not set by the constructor, so they must be assigned from outside
     * before any request runs. mErrorHandler is handed to every ErrorHandleSubscriber, and
     * onDestroy clears all four.
     */
    public AppActivityManager mAppManager;
    /**
     * One shared Gson instance turns the upload parameter map into the JSON request body in
     * uploadPositionCity.
     */
    private final Gson mGson = new Gson();

    public RxErrorHandler mErrorHandler;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    /**
     * Only the model and view go to BasePresenter, which keeps them as mModel and mRootView.
     * mErrorHandler and mApplication still need to be set separately.
     */
    public QjWeatherHomePresenter(CityWeatherApi CityWeatherApi, CityManageView cityManageView) {
        super(CityWeatherApi, cityManageView);

    }

    /**
     * Built once from a decoded pattern when the presenter is created. getPublishTime constructs
     * its own formatter from a decoded pattern rather than reading this field.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Passes the whole map to the view and removes nothing from the model. It does nothing unless
     * the model and view are both present and the map has at least one entry.
     */
    @Deprecated
    public void deleteAttentionCitys(Map<String, AttentionCityEntity> attentionCityWeatherEntityMap) {
        if (mModel == null) {
            return;
        }
        if (mRootView == null) {
            return;
        }
        if (attentionCityWeatherEntityMap == null) {
            return;
        }
        if (attentionCityWeatherEntityMap.isEmpty()) {
            return;
        }
        mRootView.showCityMap(attentionCityWeatherEntityMap);
    }

    /**
     * Notifies the voice playback singleton of the removed city first, then the view. Storage is
     * not touched here, and both the model and view must be present.
     */
    public void deleteAttentionCity(AttentionCityEntity attentionCityWeatherEntity) {
        if (mModel == null) {
            return;
        }
        if (mRootView == null) {
            return;
        }
        if (attentionCityWeatherEntity == null) {
            return;
        }
        VoicePlayManager4.VoicePlayCompanion.getInstance().onCityDeleted(attentionCityWeatherEntity);
        mRootView.showCity(attentionCityWeatherEntity);
    }

    /**
     * Shows the sorted followed cities saved in the model. A null or empty list only ends the
     * view's loading state. An exception from the query is logged and swallowed without calling
     * hideLoading.
     */
    public void initAttentionCity() {
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mModel == null) {
            return;
        }

        try {
            List<AttentionCityEntity> dataCacheList = mModel.querySortAttentionCityWeatherEntitys();
            if (dataCacheList == null || dataCacheList.isEmpty()) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                return;
            }
            if (mRootView != null) {
                mRootView.showSavedCityList(dataCacheList);
            }
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the view is gone, and requestRealTimeData turns that into its cache
     * fallback. When the response carries realTime, that block is passed through updateNightFlag
     * with the activity, stamped with the area code, city name and current publish time, put in
     * the in-memory cache and persisted as JSON through WeatherManager. Without realTime, the bean
     * is built locally by RealTimeWeatherHelper instead. The caller has already rejected a null
     * data.
     */
    private QjRealTimeWeatherBean doRealTimeData(QjWeatherBean data, String areaCode, String cityName) {
        if (mRootView == null) {
            return null;
        }
        if (data.realTime != null) {
            QjRealTimeWeatherBean parseRealTimeWeather = WeatherDataParser.updateNightFlag(mRootView.getParentActivity(), data.realTime);
            if (parseRealTimeWeather != null) {
                parseRealTimeWeather.areaCode = areaCode;
                parseRealTimeWeather.cityName = cityName;
                parseRealTimeWeather.publishTime = getPublishTime();
            }
            // Caching and storing follow the stamping step, so both copies carry areaCode,
            // cityName and publishTime.
            WeatherCache.putBean(areaCode, parseRealTimeWeather);//缓存
            //本地存储
            WeatherManager.Companion.getInstance().saveWeather(areaCode, JsonParser2.toJson(parseRealTimeWeather));
            return parseRealTimeWeather;
        }
        return RealTimeWeatherHelper.buildRealTimeWeather(mRootView.getParentActivity(), areaCode, cityName);
    }

    /**
     * A new formatter is created on each call, so no SimpleDateFormat instance is shared between
     * calls. date2 copies date's millisecond value, so the result is simply the current moment
     * formatted with the decoded pattern.
     */
    private String getPublishTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date2 = new Date(date.getTime());
        return simpleDateFormat.format(date2);
    }

    /**
     * Fallback for every failed real-time request. It rebuilds the bean from locally held data and
     * shows it only when one could be built, so a null result leaves the view as it was.
     */
    private void doCacheRealTime(String areaCode, String cityName) {
        if (mRootView == null) {
            return;
        }
        QjRealTimeWeatherBean realTimeWeatherBean = RealTimeWeatherHelper.buildRealTimeWeather(mRootView.getParentActivity(), areaCode, cityName);
        if (realTimeWeatherBean != null) {
            mRootView.showRealTimeWeather(realTimeWeatherBean);
        }
    }

    /**
     * Compares the incoming entity with the stored default city and, unless it returns early,
     * posts QjLocationCompleteEvent. It returns early in two cases: the default city has the same
     * area code and isDefault is 1, or it has the same area code while CityManager2 already
     * reports a positioned default. Every other path, including a missing default city or a
     * different area code, only logs and then posts the event. Nothing is written to storage here.
     */
    private void insertOrReplacePositionAttentionCity(@NonNull AttentionCityEntity attentionCityEntity) {
        AttentionCityEntity defaultCity, cityWeatherEntity;

        Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // @NonNull is an annotation only and is not enforced at runtime, so a null argument is
        // still possible and ends the method before any lookup.
        if (attentionCityEntity == null) {
            return;
        }
        cityWeatherEntity = CityManager2.getInstance().getCityByAreaCode(attentionCityEntity.getAreaCode());
        defaultCity = CityManager2.getInstance().getDefaultCity();
        // The cache refresh comes after both lookups, so cityWeatherEntity and defaultCity reflect
        // the cache as it was before the refresh.
        CityManager2.getInstance().refreshCache();
        //根据areaCode判断城市是否加关注了
        if (cityWeatherEntity == null) {
            //新数据
            Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (defaultCity != null) {
            Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(defaultCity.getAreaCode())) {
                if (defaultCity.getAreaCode().equals(attentionCityEntity.getAreaCode())) {
                    //是否默认城市没有变化，不需要更新默认城市
                    if (1 == defaultCity.getIsDefault()) {
                        //默认城市，不变
                        Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    } else {
                        // Example: the default city and the incoming entity share an area code,
                        // isDefault is 0, and isPositionDefault returns true, so the method
                        // returns without posting the completion event.
                        if (CityManager2.getInstance().isPositionDefault()) {
                            //已经有了默认的定位城市了，该城市不更新
                            Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                    }
                } else {
                    //另一个城市的更新
                    if (1 == defaultCity.getIsDefault()) {
                        //默认城市
                        Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A default city with a different area code only logs here. The
                        // getInsertFrom call's result is not kept.
                        if ((1 != defaultCity.getDefaultCityFrom())) {
                            defaultCity.getInsertFrom();
                        }
                    } else {
                        //非默认城市
                        if (defaultCity.getInsertFrom() == 0) {
                            Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        } else {
            Logger.debug(TAG, TAG+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + attentionCityEntity.getIsDefault());
        //发布定位完成事件
        EventBus.getDefault().post(new QjLocationCompleteEvent());
    }

    /**
     * Merges today's server entries into the cities in the map. Each server entry is matched by
     * areaCode, and its figures are copied in only when its date parses to the same day as now.
     * The updated cities go into the LinkedHashSet first, followed by every remaining map value.
     * Because the updated objects are the ones held in the map, adding them again changes nothing.
     * Example: map {A, B, C} with a today entry only for B gives B first, then A and C in map
     * order, before sorting.
     */
    private List<AttentionCityEntity> parseAttentionCityWeathers(@Nullable List<QjAttentionEntity> reportEntityList, @NonNull Map<String, AttentionCityEntity> attentionCityWeatherEntityMap) {
        LinkedHashSet<AttentionCityEntity> tempTreeSet = new LinkedHashSet<>();
        Date sysDate = DateUtils7.getNowDate();
        if (reportEntityList != null && reportEntityList.isEmpty() == false) {
            for (QjAttentionEntity qjAttentionEntity : reportEntityList) {
                if (qjAttentionEntity == null) {
                    continue;
                }
                AttentionCityEntity cityWeatherEntity = attentionCityWeatherEntityMap.get(qjAttentionEntity.areaCode);
                if (cityWeatherEntity == null) {
                    continue;
                }
                String date = qjAttentionEntity.getDate();
                Date date1 = DateUtils7.parseDate(qjAttentionEntity.date);
                if (DateUtils7.isSameDay(sysDate, date1)) {
                    // The values are turned into text by concatenation because the entity stores
                    // temperatures as strings.
                    cityWeatherEntity.setLowestTemperature("" + qjAttentionEntity.getTemperMin());
                    cityWeatherEntity.setHighestTemperature("" + qjAttentionEntity.getTemperMax());
                    cityWeatherEntity.setWeatherDate("" + qjAttentionEntity.getDate());
                    // Only dates longer than 10 characters are cut down to their first 10
                    // characters, so a 19-character timestamp yields its leading 10 characters. A
                    // date of exactly 10 characters leaves the field unchanged.
                    if (false == TextUtils.isEmpty(date) && 10 < date.length()) {
                        cityWeatherEntity.setWeatherInfoYYYYMMDD(date.substring(0, 10));
                    }
                    cityWeatherEntity.setSkyCondition(qjAttentionEntity.getSkyConValue());
                    cityWeatherEntity.setSunRiseTime(qjAttentionEntity.getSunrise());
                    cityWeatherEntity.setSunSetTime(qjAttentionEntity.getSunset());
                    tempTreeSet.add(cityWeatherEntity);
                }
            }
        }
        //长度不一致，缓存中没有去的直接写缓存数据
        try {
            // Cities without a matching or same-day server entry keep their cached values but are
            // still returned and saved, so the list never shrinks because of the server reply.
            Collection<AttentionCityEntity> attentionCityEntities = attentionCityWeatherEntityMap.values();
            for (AttentionCityEntity acEntity : attentionCityEntities) {
                if (acEntity == null) {
                    continue;
                }
                tempTreeSet.add(acEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null is returned only when the map held no non-null entity. The caller passes that null
        // directly to showCityList.
        if (tempTreeSet.isEmpty()) {
            return null;
        } else {
            List<AttentionCityEntity> qjAttentionEntities = new ArrayList<>(tempTreeSet);
            if (qjAttentionEntities.isEmpty()) {
                return null;
            }
            // Sorting uses AttentionCityEntity's natural ordering. The sorted list is saved before
            // it is returned, so the stored order matches what the view receives.
            Collections.sort(qjAttentionEntities);
            if (mModel != null) {
                //保存到本地数据库
                mModel.saveOrUpdateAttentionCityWeather(qjAttentionEntities);
            }
            return qjAttentionEntities;
        }

    }

    /**
     * Builds the positioned city from the location and the decoded area code. insertFrom is set to
     * 0, isPosition to 1, and the name to the district, while the area code, parent code and
     * cityType 4 are set only when awBean exists. The detail address prefers the AOI name, then
     * the POI name, then the street. The sequence is: reset ShareStub, post the city-change event,
     * update the global location, update the view, then save the area code.
     */
    private void parseAreaCode(OsLocationCityInfo dto, AreaCodeResponse awBean) {
        if (dto == null) {
            return;
        }
        if (mRootView == null) {
            return;
        }

        //关注城市信息
        AttentionCityEntity cityWeatherEntity = new AttentionCityEntity();
        if (awBean != null) {
            cityWeatherEntity.setAreaCode(awBean.areaCode); //区县编码
            cityWeatherEntity.setParentAreaCode(awBean.parentAreaCode);
            cityWeatherEntity.setCityType(4);   //区县4
        }
        cityWeatherEntity.setInsertFrom(0);
        cityWeatherEntity.setIsPosition(1);
        cityWeatherEntity.setDistrict(dto.getDistrict());
        cityWeatherEntity.setCity(dto.getCity());
        cityWeatherEntity.setReset(dto.isReset());
        cityWeatherEntity.setCityName(dto.getDistrict());      //location district，如闵行区
        String detailAddress = "";
        if (false == TextUtils.isEmpty(dto.getAoiName())) {
            detailAddress = dto.getAoiName();
        } else if (false == TextUtils.isEmpty(dto.getPoiName())) {
            detailAddress = dto.getPoiName();
        } else {
            detailAddress = dto.getStreet();
        }
        cityWeatherEntity.setDetailAddress(detailAddress);

        ShareStub.INSTANCE.reset();
        if (awBean != null) {
            //定位城市变化事件

            EventBus.getDefault().post(new TsLocationCityChangeEvent(awBean.areaCode, dto.getCity()));
        }
        //更换全局定位数据
        CityLocationManager.getInstance().onLocationComplete(cityWeatherEntity);
        // The global location update above has already happened. Only the view update and the
        // preference write below depend on the view still being attached.
        if (null == mRootView) {
            return;
        }
        mRootView.updateLocationSuccess(cityWeatherEntity);

        //保存区域码
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        // Stored under a decoded key. If awBean was null, the stored value is the entity's unset
        // area code.
        preferenceHelper.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cityWeatherEntity.getAreaCode());
        if (false == TextUtils.isEmpty(dto.getAoiName())) {
            dto.getDistrict();
            dto.getAoiName();
        } else if (false == TextUtils.isEmpty(dto.getPoiName())) {
            dto.getDistrict();
            dto.getPoiName();
        } else {
            dto.getDistrict();
            dto.getStreet();
        }
    }

    /**
     * Stores the time of this fix under a decoded key. It writes the longitude, latitude, address
     * and district into AreaCache, passes the latitude to setDeviceId and the longitude to
     * setToken, and then starts the area-code lookup. A null dto stops everything before any
     * write.
     */
    public void dealLocationSuccess(OsLocationCityInfo dto) {
        if (null == dto) {
            return;
        }
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        preferenceHelper.putLong(key, System.currentTimeMillis());

        AreaCache.writeValueSix(dto.getLongitude());//lon1 经度
        AreaCache.writeValueFive(dto.getLatitude()); //lat1 纬度

        AreaCache.writeValueOne(dto.getAddress());//location address
        AreaCache.writeValueFour(dto.getDistrict()); //location district，如：闵行区
        AppPreferences.getInstance().setDeviceId(dto.getLatitude());
        AppPreferences.getInstance().setToken(dto.getLongitude());
        requestAreaCode(dto);
    }

    /**
     * dto is read before the request is sent, so it must be non-null when this is called directly.
     * RetryWithDelay(1, 1) resubscribes once after a one-second delay on error. Every failure path
     * ends in updateLocationFailure: an error, a null or unsuccessful response, empty data, an
     * unparsable area code, or an exception in parseAreaCode. This chain is not bound to the
     * view's lifecycle.
     */
    public void requestAreaCode(OsLocationCityInfo dto) {
        if (null == mModel) {
            return;
        }
        String lon1 = dto.getLongitude(); //lon1 经度
        String lat1 = dto.getLatitude(); //lat1 纬度
        mModel.getAreaCode(lon1, lat1)
                .subscribeOn(Schedulers.io())//发送在I/O线程
                .retryWhen(new RetryWithDelay(1, 1))//网络错误重试后台操作
                .observeOn(AndroidSchedulers.mainThread())//在UI线程中显示结果
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so that the shared RxErrorHandler sees the
                        // error before the view is told that location failed.
                        super.onError(t);
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + t.toString());
                        if (mRootView != null) {
                            mRootView.updateLocationFailure();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response == null) {
                            if (mRootView != null) {
                                mRootView.updateLocationFailure();
                            }
                            return;
                        }
                        if (response.isSuccess() == false) {
                            if (mRootView != null) {
                                mRootView.updateLocationFailure();
                            }
                            return;
                        }
                        String paramArgs = response.getData();
                        if (dto != null && false == TextUtils.isEmpty(paramArgs)) {
                            // The payload arrives encoded and must go through DataCodec.decode
                            // before WeatherDataParser can read the area code from it.
                            paramArgs = DataCodec.decode(paramArgs);
                            AreaCodeResponse awBean = WeatherDataParser.parseAreaCode(QjMainApp.getContext(), paramArgs);
                            if (awBean == null) {
                                if (mRootView != null) {
                                    mRootView.updateLocationFailure();
                                }
                                return;
                            }
                            // If parseAreaCode throws partway, any events, location updates or
                            // view calls it already made remain in effect even though failure is
                            // then reported.
                            try {
                                parseAreaCode(dto, awBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mRootView != null) {
                                    mRootView.updateLocationFailure();
                                }
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.updateLocationFailure();
                            }
                        }
                    }
                });
    }

    /**
     * 读取排序后的缓存关注城市并刷新列表
     */
    public void requestSortCacheAttentionCityDatas() {
        // Serves as the fallback for every failure path in requestAttentionCityInfo, so the menu
        // still shows the stored cities when the network refresh fails.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (null == mModel) {
            return;
        }
        if (null == mRootView) {
            return;
        }
        //循环遍历城市结构
        List<AttentionCityEntity> attentionCityEntityList = mModel.querySortAttentionCityWeatherEntitys();
        // A null list leaves the view unchanged. An empty list is still passed to showCityList.
        if (attentionCityEntityList == null) {
            return;
        }

        for (AttentionCityEntity entity : attentionCityEntityList) {
            if (entity == null) {
                continue;
            }
            String weatherDate = entity.getWeatherDate();
            // This is the same trimming rule parseAttentionCityWeathers uses: only a weatherDate
            // longer than 10 characters has its first 10 characters copied into the day field.
            if (false == TextUtils.isEmpty(weatherDate) && 10 < weatherDate.length()) {
                entity.setWeatherInfoYYYYMMDD(weatherDate.substring(0, 10));
            }
        }
        //刷新关注城市菜单
        mRootView.showCityList(attentionCityEntityList);

    }

    /**
     * 批量获取关注城市今天的天气数据
     */
    public void requestAttentionCityInfo() {
        // Builds one request string from every followed city's area code, joined by a decoded
        // separator, plus a map from area code to entity that is used to merge the reply. It hides
        // loading and stops when nothing is stored. If two cities share an area code, the map
        // keeps the later entity while the string lists the code twice. Every unsuccessful outcome
        // falls back to requestSortCacheAttentionCityDatas.
        if (null == mModel) {
            return;
        }

        List<AttentionCityEntity> attentionCityEntityList = mModel.querySortAttentionCityWeatherEntitys();
        if (!(attentionCityEntityList != null && !attentionCityEntityList.isEmpty())) {
            if (mRootView != null) {
                mRootView.hideLoading();
            }
            return;
        }
        // The weather service facade is initialised with the application, so mApplication must
        // already be set.
        WeatherServiceFacade.INSTANCE.initService(mApplication);
        final List<String> areaCodeList = new ArrayList<>();
        final Map<String, AttentionCityEntity> attentionCityWeatherEntityMap = new HashMap<>();

        //循环遍历城市结构
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.setLength(0);
        boolean isFirst = true;
        for (AttentionCityEntity entity : attentionCityEntityList) {
            if (entity == null) {
                continue;
            }
            // The concatenation turns a null code into the text null, so only an empty code
            // reaches the early return. That return abandons the whole request without hiding
            // loading.
            String areaCode = entity.getAreaCode() + "";
            if (TextUtils.isEmpty(areaCode)) {
                return;
            }
            // The isFirst flag places the separator only between codes. For example, codes A, B
            // and C give A, separator, B, separator, C.
            if (isFirst) {
                isFirst = false;
            } else {
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            stringBuffer.append(areaCode);
            areaCodeList.add(areaCode);
            attentionCityWeatherEntityMap.put(areaCode, entity);
        }
        String paramArgs = stringBuffer.toString();
        if (TextUtils.isEmpty(paramArgs)) {
            return;
        }
        // Unlike the area-code request, this chain has no retry and is bound to the view's
        // lifecycle through RxLifecycleUtils.bindView.
        mModel.getAttentionCityInfo(paramArgs)
                .subscribeOn(Schedulers.io())//发送在I/O线程
                .observeOn(AndroidSchedulers.mainThread())//显示在UI线程
                .compose(RxLifecycleUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AttentionResponse>>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + t.getLocalizedMessage());
                        requestSortCacheAttentionCityDatas();
                    }

                    @Override
                    public void onNext(BaseResponse<AttentionResponse> response) {
                        if (response == null) {
                            requestSortCacheAttentionCityDatas();
                            return;
                        }
                        if (response.isSuccess() == false) {
                            requestSortCacheAttentionCityDatas();
                            return;
                        }
                        AttentionResponse dataResponse = response.getData();
                        if (dataResponse == null) {
                            requestSortCacheAttentionCityDatas();
                            return;
                        }
                        // Only the today part of the reply is decoded and parsed. Its merged
                        // result replaces the menu and may be null when no city was collected.
                        String todayJson = DataCodec.decode(dataResponse.today);
                        List<QjAttentionEntity> atEntities = WeatherDataParser.parseAttentionList(QjMainApp.getContext(), todayJson);
                        //对城市进行实时更新
                        List<AttentionCityEntity> attentionCityEntityList = parseAttentionCityWeathers(atEntities, attentionCityWeatherEntityMap);

                        if (mRootView != null) {
                            mRootView.showCityList(attentionCityEntityList);
                        }
                    }
                });
    }

    /**
     * Fetches today's history payload, decodes it and hands it to WeatherCache2.postEvent. A null
     * response is thrown into the catch block and only printed, and errors are logged after the
     * shared handler runs. No failure reaches the view.
     */
    public void requestHistoryToday() {
        if (null == mModel) {
            return;
        }
        mModel.requestHistoryToday()
                .subscribeOn(Schedulers.io())//发送在I/O线程
                .retryWhen(new RetryWithDelay(1, 1))//网络错误重试后台操作
                .observeOn(AndroidSchedulers.mainThread())//在UI线程中显示结果
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + t.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<String> response) {
                        try {
                            if (null == response) {
                                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            String paramArgs = response.getData();
                            paramArgs = DataCodec.decode(paramArgs);
                            WeatherCache2.postEvent(paramArgs);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The city name prefers the district and uses the stored city name only when the district is
     * empty. On success the response is turned into a bean by doRealTimeData and shown. All other
     * outcomes fall back to doCacheRealTime: an error, a null response, null data, a null bean, an
     * exception, an unsuccessful response, or a detached view. That fallback itself does nothing
     * when mRootView is null.
     */
    public void requestRealTimeData(AttentionCityEntity attentionCityEntity, String paramArgs1) {
        if (null == mModel) {
            return;
        }
        if (attentionCityEntity == null) {
            return;
        }
        final String areaCode = attentionCityEntity.getAreaCode();
        final String cityName = false == TextUtils.isEmpty(attentionCityEntity.getDistrict()) ? attentionCityEntity.getDistrict() : attentionCityEntity.getCityName();
        mModel.requestWeatherGroupData(attentionCityEntity, paramArgs1).retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(Schedulers.io())//发送在I/O线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QjWeatherBean>>(mErrorHandler) {
                    // super.onError is not called here, so the shared RxErrorHandler is not
                    // invoked for this request. The error only triggers the cache fallback.
                    @Override
                    public void onError(Throwable t) {
                        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        doCacheRealTime(areaCode, cityName);
                    }

                    @Override
                    public void onNext(BaseResponse<QjWeatherBean> response) {
                        if (response == null) {
                            doCacheRealTime(areaCode, cityName);
                            return;
                        }
                        if (mRootView != null) {
                            if (response.isSuccess()) {
                                try {
                                    QjWeatherBean data = response.getData();
                                    if (data == null) {
                                        // Throwing here sends control to the catch block below, so
                                        // a missing payload follows the same cache fallback as a
                                        // parse failure.
                                        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    QjRealTimeWeatherBean realTimeWeatherBean = doRealTimeData(data, areaCode, cityName);
                                    if (realTimeWeatherBean == null) {
                                        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    if (mRootView != null) {
                                        mRootView.showRealTimeWeather(realTimeWeatherBean);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    doCacheRealTime(areaCode, cityName);
                                }

                            } else {
                                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                doCacheRealTime(areaCode, cityName);
                            }
                            return;
                        }
                        doCacheRealTime(areaCode, cityName);
                    }
                });

    }

    /**
     * Sends the install id, the three string arguments and the city's area code as a JSON body
     * under decoded keys and decoded media type. It requires the model, the view and
     * mErrorHandler, so after onDestroy it returns early. The response is ignored, and errors go
     * only to the subscriber's default handling. The request is bound to the view's lifecycle.
     */
    public void uploadPositionCity(@NonNull AttentionCityEntity attentionCityEntity, @NonNull String firstField, @NonNull String secondField, @NonNull String extraField) {
        Logger.debug("", StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (attentionCityEntity == null) {
            return;
        }
        if (mModel == null || mRootView == null || mErrorHandler == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), InstallIdManager.getInstallId(QjMainApp.getContext()));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstField);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondField);
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), attentionCityEntity.getAreaCode());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraField);
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), mGson.toJson(params));
        mModel.uploadPositionCity(requestBody)
                .subscribeOn(Schedulers.io())//发送在I/O线程
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                    }
                });
    }

    /**
     * The base teardown runs first, then the references that were set from outside are dropped. A
     * later uploadPositionCity call stops at its mErrorHandler check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
