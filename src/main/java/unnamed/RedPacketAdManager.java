/*
 * Process-wide singleton that requests ads through AdManager2 at red-packet moments and turns
 * listener events into callbacks, toasts and statistics. showRedPacketAd, showRedPacketAdUnmock
 * and showRedPacketAdSimple each build an OsAdRequestParams from the activity and position. Each
 * attaches a fresh anonymous AdListener2 whose own clicked and videoCompleted flags decide whether
 * RedPacketCallback.next fires or a receive result is recorded. showPopupAd instead wraps the
 * returned ad view in a BaseCenterDialogLife, keeps it in the shared dialog field, and reveals a
 * next-money row after a delay. dismissDialog closes whichever dialog that field holds.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.widget.dialog.BaseCenterDialogLife;
import com.component.statistic.helper.QjRedPacketStatisticHelper;
import com.pelnovo.tianqi.R;

public class RedPacketAdManager {

    /**
     * The instance is created eagerly and is public and non-final, so getInstance returns whatever
     * the field currently points to.
     */
    public static RedPacketAdManager instance = new RedPacketAdManager();

    /**
     * Shared by every showPopupAd call. A newer popup replaces the reference, so dismissDialog
     * only reaches the latest one.
     */
    public BaseCenterDialogLife dialog;

    public static RedPacketAdManager getInstance() {
        return instance;
    }

    public final void dismissDialog() {
        // Before any popup has been built, dialog is null. The resulting exception is caught here
        // and only its stack trace is printed.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示领取红包时机相关广告
     */
    public void showRedPacketAd(FragmentActivity activity, String position, RedPacketCallback callback) {
        OsAdRequestParams adParam = new OsAdRequestParams();
        adParam.setActivity(activity).setAdPosition(position);
        AdManager2.getInstance().requestAd(adParam,
                new AdListener2() {

                    // Each request gets its own listener object, so these flags never carry over
                    // from one request to the next.
                    public boolean videoCompleted = false;
                    public boolean clicked = false;

                    @Override
                    public void onAdError(@Nullable OsAdCommModel<?> adModel, int code, @Nullable String msg) {
                        // A load failure only records a receive result. The callback gets neither
                        // next nor close.
                        QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    }

                    @Override
                    public void onAdSuccess(@Nullable OsAdCommModel<?> adModel) {
                        ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_red_packet_get);
                    }

                    @Override
                    public void onAdClicked(@Nullable OsAdCommModel<?> adModel) {
                        // The guard makes repeated clicks call next only once.
                        if (!clicked) {
                            clicked = true;
                            if (callback != null)
                                callback.next();
                        }
                    }

                    @Override
                    public void onAdClose(@Nullable OsAdCommModel<?> adModel) {
                        // A click has already delivered next, so a close after a click returns
                        // without recording anything. Example traces: click then close gives one
                        // next. A fully watched video with no click gives one next at close. An
                        // early close with no click records the result and gives no next.
                        if (clicked) {
                            return;
                        }
                        //没有完整观看视频
                        if (!videoCompleted) {
                            QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        } else {
                            if (callback != null)
                                callback.next();
                        }
                    }

                    @Override
                    public void onAdExposed(@Nullable OsAdCommModel<?> adModel) {

                    }

                    @Override
                    public void onAdVideoComplete(@Nullable OsAdCommModel<?> adModel) {
                        // Only read in onAdClose, to tell a fully watched video from an early
                        // close.
                        videoCompleted = true;
                    }

                    @Override
                    public void onImageLoadEnd(OsAdCommModel adModel) {
                        // Events this flow does not handle are passed to AdListenerDefaults.
                        AdListenerDefaults.onImageLoadEnd(this, adModel);
                    }

                    @Override
                    public void onAdAnimShowNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdAnimShowNext(this, adModel);
                    }

                    @Override
                    public void onStartActivity(OsAdCommModel adModel, String distUrl, String extraData, String deepLink) {
                        AdListenerDefaults.onStartActivity(this, adModel, distUrl, extraData, deepLink);
                    }

                    @Override
                    public void onAdNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdNext(this, adModel);
                    }
                });
    }


    /**
     * 展示领取红包时机相关广告
     */
    public void showRedPacketAdUnmock(FragmentActivity activity, String position, boolean fromOuterActivity, RedPacketCallback callback) {
        // Follows the same request flow as showRedPacketAd with two differences. fromOuterActivity
        // picks the toast image, and clicks are not deduplicated.
        OsAdRequestParams adParam = new OsAdRequestParams();
        adParam.setActivity(activity).setAdPosition(position);
        AdManager2.getInstance().requestAd(adParam,
                new AdListener2() {

                    public boolean videoCompleted = false;
                    public boolean clicked = false;

                    @Override
                    public void onAdError(@Nullable OsAdCommModel<?> adModel, int code, @Nullable String msg) {
                        QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    }

                    @Override
                    public void onAdSuccess(@Nullable OsAdCommModel<?> adModel) {
                        // When fromOuterActivity is true the unmock toast is shown; otherwise the
                        // same get toast as showRedPacketAd.
                        if (fromOuterActivity) {
                            ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_red_packet_unmock);
                        } else {
                            ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_red_packet_get);
                        }
                    }

                    @Override
                    public void onAdClicked(@Nullable OsAdCommModel<?> adModel) {
                        // clicked is not checked before calling, so every click calls next. Two
                        // clicks mean two next calls.
                        clicked = true;
                        if (callback != null)
                            callback.next();
                    }

                    @Override
                    public void onAdClose(@Nullable OsAdCommModel<?> adModel) {
                        // Here a click does not end close handling. Click then close calls next on
                        // the click and records the receive result at close. next fires at close
                        // only when the video was fully watched and nothing was clicked.
                        if (!videoCompleted || clicked) {
                            QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        } else {
                            if (callback != null) {
                                callback.next();
                            }
                        }
                    }

                    @Override
                    public void onAdExposed(@Nullable OsAdCommModel<?> adModel) {

                    }

                    @Override
                    public void onAdVideoComplete(@Nullable OsAdCommModel<?> adModel) {
                        videoCompleted = true;
                    }

                    @Override
                    public void onImageLoadEnd(OsAdCommModel adModel) {
                        AdListenerDefaults.onImageLoadEnd(this, adModel);
                    }

                    @Override
                    public void onAdAnimShowNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdAnimShowNext(this, adModel);
                    }

                    @Override
                    public void onStartActivity(OsAdCommModel adModel, String distUrl, String extraData, String deepLink) {
                        AdListenerDefaults.onStartActivity(this, adModel, distUrl, extraData, deepLink);
                    }

                    @Override
                    public void onAdNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdNext(this, adModel);
                    }
                });
    }

    /**
     * 展示领取红包完成时机相关广告
     */
    public void showRedPacketAdSimple(FragmentActivity activity, String position, RedPacketCallback callback) {
        // Same click and close rules as showRedPacketAd. The only difference is that a successful
        // load always shows the unmock toast.
        OsAdRequestParams adParam = new OsAdRequestParams();
        adParam.setActivity(activity).setAdPosition(position);
        AdManager2.getInstance().requestAd(adParam,
                new AdListener2() {

                    public boolean videoCompleted = false;
                    public boolean clicked = false;

                    @Override
                    public void onAdError(@Nullable OsAdCommModel<?> adModel, int code, @Nullable String msg) {
                        QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    }

                    @Override
                    public void onAdSuccess(@Nullable OsAdCommModel<?> adModel) {
                        ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_red_packet_unmock);
                    }

                    @Override
                    public void onAdClicked(@Nullable OsAdCommModel<?> adModel) {
                        if (!clicked) {
                            clicked = true;
                            if (callback != null)
                                callback.next();
                        }
                    }

                    @Override
                    public void onAdClose(@Nullable OsAdCommModel<?> adModel) {
                        if (clicked) {
                            return;
                        }
                        // Reached only when there was no click. An incomplete video records the
                        // receive result, and a complete one calls next.
                        if (!videoCompleted) {
                            QjRedPacketStatisticHelper.redPacketReceiveResult(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                        } else {
                            if (callback != null) {
                                callback.next();
                            }

                        }
                    }

                    @Override
                    public void onAdExposed(@Nullable OsAdCommModel<?> adModel) {

                    }

                    @Override
                    public void onAdVideoComplete(@Nullable OsAdCommModel<?> adModel) {
                        videoCompleted = true;
                    }

                    @Override
                    public void onImageLoadEnd(OsAdCommModel adModel) {
                        AdListenerDefaults.onImageLoadEnd(this, adModel);
                    }

                    @Override
                    public void onAdAnimShowNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdAnimShowNext(this, adModel);
                    }

                    @Override
                    public void onStartActivity(OsAdCommModel adModel, String distUrl, String extraData, String deepLink) {
                        AdListenerDefaults.onStartActivity(this, adModel, distUrl, extraData, deepLink);
                    }

                    @Override
                    public void onAdNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdNext(this, adModel);
                    }
                });
    }


    /**
     * 展示下次领取弹窗广告
     */
    public void showPopupAd(FragmentActivity activity, String position, int money, boolean fromOuterActivity, RedPacketCallback callback) {
        // Builds its own popup around the ad's view instead of only reacting to events. money is
        // written into the next-money row, and callback hears next on click and close on close.
        OsAdRequestParams adParam = new OsAdRequestParams();
        adParam.setActivity(activity).setAdPosition(position);
        AdManager2.getInstance().requestAd(adParam,
                new AdListener2() {

                    // Bound only once onAdSuccess has built the dialog. onImageLoadEnd returns
                    // early while either is still null.
                    public ViewGroup nextMoneyContainer;
                    public TextView nextMoneyView;

                    // Set in onAdExposed and passed to both click and close statistics. It stays
                    // null if those events arrive before exposure.
                    public String statisticType = null;

                    @Override
                    public void onAdError(@Nullable OsAdCommModel<?> adModel, int code, @Nullable String msg) {
                        // On failure only an earlier popup is closed. The callback is not
                        // notified.
                        dismissDialog();
                    }

                    @Override
                    public void onAdSuccess(@Nullable OsAdCommModel<?> adModel) {
                        // Each guard returns without building a dialog and without telling the
                        // callback, leaving any earlier popup open.
                        if (activity == null) {
                            return;
                        }
                        if (adModel == null) {
                            return;
                        }
                        View adView = adModel.getAdView();
                        if (adView == null) {
                            return;
                        }
                        if (activity.isDestroyed()) {
                            return;
                        }
                        try {
                            // An earlier popup that is still open is closed before the field is
                            // overwritten. Otherwise its reference would be lost and dismissDialog
                            // could not reach it. If that dismiss throws, the new popup is not
                            // shown.
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        dialog = new BaseCenterDialogLife(activity, R.layout.qj_packet_dialog_yyw);
                        FrameLayout adContainer = (FrameLayout) dialog.getChildView(R.id.adContainer);
                        adContainer.addView(adView);
                        nextMoneyView = (TextView) dialog.getChildView(R.id.tvNextMoney);
                        LottieAnimationView lottieBg = (LottieAnimationView) dialog.getChildView(R.id.lottieBg);
                        AnimationHelperKt.playLottieAnimation(
                                lottieBg,
                                48,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        nextMoneyView = (TextView) dialog.getChildView(R.id.tvNextMoney);
                        // Prefixing with "" turns the int into text. Passing the int itself to
                        // setText would make Android read it as a string resource id.
                        nextMoneyView.setText("" + money);
                        nextMoneyContainer = (ViewGroup) dialog.getChildView(R.id.llNextMoney);
                        // INVISIBLE keeps the row's space in the layout while it is hidden, so
                        // revealing it later does not shift the rest of the dialog.
                        nextMoneyContainer.setVisibility(View.INVISIBLE);
                        dialog.setTouchOutside(false);
                        dialog.show();
                    }

                    @Override
                    public void onAdExposed(@Nullable OsAdCommModel<?> adModel) {
                        // Four statistic types come from two choices: whether AdModelUtils.matches
                        // the model, and whether the popup came from an outer activity.
                        if (AdModelUtils.matches(adModel)) {
                            if (fromOuterActivity) {
                                statisticType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                statisticType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        } else {
                            if (fromOuterActivity) {
                                statisticType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                statisticType = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        QjRedPacketStatisticHelper.redPacketPopupShow(statisticType);
                    }

                    @Override
                    public void onAdClicked(@Nullable OsAdCommModel<?> adModel) {
                        // The popup closes first, then next is called, then the click is recorded.
                        // For matching models the recorded type depends on whether
                        // AdModelUtils.getType equals 1.
                        dismissDialog();
                        if (callback != null) callback.next();
                        String type = AdModelUtils.matches(adModel) ?
                                (AdModelUtils.getType(adModel) == 1 ?
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        :
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                :
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                        QjRedPacketStatisticHelper.redPacketPopupClick(statisticType, type);
                    }

                    @Override
                    public void onAdClose(@Nullable OsAdCommModel<?> adModel) {
                        // The close is also reported through redPacketPopupClick, with its own
                        // type, before the popup closes and close is called.
                        String type = AdModelUtils.matches(adModel) ?
                                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                        QjRedPacketStatisticHelper.redPacketPopupClick(statisticType, type);
                        dismissDialog();
                        if (callback != null) callback.close();
                    }

                    @Override
                    public void onAdVideoComplete(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdVideoComplete(this, adModel);
                    }

                    @Override
                    public void onImageLoadEnd(@Nullable OsAdCommModel<?> adModel) {

                        // If the image finishes loading before onAdSuccess has built the dialog,
                        // nothing is scheduled.
                        if (nextMoneyContainer == null) {
                            return;
                        }
                        if (nextMoneyView == null) {
                            return;
                        }
                        // Both timings are read as strings from the ad's yyw list, and each falls
                        // back to 1500 when missing. Example: with no delay and a duration of
                        // "800", the row appears after 1500 ms and animates for 800. A non-numeric
                        // value makes Long.parseLong throw.
                        String showNextDelay = ParamExtractor.Companion.getFirstValue(adModel.getYywList(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String animDuration = ParamExtractor.Companion.getFirstValue(adModel.getYywList(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        nextMoneyContainer.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // The row is made visible before the scale-in animation
                                        // starts so that the animation can be seen.
                                        nextMoneyContainer.setVisibility(View.VISIBLE);
                                        AnimationHelperKt.startViewAnimation(
                                                nextMoneyContainer,
                                                R.anim.os_dialog_enter_scale_anim,
                                                animDuration != null ? Long.parseLong(animDuration) : 1500,
                                                new AccelerateDecelerateInterpolator(),
                                                true
                                        );
                                    }
                                },
                                showNextDelay != null ? Long.parseLong(showNextDelay) : 1500
                        );
                    }

                    @Override
                    public void onAdAnimShowNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdAnimShowNext(this, adModel);
                    }

                    @Override
                    public void onStartActivity(OsAdCommModel adModel, String distUrl, String extraData, String deepLink) {
                        AdListenerDefaults.onStartActivity(this, adModel, distUrl, extraData, deepLink);
                    }

                    @Override
                    public void onAdNext(OsAdCommModel adModel) {
                        AdListenerDefaults.onAdNext(this, adModel);
                    }
                });
    }


    /**
     * 红包回调
     */
    public interface RedPacketCallback {

        /**
         * Called after a first click or a fully watched video closed without a click. In
         * showRedPacketAdUnmock it is called on every click, and in showPopupAd on a popup click.
         */
        void next();

        /**
         * Only showPopupAd calls this, when the popup ad closes.
         */
        void close();
    }
}
