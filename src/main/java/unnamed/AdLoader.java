/*
 * Requests ads from AdManager for a given position and delivers the result either into a ViewGroup
 * or to an AdCallback. Both request paths build OsAdRequestParams from the activity and position
 * and pass an anonymous AdRequestListener. Its callbacks log, report float-icon statistics for
 * postId through QjStatisticHelper, and then update the container or notify the callback.
 * scheduleAdShow only adds a delay, read from the position's ad info, before calling
 * showAdInContainer. The container path clears the container before showing a new view, slides the
 * view in with playEnterAnimation, and may request again when an ad is closed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;

public class AdLoader {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 请求广告
     */
    public static void scheduleAdShow(final Activity activity, final ViewGroup container, final String adPosition, final String postId) {
        // The delay comes from the ad info built for this position and is unboxed in the
        // multiplication below, so it must not be null; a value of 3 posts the request 3000 ms
        // later.
        Integer time = AdManager.getInstance().buildAdInfo(adPosition).getDelaySeconds();
        //延迟time秒
        QjMainApp.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The arguments are captured as finals, so the activity and container stay
                // referenced until the delay ends and the request runs.
                showAdInContainer(activity, container, adPosition, postId);
            }
        }, 1000L * time);
    }

    /**
     * 播放入场动画
     *
     * @param context  上下文
     * @param view     视图
     * @param animResID 动画ID
     */
    public static void playEnterAnimation(Context context, View view, int animResID) {
        //动画效果
        Animation translateAni = AnimationUtils.loadAnimation(context, animResID);
        // Duration, interpolator and fill set here replace whatever the animation resource
        // defines, so every caller gets the same 800 ms accelerate-decelerate slide.
        translateAni.setDuration(800);//设置动画时间
        translateAni.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAni.setFillAfter(true); //动画结束后，View停留在动画结束的位置上
        // The animation is loaded before this check, so animResID must be valid even when view is
        // null; a null view only skips starting it.
        if (view != null) {
            view.startAnimation(translateAni);
        }
    }

    /** 
     * 获取广告 
     */
    public static void loadAdWithCallback(Activity activity, AdCallbackContainer.AdCallback adCallback, String adPosition, final String postId) {
        // The callback receives the ad view on success and null on close or error, so a caller
        // cannot tell those two apart; a success without a view delivers nothing at all.
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(adPosition);
        AdManager.getInstance().requestAd(requestParams, new AdRequestListener() {
            
            @Override
            public void onAdVideoComplete(OsAdCommModel osAdCommModel) {
                // This override only calls the AdRequestListener default, so it behaves as if it
                // were not overridden; the other super calls below work the same way.
                AdRequestListener.super.onAdVideoComplete(osAdCommModel);
            }
            
            @Override
            public void onAdClose(OsAdCommModel<?> osAdBaseResponse) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Closing is reported through the same click statistic as a real click, each call
                // passing a decoded label argument.
                QjStatisticHelper.weatherFloatIconClick(postId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (adCallback != null) {
                    adCallback.onAdViewResult(null);
                }
            }
            
            @Override
            public void onAdExposed(OsAdCommModel<?> osAdBaseResponse) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Exposure is reported for every ad here, while showAdInContainer reports it only
                // when getYywOrAd() is 1.
                QjStatisticHelper.weatherFloatIconShow(postId);
            }
            
            @Override
            public void onImageLoadEnd(OsAdCommModel osAdCommModel) {
                AdRequestListener.super.onImageLoadEnd(osAdCommModel);
            }
            
            @Override
            public void onAdSuccess(OsAdCommModel<?> response) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                // A success with no model or no view returns before the callback, so
                // onAdViewResult is not called for this response.
                if (response == null || response.getAdView() == null) {
                    return;
                }
                
                if (adCallback != null) {
                    adCallback.onAdViewResult(response.getAdView());
                }
            }
            
            @Override
            public void onStartActivity(OsAdCommModel osAdCommModel, String url, String openType, String adLogo) {
                AdRequestListener.super.onStartActivity(osAdCommModel, url, openType, adLogo);
            }
            
            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdRequestListener.super.onAdAnimShowNext(osAdCommModel);
            }
            
            @Override
            public void onAdClicked(OsAdCommModel<?> osAdBaseResponse) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                QjStatisticHelper.weatherFloatIconClick(postId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onAdNext(OsAdCommModel osAdCommModel) {
                AdRequestListener.super.onAdNext(osAdCommModel);
            }
            
            @Override
            public void onAdError(OsAdCommModel<?> osAdBaseResponse, int i, String s) {
                // The error code and message are joined between decoded fragments into one log
                // line.
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                if (adCallback != null) {
                    adCallback.onAdViewResult(null);
                }
            }
        });
    }
    
    
    /**
     * 请求广告
     */
    public static void showAdInContainer(final Activity activity, final ViewGroup container, final String adPosition, final String postId) {
        // Each call issues a fresh request and renders the result into container; the listener
        // keeps activity, container, adPosition and postId so that a close can re-run this method
        // with the same arguments.
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(adPosition);
        AdManager.getInstance().requestAd(requestParams, new AdRequestListener() {
            @Override
            public void onAdClose(OsAdCommModel<?> beaconAd) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Statistics are gated on getYywOrAd() being 1; other ad models close without a
                // report.
                if (beaconAd != null && beaconAd.getYywOrAd() == 1) {
                    QjStatisticHelper.weatherFloatIconClick(postId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (container != null) {
                    // Clearing happens before the re-request check, so the closed ad disappears
                    // even when no new one follows.
                    container.removeAllViews();
                }
                if (beaconAd != null && beaconAd.getCloseShowAgain()) {
                    // Each close whose model returns getCloseShowAgain() true starts another
                    // request for the same position, with no limit other than that flag.
                    showAdInContainer(activity, container, adPosition, postId);
                }
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel beaconAd) {
                AdRequestListener.super.onImageLoadEnd(beaconAd);
            }

            @Override
            public void onAdError(OsAdCommModel<?> beaconAd, int errorCode, String errorMsg) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                // An error also clears the container, so an earlier ad is not left on screen after
                // a failed request.
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> beaconAd) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Without a view the container is left unchanged, including any ad already in it.
                if (beaconAd == null || beaconAd.getAdView() == null) {
                    return;
                }

                if (container != null) {
                    // Removing all children first means each success leaves only the new ad view
                    // in the container.
                    container.removeAllViews();
                    View view = beaconAd.getAdView();
                    container.addView(view);
                    // adPosition must be non-null because equals is called on it; the one position
                    // matching the decoded value slides in with qj_push_in_bottom, and every other
                    // position slides in with qj_push_in_top.
                    if (adPosition.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        playEnterAnimation(activity, view, R.anim.qj_push_in_bottom);
                    } else {
                        playEnterAnimation(activity, view, R.anim.qj_push_in_top);
                    }
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> beaconAd) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Exposure, like clicks and closes, is reported only for models whose getYywOrAd()
                // is 1.
                if (beaconAd != null && beaconAd.getYywOrAd() == 1) {
                    QjStatisticHelper.weatherFloatIconShow(postId);
                }
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel osAdCommModel) {
                AdRequestListener.super.onAdVideoComplete(osAdCommModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel osAdCommModel, String url, String openType, String adLogo) {
                AdRequestListener.super.onStartActivity(osAdCommModel, url, openType, adLogo);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdRequestListener.super.onAdAnimShowNext(osAdCommModel);
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> beaconAd) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (beaconAd != null && beaconAd.getYywOrAd() == 1) {
                    QjStatisticHelper.weatherFloatIconClick(postId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdNext(OsAdCommModel osAdCommModel) {
                AdRequestListener.super.onAdNext(osAdCommModel);
            }
        });
    }
}
