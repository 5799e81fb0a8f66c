/*
 * Handles a successful popup request, with expectedCode set to DialogPriority.giftPriority. It
 * replaces the task tagged TAG, then, 100 ms later on the main thread, asks WeatherMainService
 * whether a dialog may be shown in a fragment.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.service.main.WeatherMainService;
import com.pelnovo.weather.app.QjMainApp;

public class ServiceStartupPresenter extends BaseRequestHandler {
    public static String TAG = tx1.a(new byte[]{}, new byte[]{});

    public ServiceStartupPresenter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        expectedCode = DialogPriority.giftPriority;
    }

    @Override
    public void onSuccess(PopupItem updateInfo) {
        TaskStackManager.Companion.replaceTask(TAG);
        QjMainApp.runOnMainThreadDelayed(() -> checkServiceReady(), 100L);
    }

    private void checkServiceReady() {
        final WeatherMainService weatherMainService = ServiceLocator.getInstance().getService(WeatherMainService.class);
        Log.e(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}));
        // When this is supported, loading is made visible before the dialog is shown; otherwise
        // the dialog is dismissed. The service lookup must return a non-null service here.
        if (weatherMainService.supportShowDialogInFragment()) {
            Log.e(tx1.a(new byte[]{}, new byte[]{}), tx1.a(new byte[]{}, new byte[]{}));
            setLoadingVisible(true);
            showDialog();
        } else {
            dismissDialog();
        }
    }
}
