/*
 * Answers whether runtime permissions are held and asks for the missing ones through one shared
 * instance. Every check overload ends in the Context check, which treats anything below API 23 as
 * held. A request drops held or empty names and reports at once when none are left. Otherwise it
 * stores an asked mark per name in preferences, which isDialogSuppressed reads later, and adds a
 * RequestFragment. The fragment asks in onCreate, sorts the answers, removes itself and calls at
 * most one listener step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: whether they are held, and asking for them. A request runs through a headless fragment
 * added to the page, which reports the outcome to a {@link PermissionRequestListener}.
 */
public class PermissionChecker {

    /**
     * FragmentTransaction.add does not replace an earlier fragment with this tag, so overlapping
     * requests each add their own fragment.
     */
    private static final String FRAGMENT_TAG = "PermissionChecker.request";
    /**
     * Preference key prefix for the asked mark; for android.permission.CAMERA the key is
     * permission_asked_android.permission.CAMERA.
     */
    private static final String ASKED_KEY_PREFIX = "permission_asked_";
    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    // ---- checks ----

    public boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            return false;
        }
        // Below API 23 (M), permissions are granted at install time, so they count as held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(Fragment fragment, String permission) {
        // A detached fragment has a null context and therefore reports false.
        return fragment != null && hasPermission(fragment.getContext(), permission);
    }

    /**
     * These wrappers differ only in name and parameter type; each returns the matching
     * hasPermission result.
     */
    public boolean hasActivityPermission(Activity activity, String permission) {
        return hasPermission(activity, permission);
    }

    public boolean hasFragmentPermission(Fragment fragment, String permission) {
        return hasPermission(fragment, permission);
    }

    public boolean check(Activity activity, String permission) {
        return hasPermission(activity, permission);
    }

    public boolean checkActivity(FragmentActivity activity, String permission) {
        return hasPermission(activity, permission);
    }

    public boolean checkActivityPermission(Activity activity, String permission) {
        return hasPermission(activity, permission);
    }

    public boolean checkFragment(Fragment fragment, String permission) {
        return hasPermission(fragment, permission);
    }

    public boolean checkPermission(Fragment fragment, String permission) {
        return hasPermission(fragment, permission);
    }

    /**
     * True when the system would no longer show its dialog for the permission: asked before, still not held,
     * and "don't ask again" chosen. An explain dialog in front of the request is useless then.
     */
    public boolean isDialogSuppressed(Activity activity, String permission) {
        if (activity == null || TextUtils.isEmpty(permission) || hasPermission(activity, permission)) {
            return false;
        }
        // shouldShowRequestPermissionRationale is false both before the first ask and after "don't
        // ask again"; the stored asked mark tells the two cases apart.
        return wasAsked(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    // ---- requests ----

    /** Asks for the permission if it is not held; answers whether it is held now. */
    public boolean requestPermission(FragmentActivity activity, String permission) {
        if (hasPermission(activity, permission)) {
            return true;
        }
        // Passes no listener, so the outcome is not reported. The answer is false even if the user
        // is about to grant, and the caller must check again later.
        requestPermissions(activity, null, permission);
        return false;
    }

    public void requestPermissions(FragmentActivity activity, PermissionRequestListener listener, String... permissions) {
        // For a finishing activity, and likewise for a fragment that is not added, nothing happens
        // and the listener is not called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        request(activity.getSupportFragmentManager(), activity, listener, permissions);
    }

    public void requestPermissions(Fragment fragment, PermissionRequestListener listener, String... permissions) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        // The child manager ties the request fragment to this fragment; isAdded being true means
        // requireActivity has an activity to return.
        request(fragment.getChildFragmentManager(), fragment.requireActivity(), listener, permissions);
    }

    private void request(FragmentManager manager, Activity activity, PermissionRequestListener listener,
                         String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                // For example, [CAMERA (held), "", LOCATION (not held)] gives missing =
                // [LOCATION].
                if (!TextUtils.isEmpty(permission) && !hasPermission(activity, permission)) {
                    missing.add(permission);
                }
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                // When nothing is missing, the granted list echoes every passed name, empty ones
                // and duplicates included; a null array gives an empty list.
                List<String> granted = new ArrayList<>();
                if (permissions != null) {
                    for (String permission : permissions) {
                        granted.add(permission);
                    }
                }
                listener.onPermissionsGranted(granted);
            }
            return;
        }
        // The marks are written before the system dialog appears, so they stay set even if the
        // request never finishes.
        for (String permission : missing) {
            markAsked(permission);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        // commitAllowingStateLoss does not throw after onSaveInstanceState; a fragment committed
        // that late can be lost if the page is restored.
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * A preference failure is treated as never asked.
     */
    private static boolean wasAsked(String permission) {
        try {
            return PreferenceHelper.getInstance().getBoolean(ASKED_KEY_PREFIX + permission, false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A preference failure is only logged, so isDialogSuppressed may later treat this name as
     * never asked.
     */
    private static void markAsked(String permission) {
        try {
            PreferenceHelper.getInstance().putBoolean(ASKED_KEY_PREFIX + permission, true);
        } catch (Exception e) {
            Logger.e("PermissionChecker", String.valueOf(e));
        }
    }

    /** Asks the system once it is attached, reports the outcome and removes itself. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A1;

        /**
         * Set by request() before the fragment is added and not kept in arguments. After
         * recreation both fields are null, so onCreate removes the fragment without asking.
         */
        PermissionRequestListener listener;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || permissions.length == 0) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            // Results carrying another request code belong to someone else and are ignored.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            // An interrupted request delivers empty arrays, so all three lists stay empty and,
            // because granted is empty, onPermissionsDenied is called.
            for (int i = 0; i < names.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else if (!shouldShowRequestPermissionRationale(names[i])) {
                    neverAsk.add(names[i]);
                } else {
                    denied.add(names[i]);
                }
            }
            // The listener is copied before remove() clears the field.
            PermissionRequestListener target = listener;
            remove();
            if (target == null) {
                return;
            }
            // Never-ask wins over plain denial and drops the granted names. For example, CAMERA
            // refused with "don't ask again" and LOCATION granted gives
            // onPermissionsNeverAsk([CAMERA]). A partial grant with a plain denial gives
            // onPermissionsDenied() without any list.
            if (!neverAsk.isEmpty()) {
                target.onPermissionsNeverAsk(neverAsk);
            } else if (!denied.isEmpty() || granted.isEmpty()) {
                target.onPermissionsDenied();
            } else {
                target.onPermissionsGranted(granted);
            }
        }

        private void remove() {
            listener = null;
            // The parent manager is the one the fragment was added to: the activity's manager or
            // the host fragment's child manager.
            FragmentManager manager = getParentFragmentManager();
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
