/*
 * Builds the location dialogs: a loading dialog that the user cannot dismiss, with a looping
 * Lottie animation, and an error dialog whose main button depends on network state. Each of the
 * three click handlers dismisses the dialog first, then notifies the optional DialogCallback, then
 * reports the click to the statistics helper. The dialog therefore closes even when no callback is
 * given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;

public class LocationDialogs {

    /**
     * Bound to the main button only when the network was available at the time the error dialog
     * was built. The retry label resource is sent as the reported click text.
     */
    public static void onRetryClick(CenterDialog dialog, DialogCallback dialogCallback,
                                    Context context, View view) {
        dialog.dismiss();

        if (dialogCallback != null) {
            dialogCallback.onRetry();
        }

        QjStatisticHelper.dialogClick(context.getResources().getString(R.string.xt_location_retry_tips), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Bound in place of the retry handler when no network was found, so the main button carries
     * exactly one of the two actions.
     */
    public static void onOpenSettingClick(CenterDialog dialog, DialogCallback dialogCallback,
                                          Context context, View view) {
        dialog.dismiss();

        if (dialogCallback != null) {
            dialogCallback.onOpenSetting();
        }

        QjStatisticHelper.dialogClick(context.getResources().getString(R.string.xt_location_opensetting_tips), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Wired to the second button in both network cases. It takes no Context, so both reported
     * values come from fixed decoded strings rather than resources.
     */
    public static void onCancelClick(CenterDialog dialog, DialogCallback dialogCallback, View view) {
        dialog.dismiss();

        if (dialogCallback != null) {
            dialogCallback.clickCancel();
        }

        QjStatisticHelper.dialogClick(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Creates, sets up and shows the loading dialog in one call, then returns it so the caller can
     * dismiss it later.
     */
    public static CenterDialog showLoadingDialog(Context context) {
        CenterDialog loadingDialog = null;
        if ((Activity) context != null) {
            loadingDialog = new CenterDialog(context, R.layout.qj_dialog_location_loading);
        }

        LottieAnimationView mLocationAnimView = (LottieAnimationView) loadingDialog.getView(R.id.lottie_view_location);

        // A repeat count of -1 is the infinite value, so the animation loops until the dialog goes
        // away.
        mLocationAnimView.setRepeatCount(-1);

        LottieController lottieController = new LottieController(mLocationAnimView);
        lottieController.setAssetFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lottieController.loadAnimation(context, null, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        loadingDialog.setStandardWidth(false);
        // Outside touches and cancelling are both turned off, which leaves dismissal to the code
        // holding the returned dialog.
        loadingDialog.touchOutside = false;
        loadingDialog.setCancel(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public static CenterDialog showLocationErrorDialog(Context context,
                                                       final DialogCallback dialogCallback) {
        final CenterDialog errorDialog = new CenterDialog(context, R.layout.qj_dialog_location_error);
        // Only an Activity supplies a window to pass in. With any other Context this step is
        // skipped.
        if (context instanceof Activity) {
            errorDialog.setWindow(((Activity) context).getWindow());
        }

        // Network state is read once here. The chosen text and button handler stay fixed even if
        // connectivity changes while the dialog is open.
        boolean isNetworkAvailable = NetworkUtils4.isNetworkAvailable(context);

        if (isNetworkAvailable) {
            errorDialog.setText(R.id.text_tips, context.getResources()
                    .getString(R.string.xt_location_error_tips));
            errorDialog.setText(R.id.yes, context.getResources()
                    .getString(R.string.xt_location_retry_tips));
            errorDialog.setOnClickListener(R.id.yes, view -> onRetryClick(errorDialog,
                    dialogCallback, context, view));
        } else {
            errorDialog.setText(R.id.text_tips, context.getResources()
                    .getString(R.string.xt_location_error_network_tips));
            errorDialog.setText(R.id.yes, context.getResources()
                    .getString(R.string.xt_location_opensetting_tips));
            errorDialog.setOnClickListener(R.id.yes, view -> onOpenSettingClick(errorDialog,
                    dialogCallback, context, view));
        }

        errorDialog.setOnClickListener(R.id.no, view -> onCancelClick(errorDialog,
                dialogCallback, view));
        errorDialog.show();
        return errorDialog;
    }
}
