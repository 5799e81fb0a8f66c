package unnamed;

import java.util.List;

/**
 * The outcome of a runtime permission request: all granted, denied, or denied for good ("don't ask again").
 * {@link PermissionChecker} reports through the three {@code onPermissions...} steps; their defaults pass the outcome
 * on to the other names the listeners in the app use for the same step.
 */
public interface PermissionRequestListener {

    default void onPermissionsGranted(List<String> permissions) {
        onGranted(permissions);
    }

    default void onPermissionsDenied() {
        onCancel();
    }

    default void onPermissionsNeverAsk(List<String> permissions) {
        onDenied(permissions);
    }

    default void onGranted(List<String> grantedList) {
    }

    default void onCancel() {
    }

    default void onDenied(List<String> deniedList) {
    }
}
