/*
 * Builds an exit-confirmation dialog that can show an ad in place of its text and reports the
 * user's choice through ExitListener. The constructor inflates the layout, routes both buttons to
 * onClick and registers an AdListener on the AdManager singleton, mapping its continue and confirm
 * events to onCancel and onConfirmExit2. loadAd requests an ad, keeps a successful ad in adCache
 * and records a timestamp in AdPrefs. checkCacheAndShow is the main entry: it uses the configured
 * interval to choose between reusing the cached ad and requesting a new one, then shows the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.pelnovo.tianqi.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class ExitAdDialog implements View.OnClickListener {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final CenterDialog dialog;
    /**
     * Held weakly so the dialog does not keep the activity alive; loadAd returns without
     * requesting once the activity has been collected.
     */
    public WeakReference<Context> contextRef = null;
    public TextView okButton = null;
    public TextView cancelButton = null;
    public FrameLayout midasContainer = null;
    public FrameLayout exitAdContainer =null;
    public RelativeLayout contentLayout =null;
    /**
     * Interval in seconds; the default of 1800 is 30 minutes, and checkCacheAndShow overwrites it
     * on every call.
     */
    public long adIntervalSeconds = 1800;

    /**
     * Every put uses adCacheKey, so the map holds at most one ad.
     */
    public final ConcurrentHashMap<String, OsAdCommModel> adCache = new ConcurrentHashMap<>();
    public final String adCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ExitListener listener = null;

    public ExitAdDialog(Activity activity) {
        contextRef = new WeakReference<>(activity);
        dialog = new CenterDialog(activity, R.layout.qj_dialog_exit);
        midasContainer = dialog.getView(R.id.fl_midas_container);
        exitAdContainer = dialog.getView(R.id.exit_activity_adcontainer);
        midasContainer = dialog.getView(R.id.fl_midas_container);
        contentLayout = dialog.getView(R.id.exit_content_rlyt);
        okButton = dialog.getView(R.id.exit_activity_ok);
        cancelButton = dialog.getView(R.id.exit_activity_cancel);
        dialog.setOnClickListener(R.id.exit_activity_ok, ExitAdDialog.this::onClick);
        dialog.setOnClickListener(R.id.exit_activity_cancel, ExitAdDialog.this::onClick);
        dialog.setCancel(true);
        // The window is attached only while the activity is not finishing.
        if (!activity.isFinishing()) {
            dialog.setWindow(activity.getWindow());
        }
        AdManager.getInstance().setListener(new AdListener() {
            @Override
            public void onContinueBrowsing() {
                // The dialog is closed before the listener hears about it, so the listener sees it
                // already dismissed.
                dismissDialog();
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onConfirmExit() {
                // Unlike onContinueBrowsing, confirming does not dismiss the dialog here; closing
                // it is left to the listener.
                if (listener != null) {
                    listener.onConfirmExit2();
                }
            }
        });
    }

    /**
     * 弹窗关闭
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * With onlyPreload true, a successful ad is only cached and timestamped. With false, it is
     * also put into the dialog straight away. The result arrives asynchronously through the
     * AdListener2 callbacks.
     */
    public final void loadAd(boolean onlyPreload) {
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        OsAdRequestParams params = new OsAdRequestParams()
                .setActivity(((Activity) context))
                .setAdPosition(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdManager.getInstance().requestAd(params, new AdListener2() {
            @Override
            public void onAdExposed(OsAdCommModel model) {

            }

            @Override
            public void onAdClicked(OsAdCommModel model) {
                // Clicking the ad closes the exit dialog without notifying the listener.
                dismissDialog();
            }

            @Override
            public void onAdClose(OsAdCommModel model) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (model != null) {
                    model.setExistCloseListener(new AdCloseListener2() {
                        @Override
                        public void exc() {
                            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                }
            }

            @Override
            public void onAdError(OsAdCommModel model, int requestAdFrom, String errorMsg) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{})
                        ,StringDecoder.decode(new byte[]{}, new byte[]{}) + requestAdFrom + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            }

            @Override
            public void onAdSuccess(OsAdCommModel model) {

                // Nothing is cached or timestamped when the model, the ad container or the ad view
                // is missing.
                if (model != null) {
                    if (exitAdContainer == null) {
                        return;
                    }
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (model.getAdView() != null) {
                        cacheAd(model);

                        // The time is stored for preloads as well, so a preload also counts as a
                        // fresh load for the interval check.
                        AdPrefs.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        if (!onlyPreload) {
                            showAdInContainer(model);
                        }
                    }
                }
            }
        });
    }


    /**
     * 预加载广告
     */
    public void preloadAd() {
        loadAd(true);
    }



    /**
     * 判断当前弹窗是否正在展示
     *
     * @return true 表示正在展示，false 表示未展示
     */
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final void cacheAd(OsAdCommModel model) {
        if (adCache != null) {
            adCache.put(adCacheKey, model);
        }
    }

    public final void clearAdCache() {
        if (adCache != null) {
            adCache.clear();
        }
    }

    /**
     * Hides the exit text, replaces whatever is in midasContainer with the ad view and shows the
     * container. It then empties the cache, so a cached ad is displayed once and the next
     * checkCacheAndShow call within the interval must request again.
     */
    public final void showAdInContainer(OsAdCommModel model) {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (model == null) {
            return;
        }
        View adView = model.getAdView();
        if (adView == null) {
            return;
        }
        contentLayout.setVisibility(View.GONE);
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        midasContainer.removeAllViews();
        midasContainer.addView(adView);
        midasContainer.setVisibility(View.VISIBLE);
        clearAdCache();
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }


    public final void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        // A container that already has children triggers a background preload for the next time
        // the dialog opens.
        if (exitAdContainer != null && exitAdContainer.getChildCount() > 0) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            preloadAd();
        }
    }

    public final void loadAdThenShow() {
        // The request is asynchronous, so the dialog opens at once and the ad appears later when
        // onAdSuccess calls showAdInContainer.
        loadAd(false);
        showDialog();
    }


    public void checkCacheAndShow() {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (adCache == null) {
            loadAdThenShow();
            return;
        }
        // The returned value is treated as seconds; zero or a negative value turns ads off and
        // opens the plain dialog.
        adIntervalSeconds = AppConfig2.getRetryCount();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adIntervalSeconds);
        if (adIntervalSeconds <= 0) {
            showDialog();
            return;
        }
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When no time is stored, the default is now, so the interval is about 0 and the cached ad
        // is used if one exists.
        long lastTime = AdPrefs.getInstance().getLong(adCacheKey, System.currentTimeMillis());
        long interval = System.currentTimeMillis() - lastTime;
        // For example, with 1800 seconds the limit is 1,800,000 ms; a load 20 minutes ago gives
        // 1,200,000 ms, which is below the limit, so the cached ad is reused.
        if (interval >= (adIntervalSeconds * 1000)) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + interval);
            adCache.clear();
            loadAdThenShow();
            return;
        }
        OsAdCommModel model = adCache.get(adCacheKey);
        if (model == null) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAdThenShow();
        } else {
            showCachedAd(model);
        }
    }

    public final void showCachedAd(OsAdCommModel model) {
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        showAdInContainer(model);
        showDialog();
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        int vid = v.getId();
        // Buttons are matched by view id, which relies on the constructor having found both views.
        if (vid == okButton.getId()) {
            if (listener != null) {
                listener.onConfirmExit2();
            }
        } else if (vid == cancelButton.getId()) {
            if (listener != null) {
                listener.onCancel();
            }
        }
        // Any click, including one on neither button, closes the dialog after the listener runs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ExitListener {
        void onConfirmExit2();

        void onCancel();
    }

}
