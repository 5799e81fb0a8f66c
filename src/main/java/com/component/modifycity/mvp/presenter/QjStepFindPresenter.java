/*
 * Drives an add-city screen that walks through area levels and saves the chosen area as a followed
 * city. The top level is parsed from a bundled asset file in parseData, and each deeper level
 * comes from getAreaInfo, which fetches an encoded payload off the main thread, decodes it and
 * hands the list to the view with its level. Both parse paths share one Gson instance.
 * requestSaveAttentionCity either switches to an already-followed area or stores a new one under a
 * limit of nine, then closes the activity it was given.
 */
package com.component.modifycity.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.comm.common_sdk.base.response.BaseResponse;
import com.component.modifycity.entitys.QjAreaInfoResponseEntity;
import com.component.modifycity.mvp.contract.QjStepFindContract;
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity;
import com.component.modifycity.service.QjDBSubDelegateService;
import com.component.modifycity.service.QjEdSubDelegateService;
import com.component.modifycity.utils.QjWeatherCityHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.BasePresenter;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent;
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent;
import com.pelnovo.tianqi.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

import unnamed.AppActivityManager;
import unnamed.ImageLoader3;
import unnamed.Logger;
import unnamed.DataCodec;
import unnamed.AssetReader;
import unnamed.StringDecoder;
import unnamed.ToastUtils;

public class QjStepFindPresenter extends BasePresenter<QjStepFindContract.Model, QjStepFindContract.View> {

    /**
     * These collaborators are assigned from outside and cleared in onDestroy. mErrorHandler also
     * serves as a liveness flag in getAreaInfo's onNext, and mApplication must be set before
     * requestSaveAttentionCity runs.
     */
    public RxErrorHandler mErrorHandler;
    public AppActivityManager mAppManager;
    public ImageLoader3 mImageLoader;
    public Application mApplication;

    private final Gson gson = new Gson();

    public QjStepFindPresenter(QjStepFindContract.Model model, QjStepFindContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The request's result never comes back as a return value: it reaches the view through
     * showAreaInfo, noChildrenCitys or a toast, and level is passed through unchanged so the view
     * knows which column to fill.
     */
    public void getAreaInfo(Context context, @NonNull QjAreaInfoResponseEntity areaInfoFlagEntity, int level) {
        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An entity without an area code returns here before the loading indicator is shown, so
        // nothing has to be hidden afterwards.
        if (null == areaInfoFlagEntity || TextUtils.isEmpty(areaInfoFlagEntity.getAreaCode())) {
            return;
        }
        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + areaInfoFlagEntity.getAreaName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + areaInfoFlagEntity.getAreaCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + level);
        if (mRootView != null) {
            mRootView.showLoading();
        }
        // RetryWithDelay retries a failed request before the error reaches onError. The request
        // runs on the io scheduler and the callbacks run on the main thread, so the view calls
        // below are safe.
        mModel.getAreaInfo(areaInfoFlagEntity.getAreaCode()).retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Once onDestroy has cleared mErrorHandler, a late response is dropped
                        // without touching the view.
                        if (mErrorHandler == null || mRootView == null) return;
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (response != null && response.isSuccess()) {
                            try {
                                String data = response.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    // The payload is encoded and must be decoded into a JSON array
                                    // before Gson can read it.
                                    String areas = DataCodec.decode(data);
                                    List<QjAreaInfoResponseEntity> areaInfos = gson.fromJson(areas, new TypeToken<List<QjAreaInfoResponseEntity>>() {
                                    }.getType());
                                    if (null != areaInfos && !areaInfos.isEmpty() && null != mRootView) {
                                        try {
                                            // Only city types 2 and 3 get the parent itself added
                                            // as the first entry, flagged with setLastArea, so it
                                            // can be picked alongside its children.
                                            if (areaInfoFlagEntity.getCityType() > 1 && areaInfoFlagEntity.getCityType() < 4) {
                                                // The parent is cloned so that setting the flag does
                                                // not change the entity the caller passed in.
                                                QjAreaInfoResponseEntity anchorAreaInfo = (QjAreaInfoResponseEntity) areaInfoFlagEntity.clone();
                                                if (null != anchorAreaInfo && !TextUtils.isEmpty(anchorAreaInfo.getAreaCode())) {
                                                    if (areaInfoFlagEntity == anchorAreaInfo) {
                                                        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    } else {
                                                        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    }
                                                    anchorAreaInfo.setLastArea(true);
                                                    areaInfos.add(0, anchorAreaInfo);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Logger.error(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + areaInfos.size());
                                        // Returning here skips the fallback below, which only runs
                                        // when the data was empty, did not parse, or held no
                                        // entries.
                                        mRootView.showAreaInfo(level, areaInfos);
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                                Logger.error(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                                e.printStackTrace();
                            }
                            // For example, a level-2 request that returns an empty list reports
                            // that the area has no children, while a level-1 request with the same
                            // result shows the server-error toast.
                            if (null != mRootView && level > 1) {
                                mRootView.noChildrenCitys(areaInfoFlagEntity, level);
                            } else if (context != null) {
                                ToastUtils.showCenteredToast(context.getResources().getString(R.string.xt_current_server_exception_please_try_again_later_hint));
                            }
                        } else if (context != null) {
                            ToastUtils.showCenteredToast(context.getResources().getString(R.string.xt_current_server_exception_please_try_again_later_hint));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The superclass hands the error to the shared error handler first; this
                        // method then hides the loading indicator and shows the network-error
                        // toast.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        if (null != context) {
                            ToastUtils.showCenteredToast(context.getResources().getString(R.string.xt_current_network_exception_please_check_netwrok_hint));
                        }
                        Logger.info(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + t.getMessage());
                    }
                });
    }

    public void getLocalHasAttentionedCitys() {
        // The model is queried synchronously on the calling thread, with no Rx scheduling.
        List<AttentionCityEntity> attentionedList = mModel.getLocalHasAttentionedCitys();
        if (mRootView != null) {
            mRootView.localHasAttentionedCitys(attentionedList);
        }
    }


    public void parseData(Context context) {
        Log.d(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        String source = AssetReader.readAssetFile(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty asset is only logged and parsing still goes ahead, so the view can receive a
        // null list for level 1, since Gson returns null for empty input.
        if (TextUtils.isEmpty(source)) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            List<QjAreaInfoResponseEntity> result = gson.fromJson(source, new TypeToken<List<QjAreaInfoResponseEntity>>() {
            }.getType());
            if (null != mRootView) {
                mRootView.showAreaInfo(1, result);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存关注的城市
     */
    public void requestSaveAttentionCity(@NonNull QjAreaInfoResponseEntity areaInfoEntity, QjAddCityActivity activity) {
        // For an area that is already followed, nothing is written. A switch event carrying its
        // entity is posted so listeners move to that city.
        if (areaInfoEntity.isHasAttentioned()) {
            AttentionCityEntity entity = QjWeatherCityHelper.getUserAttentionCityEntity(areaInfoEntity);
            EventBus.getDefault().post(new QjSwichAttentionDistrictEvent(entity));
        } else {
            long couns = QjDBSubDelegateService.getInstance().queryAttentionCityCounts();
            // Nine followed cities is the cap. At a count of 9 the toast is shown and the method
            // returns before finish, so the activity stays open.
            if (couns >= 9) {
                ToastUtils.showCenteredToast(mApplication.getResources().getString(R.string.xt_add_city_max_hint_prefix) + "9" + mApplication.getResources().getString(R.string.xt_add_city_max_hint_suffix));
                return;
            }
            AttentionCityEntity entity = QjWeatherCityHelper.getUserAttentionCityEntity(areaInfoEntity);
            // The new city is stored first, then the notification service is told, and then the
            // add event is posted.
            QjDBSubDelegateService.getInstance().insertCity(entity);
            QjEdSubDelegateService.getInstance().notificationHWWatch();
            EventBus.getDefault().post(new QjAddAttentionDistrictEvent(entity));
        }
        // The activity is finished in both cases, except when the cap was hit.
        if (activity != null) {
            activity.finish();
        }
    }
}
