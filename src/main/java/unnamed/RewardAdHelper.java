/*
 * Gates and shows rewarded ads using a daily completion count kept in preferences. canShowRewardAd
 * compares the stored count with the configured limit, and resets the count when the stored
 * rewardDay timestamp is not today. recordRewardShown increments a stored count and stores the
 * current time. Both loaders issue an ad request and report the outcome through
 * RewardResultCallback. Only loadRewardAdWithLimit checks the limit first and records completed
 * views.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.pelnovo.tianqi.R;

import java.util.Date;

/**
 * 激励广告复用工具类
 * - canShowRewardAd: 检查是否可展示激励广告（基于每日完成次数上限）
 * - loadRewardAd: 直接加载激励广告
 * - loadRewardAdWithLimit: 加载激励广告前先检查完成次数上限
 */
public class RewardAdHelper {

    public static boolean canShowRewardAd() {
        // A missing timestamp defaults to 0, the epoch, which is not today, so the first check
        // takes the reset branch.
        long rewardDay = PreferenceHelper.getInstance().getLong(tx1.a(new byte[]{}, new byte[]{}), 0L);
        boolean sameDay = DateUtils7.isSameDay(new Date(), new Date(rewardDay));
        if (sameDay) {
            int count = PreferenceHelper.getInstance().getInt(tx1.a(new byte[]{}, new byte[]{}), 0);
            // With a limit of 3, counts 0 to 2 allow another ad and a count of 3 blocks it.
            return count < AppConfig2.getRewardAdLimit();
        } else {
            // Only the count is reset here; no timestamp is written in this method.
            PreferenceHelper.getInstance().putInt(tx1.a(new byte[]{}, new byte[]{}), 0);
            return true;
        }
    }

    /**
     * Requests an ad without checking or updating the daily count.
     */
    public static void loadRewardAd(Activity activity, final RewardResultCallback callback) {
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(tx1.a(new byte[]{}, new byte[]{}));

        // Listener methods forward to AdListener2 defaults or do nothing, except those for
        // completion, close, success and error.
        AdManager5.getInstance().requestAd(requestParams, new AdListener2() {
            @Override
            public void onAdNext(OsAdCommModel adCommModel) {
                AdListener2.super.onAdNext(adCommModel);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdListener2.super.onAdAnimShowNext(osAdCommModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel adCommModel) {
                AdListener2.super.onImageLoadEnd(adCommModel);
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osAdCommModel) {

            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osAdCommModel) {

            }

            @Override
            public void onStartActivity(OsAdCommModel adCommModel, String pkgName, String nextActivity, String unifiedAdID) {
                AdListener2.super.onStartActivity(adCommModel, pkgName, nextActivity, unifiedAdID);
            }

            // Each listener has its own flag, so every request tracks its own completion until
            // close.
            public boolean videoCompleted = false;

            @Override
            public void onAdVideoComplete(@Nullable OsAdCommModel<?> adCommModel) {
                videoCompleted = true;
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> adCommModel) {
                if (callback != null) {
                    // Reason 1 after a finished video, 2 when closed before completion.
                    callback.onResult(videoCompleted, videoCompleted ? 1 : 2);
                }
            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> adCommModel) {
                // Success shows a toast only; the result is delivered on close.
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_luckdraw_get_code);
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> adCommModel, int code, @Nullable String msg) {
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_luckdraw_error);
                if (callback != null) {
                    // An error reports reason 3 with no completion.
                    callback.onResult(false, 3);
                }
            }
        });
    }

    public static void loadRewardAdWithLimit(Activity activity, final RewardResultCallback callback) {
        // Over the limit, the callback gets reason 4 and no ad is requested.
        if (!canShowRewardAd()) {
            if (callback != null) {
                callback.onResult(false, 4);
            }
            return;
        }

        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(activity)
                .setAdPosition(tx1.a(new byte[]{}, new byte[]{}));

        AdManager5.getInstance().requestAd(requestParams, new AdListener2() {
            @Override
            public void onAdNext(OsAdCommModel adCommModel) {
                AdListener2.super.onAdNext(adCommModel);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
                AdListener2.super.onAdAnimShowNext(osAdCommModel);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel adCommModel) {
                AdListener2.super.onImageLoadEnd(adCommModel);
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> osAdCommModel) {

            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> osAdCommModel) {

            }

            @Override
            public void onStartActivity(OsAdCommModel adCommModel, String pkgName, String nextActivity, String unifiedAdID) {
                AdListener2.super.onStartActivity(adCommModel, pkgName, nextActivity, unifiedAdID);
            }

            public boolean videoCompleted = false;

            @Override
            public void onAdVideoComplete(@Nullable OsAdCommModel<?> adCommModel) {
                videoCompleted = true;
            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> adCommModel) {
                if (callback != null) {
                    callback.onResult(videoCompleted, videoCompleted ? 1 : 2);
                    // The count is recorded only when a callback was supplied and the video
                    // finished, so early closes and errors do not use up the daily quota.
                    if (videoCompleted) {
                        recordRewardShown();
                    }
                }
            }

            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> adCommModel) {
                // Uses a different toast image from the one in loadRewardAd.
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_luckdraw_get);
            }

            @Override
            public void onAdError(@Nullable OsAdCommModel<?> adCommModel, int code, @Nullable String msg) {
                ToastHelper.getInstance().showToast(activity, R.mipmap.icon_toast_luckdraw_error);
                if (callback != null) {
                    callback.onResult(false, 3);
                }
            }
        });
    }

    /**
     * Compares the stored rewardDay timestamp with today without resetting any count.
     */
    public static boolean isNewDay() {
        long rewardDay = PreferenceHelper.getInstance().getLong(tx1.a(new byte[]{}, new byte[]{}), 0L);
        return !DateUtils7.isSameDay(new Date(), new Date(rewardDay));
    }

    /**
     * Returns true on the first call for a bizKey and false afterwards; the flag is written before
     * returning, whatever the earlier value was.
     */
    public static boolean checkAndMarkOnce(String bizKey) {
        int already = PreferenceHelper.getInstance().getInt(tx1.a(new byte[]{}, new byte[]{}) + bizKey, 0);
        PreferenceHelper.getInstance().putInt(tx1.a(new byte[]{}, new byte[]{}) + bizKey, 1);
        return already == 0;
    }

    public static void recordRewardShown() {
        // Stores count + 1 together with the current time in milliseconds.
        int count = PreferenceHelper.getInstance().getInt(tx1.a(new byte[]{}, new byte[]{}), 0);
        PreferenceHelper.getInstance().putInt(tx1.a(new byte[]{}, new byte[]{}), count + 1);
        PreferenceHelper.getInstance().putLong(tx1.a(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    public interface RewardResultCallback {
        /**
         * @param completedPlay true=完整播放, false=未完成
         * @param reason         1=完整播放后关闭, 2=主动关闭/未播放完成, 3=广告请求失败, 4=完成次数达上限
         */
        void onResult(boolean completedPlay, int reason);
    }
}
