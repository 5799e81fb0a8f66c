package unnamed;

import android.view.View;

import java.util.List;

/**
 * Listener of a regular (protocol / permission) dialog: its buttons, and what the dialog finds when the user comes
 * back from the settings page. Every step has an empty default, so a caller overrides only the steps it cares about.
 */
public interface ButtonClickCallback {

    default void onShow() {
    }

    default void onDismiss() {
    }

    default void onPositiveClick(View v) {
    }

    default void onNegativeClick(View v) {
    }

    /** the positive button, under the name some dialogs report it */
    default void onConfirm(View v) {
        onPositiveClick(v);
    }

    /** the negative button, under the name some dialogs report it */
    default void onCancel(View v) {
        onNegativeClick(v);
    }

    /** the user agreement link in the dialog's text */
    default void onProtocolClick() {
    }

    /** the privacy policy link in the dialog's text */
    default void onPolicyClick() {
    }

    /** the overlay (suspend window) permission was found open or closed */
    default void onSuspendToggled(boolean isOpen) {
    }

    default void onSuspendChecked(boolean isOpen) {
        onSuspendToggled(isOpen);
    }

    /** the permissions found granted on return from the settings page */
    default void onPermissionChecked(List<String> granted) {
    }

    default void onPermissionsDenied(List<String> permissions) {
    }
}
