package unnamed;

import java.util.List;

/**
 * Outcome of the privacy-protocol dialog: agreed, refused, and the permissions asked along with it.
 * The dialog code reports under the second set of names; they pass on to the first.
 */
public interface DialogCallback2 {

    void onAgree();

    void onRefuse();

    void onPermissionsGranted();

    void onPermissionsDenied(List<String> permission);

    void onPermissionsDeniedForever(List<String> permission);

    default void onExit() {
        onRefuse();
    }

    default void onPermissionSuccess() {
        onPermissionsGranted();
    }

    default void onPermissionFailure(List<String> permission) {
        onPermissionsDenied(permission);
    }

    default void onPermissionNeverAsk(List<String> permission) {
        onPermissionsDeniedForever(permission);
    }
}
