/*
 * Shows a retry prompt that cannot be cancelled. When the user accepts, it loads an ad at a fixed
 * decoded position through AdServiceManager2 and forwards results to the caller's AdListener2.
 * loadAd clears videoComplete, the inner listener sets it when the video finishes, and onAdClose
 * notifies the caller only if it was set. Both buttons, and the dialog being shown, are reported
 * to QjStatisticHelper with statisticPage and statisticSource. Declining finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;

public class RetryAdDialog {
    public AdListener2 adListener;
    public Activity activity;
    public boolean videoComplete;
    public String statisticSource; //统计的来源

    /**
     * Decoded once per instance at construction and passed as the page argument of every statistic
     * call below.
     */
    public String statisticPage = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public RetryAdDialog(Activity activity, AdListener2 adListener, String statisticSource) {
        this.activity = activity;
        this.adListener = adListener;
        this.statisticSource = statisticSource;
    }

    /**
     * Only asks AdServiceManager2 whether an ad is available for a decoded position; nothing is
     * loaded.
     */
    public boolean isAdReady() {
        return AdServiceManager2.getInstance().isAdAvailable(StringDecoder
            .decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    public void loadAd() {
        // Cleared before each load, so a completion flag from an earlier ad cannot let this ad's
        // close through.
        videoComplete = false;

        OsAdRequestParams params = new OsAdRequestParams();
        params.setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        // Success, exposure and click events are not forwarded to adListener; only close and error
        // reach the caller.
        AdServiceManager2.getInstance().loadAd(params, new AdListener2() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> adCommModel) {

            }

            @Override
            public void onAdExposed(OsAdCommModel<?> adCommModel) {

            }

            @Override
            public void onAdClicked(OsAdCommModel<?> adCommModel) {

            }

            @Override
            public void onAdVideoComplete(OsAdCommModel<?> adCommModel) {
                videoComplete = true;
            }

            @Override
            public void onAdClose(OsAdCommModel<?> adCommModel) {
                // Example: if the user closes after onAdVideoComplete, the caller gets onAdClose;
                // if the user closes before it, nothing is forwarded.
                if (videoComplete && adListener != null) {
                    adListener.onAdClose(adCommModel);
                }
            }

            @Override
            public void onAdError(OsAdCommModel<?> adCommModel, int code, String msg) {
                // Errors are forwarded whatever the value of videoComplete.
                if (adListener != null) {
                    adListener.onAdError(adCommModel, code, msg);
                }
            }

            @Override
            public void onStartActivity(OsAdCommModel adCommModel, String type, String packageName, String activityName) {
                // This and the next three overrides only delegate to AdListener2's default
                // methods.
                AdListener2.super.onStartActivity(adCommModel, type, packageName, activityName);
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel model) {
                AdListener2.super.onImageLoadEnd(model);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel model) {
                AdListener2.super.onAdAnimShowNext(model);
            }

            @Override
            public void onAdNext(OsAdCommModel model) {
                AdListener2.super.onAdNext(model);
            }
        });
    }

    /**
     * Builds the same kind of params as loadAd but only preloads: no listener is attached and
     * videoComplete is left unchanged.
     */
    public void preloadAd() {
        OsAdRequestParams params = new OsAdRequestParams();
        params.setActivity(activity)
            .setAdPosition(
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
        AdServiceManager2.getInstance().preloadAd(params);
    }

    public void showRetryDialog() {
        // A destroyed activity cannot host the dialog, so nothing is shown or reported.
        if (activity.isDestroyed()) return;

        CenterDialog dialog = new CenterDialog(activity, R.layout.qj_dialog_ad_again);
        View view = dialog.getDialogView();
        TextView tvDesc = view.findViewById(R.id.os_dialog_desc);
        TextView tvYes = view.findViewById(R.id.os_yes);
        tvYes.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjStatisticHelper.retainPopup2Click(statisticPage,
                tvYes.getText().toString(),
                tvDesc.getText().toString(),
                statisticSource);
            // The click is reported first, then a fresh load starts before the dialog is
            // dismissed.
            loadAd();
            dialog.dismiss();
        });
        TextView tvNo = view.findViewById(R.id.os_no);
        tvNo.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjStatisticHelper.retainPopup2Click(statisticPage,
                tvNo.getText().toString(),
                tvDesc.getText().toString(),
                statisticSource);

            // Declining finishes the host activity; the dialog is dismissed after the finish call.
            activity.finish();
            dialog.dismiss();
        });
        // Turns off dismissal by outside touch and by cancel, leaving the yes and no buttons to
        // close the dialog.
        dialog.setTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // Joins the texts of the visible buttons: the no text plus a decoded separator, then the
        // yes text. A hidden button adds nothing, so with only yes visible the value is just the
        // yes text.
        String clickBtn =
            (tvNo.getVisibility() == View.VISIBLE ? tvNo.getText().toString() +
                StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ) : "")
                +
                (tvYes.getVisibility() == View.VISIBLE ? tvYes.getText().toString() : "");
        // The show event is sent after dialog.show(), with the same page, description and source
        // as the click events.
        QjStatisticHelper.retainPopup2Show(statisticPage,
            clickBtn,
            tvDesc.getText().toString(),
            statisticSource);
    }

}
