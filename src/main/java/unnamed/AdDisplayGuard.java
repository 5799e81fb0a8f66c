/*
 * Decides whether to show one of several promotional dialogs and which implementation shows it.
 * Each public show method first calls tryShowAd with a decoded permission string and stops when
 * that returns true. Some methods then require a timing or stored-value check. Finally they pick
 * PermissionDialogs when the key is enabled there or AppConfig2 reports display position 0, and
 * PermissionDialogManager otherwise. The timing checks read and write values through
 * PreferenceHelper, so each positive check also records that it passed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.service.dbcitys.QjDBServerDelegateSub;

public class AdDisplayGuard {

    /**
     * These keys are passed to isAdDisabled: interstitialKey by createAdDialog, feedKey by
     * showInterstitial, and splashKey by the splash, city and version paths.
     */
    public static final String interstitialKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String splashKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Eagerly created shared instance that getInstance returns.
     */
    public static final AdDisplayGuard INSTANCE = new AdDisplayGuard();

    public static AdDisplayGuard getInstance() {
        return INSTANCE;
    }

    /**
     * Callers treat a true result as a reason to stop. A non-null fragment takes precedence over
     * ctx. With no fragment, the check runs only when ctx is a FragmentActivity; any other
     * context, or an exception from the checker, yields false.
     */
    public final boolean tryShowAd(Context ctx, Fragment fragment, String permission) {
        try {
            if (fragment != null) {
                return PermissionChecker.getInstance().checkFragment(fragment, permission);
            } else if (ctx instanceof FragmentActivity) {
                return PermissionChecker.getInstance().checkActivity((FragmentActivity) ctx, permission);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the last stored timestamp, which is 0 when none is stored. When
     * DateUtils8.isWithinDayRange accepts it against now and the first interval rate, the method
     * overwrites it with now and returns true. Because of that write, a true result restarts the
     * interval, so calling this only to ask consumes it.
     */
    public boolean isFirstIntervalDue() {
        long last = PreferenceHelper.getInstance().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long now = System.currentTimeMillis();
        if (DateUtils8.isWithinDayRange(now, last, AppConfig2.getFirstIntervalRate())) {
            PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), now);
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern as isFirstIntervalDue, with its own preference entry and
     * AppConfig2.getAppDisplayIntervalRate(); a true result likewise stores the current time.
     */
    public boolean isSecondIntervalDue() {
        long last = PreferenceHelper.getInstance().getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long now = System.currentTimeMillis();
        if (DateUtils8.isWithinDayRange(now, last, AppConfig2.getAppDisplayIntervalRate())) {
            PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), now);
            return true;
        }
        return false;
    }

    /**
     * Compares the stored string, empty when absent, with DateUtils7.getCurrentDate() and stores
     * the new value when they differ. For a given value this returns true once and then false on
     * repeated calls.
     */
    public boolean isVersionChanged() {
        String stored = PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String current = DateUtils7.getCurrentDate();
        if (!current.equals(stored)) {
            PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), current);
            return true;
        }
        return false;
    }

    /**
     * A true result, like display position 0, sends callers to the PermissionDialogs
     * implementation.
     */
    public boolean isAdDisabled(Context ctx, Fragment fragment, String key, String gate) {
        return PermissionDialogs.getInstance().isPermissionEnabled(key);
    }

    /**
     * Returns true only when a dialog was requested: tryShowAd did not block and
     * isFirstIntervalDue passed, which also stamps the time. These dialogs get a null callback.
     */
    public boolean showSplashAd(FragmentActivity activity, Fragment fragment) {
        boolean blocked = tryShowAd(activity, fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (blocked) return false;

        if (isFirstIntervalDue()) {
            boolean disabled = isAdDisabled(activity, fragment, splashKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (disabled || AppConfig2.getAppDisplayPosition() == 0) {
                PermissionDialogs.getInstance().showRainDialogRetry(activity, fragment, null);
            } else {
                PermissionDialogManager.getInstance().showDaysPermissionDialog(activity, fragment, null);
            }
            return true;
        }
        return false;
    }

    /**
     * callback must be non-null because the blocked path calls onSkipped on it directly. Returns
     * null when blocked; otherwise returns the dialog from DialogFactory or
     * PermissionDialogManager, chosen by the enabled-key and position-0 rule.
     */
    public Dialog createAdDialog(Context context, Fragment fragment, String key, AdLoadCallback callback) {
        boolean blocked = tryShowAd(context, fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (blocked) {
            callback.onSkipped();
            return null;
        }
        boolean disabled = isAdDisabled(context, fragment, interstitialKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (disabled || AppConfig2.getAppDisplayPosition() == 0) {
            return DialogFactory.requestLocationPermission(context, fragment, key, callback);
        }
        return PermissionDialogManager.getInstance().showLocationPermissionDialog(context, fragment, callback);
    }

    public Dialog showCityAd(FragmentActivity activity, Fragment fragment, AdLoadCallback callback) {
        // The city path is skipped, with onSkipped reported, when the database service is not
        // registered or no attention cities are stored. This check runs before tryShowAd and
        // before the interval stamp.
        QjDBServerDelegateSub db = ServiceLocator.getInstance().getService(QjDBServerDelegateSub.class);
        if (db == null || db.queryAttentionCityCounts() == 0) {
            if (callback != null) callback.onSkipped();
            return null;
        }

        boolean blocked = tryShowAd(activity, fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (blocked) {
            if (callback != null) callback.onSkipped();
            return null;
        }

        if (isSecondIntervalDue()) {
            boolean disabled = isAdDisabled(activity, fragment, splashKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (disabled || AppConfig2.getAppDisplayPosition() == 0) {
                // The callback is not handed to this dialog; onSkipped is reported from onFinished
                // once the rain dialog finishes.
                return PermissionDialogs.getInstance().showRainDialogWithoutCheck(activity, new PermissionDialogs.PermissionAction() {
                    @Override
                    public void onFinished() {
                        if (callback != null) callback.onSkipped();
                    }
                });
            } else {
                return PermissionDialogManager.getInstance().showMinutePermissionDialog(activity, fragment, callback);
            }
        }

        // Reached when the second interval is not due. Every path that returns null reports
        // onSkipped when a callback is given.
        if (callback != null) callback.onSkipped();
        return null;
    }

    /**
     * Mirrors showSplashAd but is gated by isVersionChanged, so it fires at most once for each new
     * value from DateUtils7.getCurrentDate().
     */
    public boolean showVersionAd(FragmentActivity activity, Fragment fragment) {
        boolean blocked = tryShowAd(activity, fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (blocked) return false;

        if (isVersionChanged()) {
            boolean disabled = isAdDisabled(activity, fragment, splashKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (disabled || AppConfig2.getAppDisplayPosition() == 0) {
                PermissionDialogs.getInstance().showNewsDialog(activity, fragment, null);
            } else {
                PermissionDialogManager.getInstance().showNewsPermissionDialog(activity, fragment, null);
            }
            return true;
        }
        return false;
    }

    /**
     * e1 must be non-null. With no fragment, tryShowAd checks the activity itself. When blocked,
     * e1.onPermissionSuccess() runs at once so the caller goes on without a dialog.
     */
    public void showInterstitial(FragmentActivity activity, PermissionDialogs.PermissionAction e1) {
        boolean blocked = tryShowAd(activity, null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (blocked) {
            e1.onPermissionSuccess();
            return;
        }
        boolean disabled = isAdDisabled(activity, null, feedKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (disabled || AppConfig2.getAppDisplayPosition() == 0) {
            PermissionDialogs.getInstance().checkVoicePermission(activity, e1);
        } else {
            PermissionDialogManager.getInstance().showVoicePermissionWithCallback(activity, e1);
        }
    }
}
