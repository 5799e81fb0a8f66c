package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Retry / empty click of the no-network status page: while the device is offline it opens the system
 * network settings; once the network is back the page's network listener refreshes the weather.
 */
public final class StatusClickAction {

    private StatusClickAction() {
    }

    public static void perform() {
        // 防止重复点击
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        Context context = AppContext.getContext();
        if (EmptyStateHelper.isNetworkAvailable(context)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
