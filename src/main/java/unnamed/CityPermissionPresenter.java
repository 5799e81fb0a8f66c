/*
 * Request handler that, on success, asks WeatherServiceFacade to check for an update. It dismisses
 * the dialog when the update UI closes and records in AppSettings that a dialog was shown when
 * that UI appears.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

public class CityPermissionPresenter extends BaseRequestHandler {

    public CityPermissionPresenter(FragmentActivity pActivity) {
        super(pActivity);
        // Overrides the expectedCode field inherited from BaseRequestHandler once the super
        // constructor has run.
        expectedCode = 2;
    }

    @Override
    public void onSuccess(PopupItem record) {
        try {
            WeatherServiceFacade.INSTANCE.checkForUpdate(activity, false, new UpdateCallback() {
                @Override
                public void onClose() {
                    dismissDialog();
                }

                @Override
                public void onShow() {
                    AppSettings.getInstance().setDialogShown(true);
                }
            });
        } catch (Exception localException) {
            // An Exception or any other Throwable from the update check is caught, and either
            // branch dismisses the dialog so it is not left open.
            localException.printStackTrace();
            dismissDialog();
        } catch (Throwable localThrowable) {
            Log.e(StringDecoder.decode(
                 new byte[] {}, new byte[] {}), StringDecoder.decode(
                 new byte[] {}, new byte[] {}));
            dismissDialog();
        }
    }
}
