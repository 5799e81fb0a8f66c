/*
 * Loads the air quality screen data for one city and hands it to the view as a
 * QjAirQualityCollection. getWeatherGroup asks the model for the combined response, retries once,
 * works off the main thread and stops with the view's lifecycle. A successful response is stored
 * part by part in several per-city caches and shown; a response not marked successful, or an error
 * on a request with reqCode 2, falls back to doCacheData. doCacheData rebuilds the collection from
 * those same caches and reports whether any part was missing or expired. Both paths call
 * mRootView.getActivity, so the view must be attached.
 */
package com.pelnovo.weather.business.airquality.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityCollection;
import com.pelnovo.weather.business.airquality.bean.QjDayAqiBean;
import com.pelnovo.weather.business.airquality.bean.QjRealAqiBean;
import com.pelnovo.weather.entitys.QjHealthAdviceBean;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import unnamed.WeatherCache;
import unnamed.AppActivityManager;
import unnamed.WeatherDataParser;
import unnamed.JsonParser2;
import unnamed.MmkvCache;
import unnamed.WeatherCache2;
import unnamed.ImageLoader3;
import unnamed.Logger;
import unnamed.MmkvStore4;
import unnamed.WeatherGroupService;
import unnamed.AirQualityView;
import unnamed.StringDecoder;
import unnamed.RxLifecycleUtils;
import unnamed.DateUtils7;
import unnamed.Hours72Cache;
import unnamed.Hours72Callback;

public class QjAirQualityFragmentPresenter extends BasePresenter<WeatherGroupService, AirQualityView> {
    /**
     * Read when getWeatherGroup subscribes, so it must be set before that call; onDestroy clears
     * it along with the other three fields.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;


    public QjAirQualityFragmentPresenter(WeatherGroupService model, AirQualityView rootView) {
        super(model, rootView);
    }

    /**
     * 用缓存数据填充页面，返回缓存是否缺失或已过期
     */
    private boolean doCacheData(String cityCode, int reqCode, boolean isRealData, boolean isRefresh) {
        // Starts false and turns true when any section finds its cache empty or expired, so one
        // stale part makes the result true; a section that throws while parsing leaves the flag as
        // it was.
        boolean shouldSaveCache = false;
        QjAirQualityCollection collection = new QjAirQualityCollection();

        QjHours72Bean hours72Bean = Hours72Cache.getBean(cityCode);

        if (hours72Bean != null) {
            final QjHours72ItemBean bean = new QjHours72ItemBean();

            // The callback fills hour24Data on the final bean, which the anonymous class can
            // capture; the 72-hour callback discards its list.
            WeatherDataParser.dispatchHourlyWithoutRealTime(mRootView.getActivity(), hours72Bean, new Hours72Callback() {
                @Override
                public void onHours24Loaded(ArrayList<QjHours72Bean.HoursEntity> hours24) {
                    bean.hour24Data = hours24;
                }

                @Override
                public void onHours72Loaded(ArrayList<QjHours72Bean.HoursEntity> hours72) {
                }
            });
            collection.setHours72ItemBean(bean);

            // Expired data is still shown, but the result is marked for refresh.
            if (Hours72Cache.isExpired(cityCode))
                shouldSaveCache = true;
        } else {
            shouldSaveCache = true;
        }

        String dayAqiCache = WeatherCache2.getAirText(cityCode);
        if (!TextUtils.isEmpty(dayAqiCache)) {
            try {
                // A parse failure is only printed: the day list stays unset and the flag keeps its
                // earlier value.
                List<QjDayAqiBean> dayList = (List<QjDayAqiBean>) JsonParser2.fromJson(dayAqiCache, new TypeToken<List<QjDayAqiBean>>() {
                }.getType());
                collection.setDayAqiBeanList(dayList);
                if (WeatherCache2.isExpiredAlt(cityCode)) {
                    shouldSaveCache = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            shouldSaveCache = true;
        }

        String healthCache = MmkvCache.getValue(cityCode);
        if (!TextUtils.isEmpty(healthCache)) {
            List<QjHealthAdviceBean> healthAdviceBeans = WeatherDataParser.parseHealthAdvice(mRootView.getActivity(), healthCache);
            collection.setHealthAdviceBeanList(healthAdviceBeans);
            if (MmkvCache.isOutdated(cityCode)) {
                shouldSaveCache = true;
            }
        } else {
            shouldSaveCache = true;
        }

        // The position list, latitude and longitude share the cityCode key; only the list's
        // emptiness and staleness decide the flag, while the coordinates are copied as read.
        String positionCache = MmkvStore4.getStringA(cityCode);
        if (!TextUtils.isEmpty(positionCache)) {
            collection.setAqiPositionBeanList(WeatherDataParser.parseAqiPositions(mRootView.getActivity(), positionCache));
            collection.setAqiCityLatitude(MmkvStore4.getStringB(cityCode));
            collection.setAqiCityLongitude(MmkvStore4.getStringC(cityCode));
            if (MmkvStore4.isStale(cityCode)) {
                shouldSaveCache = true;
            }
        } else {
            shouldSaveCache = true;
        }

        // The real-time cache is read only when isRealData is false; both calls in this class pass
        // true, so they skip this section.
        if (!isRealData) {
            String realDataCache = WeatherCache.getString2(cityCode);
            if (!TextUtils.isEmpty(realDataCache)) {
                try {
                    QjRealAqiBean realAqiBean = (QjRealAqiBean) JsonParser2.fromJson(realDataCache, QjRealAqiBean.class);
                    collection.setRealAqiBean(realAqiBean);
                    if (WeatherCache.isExpired(cityCode)) {
                        shouldSaveCache = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                shouldSaveCache = true;
            }
        }

        // Unlike the fresh-data call in getWeatherGroup, the third argument is false here;
        // shouldSaveCache and !isRealData go through to the view unchanged.
        mRootView.setAirQualityCollection(collection, reqCode, false, shouldSaveCache, !isRealData, isRefresh);

        return shouldSaveCache;
    }

    /**
     * cityCode serves both as the area argument to the model and as the key for every cache;
     * reqCode 2 shows a loading indicator here and, on error, falls back to the cache, while other
     * codes get neither.
     */
    public void getWeatherGroup(String cityCode, String lat, String lon, String lang, final int reqCode, final boolean isRefresh) {
        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (reqCode == 2) {
            mRootView.showLoading();
        }

        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // RetryWithDelay(1, 1) resubscribes once after a one-second delay before onError runs; the
        // request runs on the io scheduler, results arrive on the main thread, and the lifecycle
        // binding stops delivery when the view ends.
        mModel.getWeatherGroup(cityCode, lat, lon, lang)
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindView(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<QjWeatherCombinationBean>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<QjWeatherCombinationBean> airResponse) {
                        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        QjAirQualityCollection collection = new QjAirQualityCollection();
                        // Each non-null part of the response is cached under cityCode and placed
                        // in the collection; a null part leaves both its cache and its collection
                        // slot untouched, so older cached data for that part remains.
                        if (airResponse.isSuccess()) {
                            QjWeatherCombinationBean combinationBean = airResponse.getData();
                            // A successful response without data shows an empty collection with
                            // every flag false, caches nothing and stops here.
                            if (combinationBean == null) {
                                mRootView.setAirQualityCollection(collection, reqCode, false, false, false,isRefresh);
                                return;
                            }

                            QjRealAqiBean realAqiBean = combinationBean.getRealAqiBean();
                            if (realAqiBean != null) {
                                // Set before caching so the stored JSON includes the time of
                                // receipt, formatted by DateUtils7.
                                realAqiBean.setReleaseTime(DateUtils7.format(new Date()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                WeatherCache.putString2(cityCode, JsonParser2.toJson(realAqiBean));
                                collection.setRealAqiBean(realAqiBean);
                            }

                            List<QjHealthAdviceBean> healthAdviceBeanList = combinationBean.getHealthAdvice();

                            if (healthAdviceBeanList != null) {
                                MmkvCache.putValue(cityCode, JsonParser2.toJson(healthAdviceBeanList));
                                collection.setHealthAdviceBeanList(healthAdviceBeanList);
                            }

                            final QjHours72ItemBean bean = new QjHours72ItemBean();
                            List<QjHours72Bean.HoursEntity> hours72List = combinationBean.getSeventyTwoHours();

                            // The list is wrapped in a new QjHours72Bean so it is saved and
                            // dispatched the same way doCacheData reads it back; a null or empty
                            // list skips both and leaves the old cache in place.
                            QjHours72Bean oldBean = new QjHours72Bean();
                            oldBean.hours = hours72List;
                            if (hours72List != null && !hours72List.isEmpty()) {
                                Hours72Cache.saveBean(cityCode, oldBean);
                                WeatherDataParser.dispatchHourlyWithoutRealTime(mRootView.getActivity(), oldBean, new Hours72Callback() {
                                    @Override
                                    public void onHours24Loaded(ArrayList<QjHours72Bean.HoursEntity> hours24) {
                                        bean.hour24Data = hours24;
                                    }

                                    @Override
                                    public void onHours72Loaded(ArrayList<QjHours72Bean.HoursEntity> hours72) {
                                    }
                                });
                                collection.setHours72ItemBean(bean);
                            }

                            List<QjDayAqiBean> dayAqiBeanList = combinationBean.getDayAqiBeanList();
                            if (dayAqiBeanList != null) {
                                // Sorting in place with QjDayAqiBean.compareTo puts the days in
                                // ascending date order in both the cache and the collection.
                                Collections.sort(dayAqiBeanList);
                                WeatherCache2.putAirTextWithTimestamp(cityCode, JsonParser2.toJson(dayAqiBeanList));
                                collection.setDayAqiBeanList(dayAqiBeanList);
                            }

                            QjWeatherCombinationBean.AqiPositionParentBean positionParentBean = combinationBean.getAqiPosition();
                            if (positionParentBean != null) {
                                // Coordinates and list are cached under the same cityCode so that
                                // doCacheData can restore all three together.
                                collection.setAqiCityLatitude(combinationBean.getAqiPosition().getLat());
                                collection.setAqiCityLongitude(combinationBean.getAqiPosition().getLon());

                                MmkvStore4.putStringG(cityCode, combinationBean.getAqiPosition().getLat());
                                MmkvStore4.putStringH(cityCode, combinationBean.getAqiPosition().getLon());
                                MmkvStore4.putWithTimestamp(cityCode, JsonParser2.toJson(positionParentBean.getList()));
                                collection.setAqiPositionBeanList(positionParentBean.getList());
                            }

                            // Fresh data goes to the view with the third argument true and both
                            // cache-related flags false.
                            mRootView.setAirQualityCollection(collection, reqCode, true, false, false,isRefresh);
                        } else {
                            // Passing true means the cached real-time data is not read on this
                            // fallback.
                            doCacheData(cityCode, reqCode, true, isRefresh);
                        }

                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base class passes the failure to the shared error handler before the
                        // local handling below.
                        super.onError(t);
                        Logger.log(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + t.getMessage());

                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }

                        // Only reqCode 2 falls back to cached data on error; for other codes the
                        // only change is hiding the loading indicator.
                        if (reqCode == 2) {
                            doCacheData(cityCode, reqCode, true, isRefresh);
                        }
                    }

                });
    }

    /**
     * Clears the four public references after the base class cleanup.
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
