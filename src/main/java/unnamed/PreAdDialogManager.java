/*
 * Runs an optional countdown dialog before showing an ad from one of two positions, and records
 * when an ad was last shown. start3 stores the activity and the listener, then either shows the
 * pre-dialog or goes straight to showAd. The countdown is driven by CountdownThread, which sleeps
 * one second and then posts MSG_COUNTDOWN to handler; handler decrements countdown and either
 * starts another thread or, at zero, dismisses the dialog and calls showAd. showAd prefers the
 * full-screen position and falls back to video, and both paths save the show time under
 * LAST_SHOW_TIME_KEY, which getLastShowTime and shouldShowAd read back.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;

/**
 * 广告前置倒计时弹窗及广告加载管理
 */
public class PreAdDialogManager {

    /**
     * The preference key shared by getLastShowTime and saveLastShowTime.
     */
    public static final String LAST_SHOW_TIME_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created eagerly when the class loads, and getInstance returns this same object, so activity,
     * the dialogs and countdown are shared by every caller.
     */
    public static PreAdDialogManager instance = new PreAdDialogManager();

    public static PreAdDialogManager getInstance() {
        return instance;
    }

    /**
     * 根据上次展示时间与广告位可用状态进行判断
     */
    public static boolean shouldShowAd() {
        // This is true when DateUtils8.isWithinDayRange accepts now against the stored time for
        // AppConfig2's refresh interval; a time that was never saved reads as 0.
        boolean timeElapsed = DateUtils8.isWithinDayRange(
                System.currentTimeMillis(),
                getLastShowTime(),
                AppConfig2.getRefreshIntervalHours()
        );

        boolean isAdCached = AdServiceManager3.getInstance().isAdReady(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                AdServiceManager3.getInstance().isAdReady(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns true if the time check failed or neither ad position reports ready; it returns
        // false only when the time check passed and at least one position is ready.
        return !timeElapsed || !isAdCached;
    }

    /**
     * 获取上次展示广告时间
     */
    public static long getLastShowTime() {
        // Defaults to 0 when nothing has been saved yet.
        return PreferenceHelper.getInstance().getLong(LAST_SHOW_TIME_KEY, 0L);
    }

    /**
     * 保存展示广告时间
     */
    public static void saveLastShowTime(long time) {
        // recordShowTime calls this with the current time when a full-screen ad is exposed or a
        // completed video is closed.
        PreferenceHelper.getInstance().putLong(LAST_SHOW_TIME_KEY, time);
    }

    /**
     * start3 sets these, and the dialogs and ad requests use them; they stay null until start3
     * runs, so showPreDialog and the load methods depend on it running first.
     */
    public Activity activity;
    public AdListener2 adListener;
    public CenterDialog preDialog;
    public HomeInteractionDialog adViewDialog;
    /**
     * loadVideoAd resets this and onAdVideoComplete sets it; the video onAdClose records and
     * forwards only while it is true.
     */
    public boolean videoCompleted = false;

    /**
     * 流程入口
     */
    public void start3(Activity activity, AdListener2 adListener) {
        this.activity = activity;
        this.adListener = adListener;

        if (AppConfig2.isAotdEnabled()) {
            // 需要延时弹窗
            showPreDialog();
        } else {
            // 直接加载广告
            showAd();
        }
    }

    /**
     * 展示前置弹窗
     */
    public void showPreDialog() {
        preDialog = new CenterDialog(activity, R.layout.qj_dialog_before_ad);
        View preDialogView = preDialog.getDialogView();
        ((TextView) preDialogView.findViewById(R.id.content)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig2.getRefreshIntervalHours() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        confirmBtn = preDialogView.findViewById(R.id.confirm);
        confirmBtn.setOnClickListener(this::onConfirmClick);
        ((TextView) preDialogView.findViewById(R.id.cancel)).setOnClickListener(this::onCancelClick);

        // The start value comes from AppConfig2 and replaces the field's initial 3. For example,
        // with 3 the label shows 3, then ticks go to 2 and 1, and at 0, about three seconds in,
        // the handler dismisses the dialog and calls showAd.
        countdown = AppConfig2.getHeaderCacheDuration();
        // With zero or a negative value no thread is started, so the dialog waits for a button
        // press.
        if (countdown <= 0) {
            confirmBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            confirmBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + countdown + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BackgroundTask.newThread(new CountdownThread(), StringDecoder.decode(new byte[]{}, new byte[]{})).start();
        }
        preDialog.touchOutside = false;
        preDialog.show();
    }

    /**
     * 确认按钮点击事件
     */
    private void onConfirmClick(View view) {
        Tracker.onClick(view);
        QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The click is logged before the fast-click check, so repeated rapid taps are all
        // reported, but a tap that the guard reports as fast takes no further action.
        if (ClickGuard.isFastClick()) return;
        // Setting -1 neutralizes a tick that is already in flight: the handler decrements it to
        // -2, which matches neither branch, so no second dismiss or showAd follows.
        countdown = -1;
        preDialog.dismiss();
        showAd();
    }

    /**
     * 取消按钮点击事件
     */
    private void onCancelClick(View view) {
        Tracker.onClick(view);
        QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ClickGuard.isFastClick()) return;
        // This uses the same -1 guard as onConfirmClick; cancelling never loads an ad and never
        // calls adListener.
        countdown = -1;
        preDialog.dismiss();
    }

    /**
     * The message code that CountdownThread sends and handleMessage filters on.
     */
    public int MSG_COUNTDOWN = 999;
    public TextView confirmBtn;
    public int countdown = 3;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this manager, and ticks sent from CountdownThread are handled there, where
     * the button text and the dialog change.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_COUNTDOWN) {
                // Any other queued tick is cleared before acting, so two ticks already in the
                // queue are handled as one.
                removeMessages(MSG_COUNTDOWN);
                countdown--;

                // Each tick starts a fresh one-shot CountdownThread, so one thread is started for
                // each remaining second.
                if (countdown > 0) {
                    confirmBtn.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + countdown + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BackgroundTask.newThread(new CountdownThread(), StringDecoder.decode(new byte[]{}, new byte[]{})).start();
                } else if (countdown == 0) {
                    preDialog.dismiss();
                    QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    showAd();
                }
            }
        }
    };

    public class CountdownThread extends Thread {

        public CountdownThread() {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void run() {
            try {
                // One second of delay per tick; an interrupt skips sending the message, which ends
                // the countdown.
                Thread.sleep(1000);
                handler.sendEmptyMessage(MSG_COUNTDOWN);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 广告加载顺序：全屏 > 视频
     */
    public final void showAd() {
        // The full-screen position takes priority; if neither position reports ready, nothing is
        // requested and adListener is never called.
        if (AdServiceManager3.getInstance().isAdReady(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 加载全屏广告
            loadFullScreenAd();
        } else if (AdServiceManager3.getInstance().isAdReady(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // 加载激励视频
            loadVideoAd();
        }
    }

    /**
     * 加载全屏广告
     */
    public final void loadFullScreenAd() {
        OsAdRequestParams adRequestParams = new OsAdRequestParams();
        adRequestParams.setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdServiceManager3.getInstance().requestAd(adRequestParams, new AdListener2() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> ad) {
                View adView = ad.getAdView();
                // Nothing is shown when there is no ad view or the activity is null or destroyed.
                if (adView == null || activity == null || activity.isDestroyed()) {
                    return;
                }

                try {
                    // Any earlier ad dialog is dismissed first, so only the newest one is shown;
                    // exceptions from dismiss are caught and printed.
                    if (adViewDialog != null && adViewDialog.isShowing()) {
                        adViewDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adViewDialog = new HomeInteractionDialog(activity, adView);
                adViewDialog.show();
            }

            @Override
            public void onAdError(OsAdCommModel<?> model, int code, String message) {
                // Errors and closes both dismiss the ad dialog before forwarding to the caller's
                // adListener; clicks only dismiss, and exposure records the show time.
                dismissAdDialog();
                if (adListener != null) {
                    adListener.onAdError(model, code, message);
                }
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> model) {
                recordShowTime();
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> model) {
                dismissAdDialog();
            }

            @Override
            public void onAdClose(OsAdCommModel<?> model) {
                dismissAdDialog();
                if (adListener != null) {
                    adListener.onAdClose(model);
                }
            }
        });
    }

    /**
     * 加载视频广告
     */
    public final void loadVideoAd() {
        // Reset for each request, so a completion from an earlier video does not count.
        videoCompleted = false;
        OsAdRequestParams adRequestParams = new OsAdRequestParams();
        adRequestParams.setActivity(activity)
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));

        AdServiceManager3.getInstance().requestAd(adRequestParams, new AdListener2() {
            @Override
            public void onAdError(OsAdCommModel<?> model, int code, String message) {
                if (adListener != null) {
                    adListener.onAdError(model, code, message);
                }
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel<?> model) {
                videoCompleted = true;
            }

            @Override
            public void onAdClose(OsAdCommModel<?> model) {
                // Closing before onAdVideoComplete neither records the time nor notifies
                // adListener, so the caller gets no close event for an unfinished video.
                if (videoCompleted) {
                    recordShowTime();
                    if (adListener != null) {
                        adListener.onAdClose(model);
                    }
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> model) {
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> model) {
            }
        });
    }

    /**
     * 记录广告展示时间
     */
    public final void recordShowTime() {
        saveLastShowTime(System.currentTimeMillis());
    }

    /**
     * 关闭广告弹窗
     */
    public final void dismissAdDialog() {
        // A failing dismiss is printed instead of thrown into the ad callbacks.
        try {
            if (adViewDialog != null && adViewDialog.isShowing()) {
                adViewDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
