/*
 * Loads the data for the quick-add city screen and handles a tap on one of its cities.
 * getRecommendArea fetches two things in parallel on IO threads: the cities the user already
 * follows and the server's recommended city groups. It zips them, flags each recommended city that
 * is already followed (matched by area code) and passes the grouped beans to the view on the main
 * thread. A volatile flag stops a second request from starting while one is running.
 * requestSaveAttentionCity either switches to a followed city or stores a new one, posts an
 * EventBus event and closes the activity.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.callbacks.QjRefreshCallback;
import com.component.modifycity.entitys.QjAreaEntity;
import com.component.modifycity.entitys.QjQuickAddCityBean;
import com.component.modifycity.entitys.QjRecommendAreaResponseEntity;
import com.component.modifycity.entitys.QjRecommendAreaResponseEntityNew;
import com.component.modifycity.mvp.contract.QjQuickAddContract;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;
import com.component.modifycity.service.QjDBSubDelegateService;
import com.component.modifycity.service.QjEdSubDelegateService;
import com.component.modifycity.utils.QjWeatherCityHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jess.arms.mvp.BasePresenter;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent;
import com.pelnovo.tianqi.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.AppConfig2;
import unnamed.ToastUtils;

public class QjQuickAddPresenter extends BasePresenter<QjQuickAddContract.Model, QjQuickAddContract.View> {

    /**
     * A single Gson instance is reused by the cache parse and save helpers, so they do not build
     * one per call.
     */
    private final Gson gson = new Gson();
    //标识当前推荐地区的接口请求状态
    private volatile boolean requestIng = false;

    /**
     * These public fields are filled by QjQuickAddPresenter_MembersInjector after the constructor
     * runs, not by the constructor. They are null until injection and become null again after
     * onDestroy.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    /**
     * Only the model and view arrive here. mErrorHandler and mApplication are needed by the
     * subscriber in getRecommendArea and by the limit toast in requestSaveAttentionCity, so both
     * are usable only after injection.
     */
    public QjQuickAddPresenter(QjQuickAddContract.Model model, QjQuickAddContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Turns the server groups into beans of type 0, one per group, and sets the followed flag in
     * place on the server's own QjAreaEntity objects. Example: a group with cities 101 and 102,
     * where only 102 is in localAttentionCityMap, gives one bean holding both cities with only 102
     * flagged. Null groups and groups without a city list are dropped. Null cities and cities with
     * an empty code stay in the list but are not flagged.
     */
    private List<QjQuickAddCityBean> getHotCitySceneDataNew(List<QjRecommendAreaResponseEntityNew> data,
                                                         @NonNull Map<String, AttentionCityEntity> localAttentionCityMap) {
        final List<QjQuickAddCityBean> result = new ArrayList<>();
        //解析推荐地区
        for (int i = 0; (data != null && i < data.size()); i++) {

            QjRecommendAreaResponseEntityNew wrapEntity = data.get(i);
            if (wrapEntity == null) {
                continue;
            }

            List<QjAreaEntity> recommendCityList = wrapEntity.getRecommendCityList();
            if (recommendCityList == null) {
                continue;
            }

            for (int j = 0; j < recommendCityList.size(); j++) {
                final QjAreaEntity const_areaInfo = recommendCityList.get(j);
                if (const_areaInfo == null) {
                    continue;
                }

                final String const_areaCode = const_areaInfo.getAreaCode();
                if (TextUtils.isEmpty(const_areaCode)) {
                    continue;
                }

                final AttentionCityEntity const_attentionCityEntity = localAttentionCityMap.get(const_areaCode);
                if (const_attentionCityEntity == null) {
                    continue;
                }

                // The flag is only ever set to true, never cleared. The same list object goes into
                // the bean, so the bean carries the flags.
                const_areaInfo.setHasAttentioned(true);
            }

            //开关开启时只添加第一个分组
            result.add(new QjQuickAddCityBean(
                    wrapEntity.getTag(),
                    wrapEntity.getTagUrl(),
                    recommendCityList, 0
            ));
            // With AppConfig2.isAdEnabled() true, the loop stops after the first group that was
            // not dropped. Example: three valid groups give one type-0 bean here, plus the type-1
            // bean added below.
            if (AppConfig2.isAdEnabled()) {
                break;
            }
        }

        // When the switch is on, a type-1 bean with empty tags and a null list is always appended
        // last. If data is null, it is the only entry.
        if (AppConfig2.isAdEnabled()) {
            QjQuickAddCityBean quickAddCityBean2 = new QjQuickAddCityBean(
                    "",
                    "",
                    null, 1
            );
            result.add(quickAddCityBean2);
        }

        return result;
    }

    /**
     * Returns null when the cached text is empty or not valid JSON. A JsonSyntaxException is
     * printed and swallowed, not rethrown.
     */
    @Nullable
    private QjRecommendAreaResponseEntity parseCacheData() {
        QjRecommendAreaResponseEntity needCacheData = null;
        try {
            String cacheData = "";
            if (!TextUtils.isEmpty(cacheData)) {
                needCacheData = gson.fromJson(cacheData, QjRecommendAreaResponseEntity.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return needCacheData;
    }

    /**
     * Any exception from serialization is printed and swallowed, so callers never see a failure.
     */
    private void saveRecommendAreaToCache(@NonNull QjRecommendAreaResponseEntity responseEntity) {

        try {
            String saveData = gson.toJson(responseEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 解析内置的热门城市数据
    public void getHotCitySceneData() {

        Log.d(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        String quickAddCityJson = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Gson.fromJson throws JsonSyntaxException on malformed text, and nothing in this method
        // catches it.
        QjRecommendAreaResponseEntity responseEntity = new Gson().fromJson(quickAddCityJson, QjRecommendAreaResponseEntity.class);
    }

    // 请求推荐地区并标记已关注的城市
    public void getRecommendArea(Context context, @Nullable QjRefreshCallback refreshCallback) {

        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (requestIng) {
            Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The flag and the loading indicator are both set before subscribing. onNext or onError
        // undoes both.
        requestIng = true;
        mRootView.showLoading();
        // zip waits for one item from each source and combines them into one list. An error from
        // either source fails the whole stream.
        Observable.zip(
                mModel.getLocalHasAttentionedCitys()
                        .subscribeOn(Schedulers.io()),
                mModel.getRecommendArea()
                        .subscribeOn(Schedulers.io()),
                new BiFunction<List<AttentionCityEntity>, BaseResponse<List<QjRecommendAreaResponseEntityNew>>, List<QjQuickAddCityBean>>() {
                    @Override
                    public List<QjQuickAddCityBean> apply(List<AttentionCityEntity> attentionCityEntities, BaseResponse<List<QjRecommendAreaResponseEntityNew>> listBaseResponse) throws Exception {
                        //进行初始化判断当前关注的城市信息
                        Map<String, AttentionCityEntity> localMap = new HashMap<String, AttentionCityEntity>();
                        // The lookup map skips null entities and empty area codes. If an area code
                        // appears twice, the later entity replaces the earlier one in put.
                        if (attentionCityEntities != null && !attentionCityEntities.isEmpty()) {
                            for (AttentionCityEntity entity : attentionCityEntities) {
                                if (entity != null) {
                                    final String areaCode = entity.getAreaCode();
                                    if (!TextUtils.isEmpty(areaCode)) {
                                        localMap.put(areaCode, entity);
                                    }
                                }
                            }
                        }

                        // getData() may be null. getHotCitySceneDataNew treats null as no groups,
                        // which still yields the trailing bean when the switch is on.
                        return getHotCitySceneDataNew(listBaseResponse.getData(), localMap);
                    }
                }).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1)) // 遇到错误时重试, 第一个参数为重试几次, 第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<List<QjQuickAddCityBean>>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(List<QjQuickAddCityBean> recommendAreaResponseData) {

                        // The view can be null once detached. The flag reset and the callback
                        // below still run in that case.
                        if (mRootView != null) {
                            //显示数据
                            mRootView.showHotCityScene(recommendAreaResponseData);

                            mRootView.hideLoading();
                        }


                        requestIng = false;

                        if (refreshCallback != null) {
                            refreshCallback.complete();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                        // The flag is cleared first, so a later refresh can start even if the
                        // toast or view calls below fail.
                        requestIng = false;

                        if (context != null) {
                            ToastUtils.showToastAt(context.getResources().getString(R.string.xt_current_network_exception_please_check_netwrok_hint), Gravity.CENTER);
                        }

                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.onError();
                        }
                        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                    }


                });
    }


    /**
     * BasePresenter cleanup runs first. Then the injected references are dropped so the presenter
     * no longer holds the Application after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 用户触发添加城市
     *
     * @param qjQuickAddCityBean
     * @param contextActivity
     */
    public void requestSaveAttentionCity(@NonNull QjAreaEntity qjQuickAddCityBean, QjAddCityActivity contextActivity) {
        if (qjQuickAddCityBean == null) {
            return;
        }

        // isHasAttentioned is true only for cities that getHotCitySceneDataNew matched against the
        // followed list.
        if (qjQuickAddCityBean.isHasAttentioned()) {
            // 已经添加就切换激活
            QjSwichAttentionDistrictEvent qjSwichAttentionDistrictEvent = new QjSwichAttentionDistrictEvent(QjWeatherCityHelper.getUserAttentionCityEntity(qjQuickAddCityBean));
            EventBus.getDefault().post(qjSwichAttentionDistrictEvent);
        } else {

            // The limit of 9 counts every stored followed city. Returning here skips the finish
            // call below.
            if (QjDBSubDelegateService.getInstance().queryAttentionCityCounts() >= 9) {
                ToastUtils.showCenteredToast(mApplication.getResources().getString(R.string.xt_add_city_max_hint_prefix) + "9" + mApplication.getResources().getString(R.string.xt_add_city_max_hint_suffix));
                return;
            }
            // 作为新添加的
            AttentionCityEntity attentionCityEntity = QjWeatherCityHelper.getUserAttentionCityEntity(qjQuickAddCityBean);
            // The row is inserted before the add event is posted. The same entity object goes to
            // the insert, the event and dealDeskPushCityInfo.
            QjDBSubDelegateService.getInstance().insertCity(attentionCityEntity);
            QjEdSubDelegateService.getInstance().notificationHWWatch();
            //添加city结束上报
            QjAddAttentionDistrictEvent addAttentionDistrictEvent = new QjAddAttentionDistrictEvent(attentionCityEntity);
            EventBus.getDefault().post(addAttentionDistrictEvent);
            QjEdSubDelegateService.getInstance().dealDeskPushCityInfo(attentionCityEntity);
        }

        //关闭页面
        if (contextActivity != null) {
            contextActivity.finish();
        }
    }
}
