/*
 * Loads an in-feed ad for the hot-weather list and resolves playable video URLs for the news video
 * view. loadHotWeatherFirstAd sends an ad request through AdLibManager. A successful ad view is
 * wrapped with its list position and position id and inserted via the view, and a close event asks
 * the view to close the entry for that position. requestVideoUrl fetches a response body from the
 * model on the io scheduler and parses it on the main thread. It reports each response or error
 * through VideoUrlCallback, with an empty string whenever no URL can be extracted. onDestroy
 * clears the injected references after the base cleanup.
 */
package com.module.weathernews.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.jess.arms.mvp.BasePresenter;
import com.module.weathernews.bean.QjInfoStreamAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdListener;
import unnamed.AdListenerDefaults;
import unnamed.AdLibManager;
import unnamed.AppActivityManager;
import unnamed.CryptoHelper;
import unnamed.Logger;
import unnamed.QjNewsVideoModel;
import unnamed.QjNewsVideoView;
import unnamed.StringDecoder;
import unnamed.VideoUrlCallback;

public class QjNewsVideoPresenter extends BasePresenter<QjNewsVideoModel, QjNewsVideoView> {
    public RxErrorHandler mErrorHandler;
    public Application mApplication;
    public AppActivityManager mAppManager;

    public QjNewsVideoPresenter(QjNewsVideoModel model, QjNewsVideoView rootView) {
        super(model, rootView);
    }


    /**
     * position and adPositionId are captured by the listener and reused both for the inserted ad
     * and for the close event; str is used only when the ad closes.
     */
    public void loadHotWeatherFirstAd(Activity activity, int position, String adPositionId, String str) {
        OsAdRequestParams osAdRequestParams = new OsAdRequestParams()
                .setActivity(activity)
                .setAdPosition(adPositionId);
        AdLibManager.getInstance().requestAd(osAdRequestParams, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel mOsAdCommModel) {
                // A null model is ignored, so nothing is inserted. The view insertion is also
                // skipped when the presenter no longer has a view.
                if (mOsAdCommModel == null) return;
                View mAdView = mOsAdCommModel.getAdView();
                if (mRootView != null) {
                    QjInfoStreamAd qjInfoStreamAd = new QjInfoStreamAd(position, mAdView);
                    qjInfoStreamAd.setId(adPositionId);
                    mRootView.insertHotWeatherFirstAd(qjInfoStreamAd);
                }
            }

            @Override
            public void onStartActivity(OsAdCommModel osAdCommModel, String tempAdId, String copyId, String doorId) {
                // Callbacks with no local handling are forwarded to the matching
                // AdListenerDefaults helper, passing this listener and the same arguments.
                AdListenerDefaults.onStartActivity(this, osAdCommModel, tempAdId, copyId, doorId);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdVideoComplete(this, osAdCommModel);
            }

            @Override
            public void onAdError(OsAdCommModel osAdCommModel, int code, String msg) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onImageLoadEnd(this, osAdCommModel);
            }

            @Override
            public void onAdClose(OsAdCommModel osAdCommModel) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                if (osAdCommModel == null) return;
                // The close entry carries no ad view. It is built from the same position, a
                // decoded string and the caller's str.
                QjInfoStreamAd qjInfoStreamAd = new QjInfoStreamAd(position,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                if (mRootView != null) {
                    mRootView.closeAd(qjInfoStreamAd);
                }
            }

            @Override
            public void onAdNext(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdNext(this, osAdCommModel);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdListenerDefaults.onAdAnimShowNext(this, osAdCommModel);
            }

            @Override
            public void onAdExposed(OsAdCommModel osAdCommModel) {
                // Logs only when the exposed model is null; a normal exposure does nothing here.
                if (osAdCommModel == null) {
                    Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel osAdCommModel) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        });
    }

    /**
     * 请求视频URL
     */

    public void requestVideoUrl(String videoId, final VideoUrlCallback callback) {
        mModel.getVideoUrl(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(mErrorHandler) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // OkHttp's ResponseBody.string() reads the whole body at once and can
                            // be consumed only once.
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            // Stays empty when the status field does not equal the expected
                            // decoded value, so the callback still receives an empty URL without
                            // any exception.
                            String videoUrl = "";
                            if (jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                String match = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                // 对返回的数据进行解码
                                CryptoHelper cryptoHelper = new CryptoHelper("");
                                // The encrypted field is decrypted into JSON array text, and only
                                // the first element's URL field is used. An empty array makes
                                // getJSONObject(0) throw, which the catch below turns into an
                                // empty URL.
                                String decode = cryptoHelper.decrypt(match);

                                JSONArray jsonArray = new JSONArray(decode);
                                JSONObject tempJsonObject = jsonArray.getJSONObject(0);
                                videoUrl = tempJsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            if (callback != null) {
                                callback.onVideoUrl(videoId, videoUrl);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onVideoUrl(videoId, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            callback.onVideoUrl(videoId, "");
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first. The three references are then dropped so the presenter
        // holds no Application, manager or error handler after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
