package unnamed;

import java.util.List;

/**
 * Outcome of the policy-update and detain dialogs: agreed or refused, and the permissions asked along with them.
 * The detain dialog reports a refusal as a disagreement; it passes on to {@link #onRefuse()}.
 */
public interface PermissionCallback {

    void onAgree();

    void onRefuse();

    void onDenied(List<String> list);

    void onGranted();

    void onNeverAskAgain(List<String> list);

    default void onDisagree() {
        onRefuse();
    }
}
