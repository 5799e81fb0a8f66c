package unnamed;

import java.util.List;

/**
 * The default bodies of {@link AdLoadCallback}'s permission results, for callbacks that override them only to keep
 * the default: each does nothing.
 */
public final class PermissionListenerDefaults {

    private PermissionListenerDefaults() {
    }

    public static void onGranted(AdLoadCallback callback, List list) {
    }

    public static void onDenied(AdLoadCallback callback, List list) {
    }

    public static void onComplete(AdLoadCallback callback) {
    }
}
