/*
 * Gathers the hooks of a permission request and its explain and guide dialogs as no-op defaults.
 * No default calls another, so look-alike names such as onDenied, onPermissionDenied and
 * onPermissionsDenied stay separate steps: an implementer receives only the exact method the
 * caller invokes. A class that implements both this and PermissionRequestListener inherits two
 * defaults each for onGranted(List), onDenied(List), onCancel(), onPermissionsGranted(List),
 * onPermissionsDenied() and onPermissionsNeverAsk(List), so Java requires it to override all six.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Listener for a permission request and the explain / guide dialogs around it. Every step has an empty default,
 * so a caller overrides only the steps it cares about.
 */
public interface PermissionCallback2 {

    // the request
    default void onRequest() {
    }

    default void onRequestStart() {
    }

    default void onRequestEnd() {
    }

    default void onRequestFinish() {
    }

    default void onPermissionsChecked(List<String> permissions) {
    }

    default void onRequestRetry(List<String> permissionsReqFailed) {
    }

    default void onPermissionsRequested(List<String> permissions) {
    }

    // the outcome
    default void onResult(boolean granted) {
    }

    default void onListResult(List<String> list) {
    }

    default void onPermissionResult(List<String> grantedList) {
    }

    /**
     * The no-argument and list forms of onGranted are separate defaults; a call to one never
     * reaches an override of the other.
     */
    default void onGranted() {
    }

    default void onGranted(List<String> grantedList) {
    }

    default void onDenied(List<String> deniedList) {
    }

    default void onPermanentDenied(List<String> permissions) {
    }

    default void onPermanentlyDenied(List<String> permanentlyDeniedList) {
    }

    default void onNeverAskAgain(List<String> neverAskAgainPermission) {
    }

    default void onPermissionsGranted(List<String> permissions) {
    }

    /**
     * As with onGranted, the no-argument and list forms of onPermissionsDenied do not forward to
     * each other.
     */
    default void onPermissionsDenied() {
    }

    default void onPermissionsDenied(List<String> permissions) {
    }

    /** the overlay (suspend window) permission was found open or closed */
    default void onSuspendToggled(boolean isOpen) {
    }

    default void onPermissionsNeverAsk(List<String> permissions) {
    }

    default void onPermissionSuccess() {
    }

    /**
     * Same split for onPermissionGranted and onPermissionDenied: the list and no-list overloads
     * are independent steps.
     */
    default void onPermissionGranted() {
    }

    default void onPermissionGranted(List<String> list) {
    }

    default void onPermissionDenied() {
    }

    default void onPermissionDenied(List<String> permissions) {
    }

    default void onPermissionFailure(List<String> permissions) {
    }

    default void onPermissionFailureWithAskNeverAgain(List<String> list) {
    }

    default void onPermissionNeverAsk(List<String> permissions) {
    }

    default void onPermissionNeverAskAgain() {
    }

    /**
     * Two unrelated overloads share this name: one takes a flag, the other a list of names.
     */
    default void onPermissionStatus(boolean permanent) {
    }

    default void onPermissionStatus(List<String> permissions) {
    }

    default void onFinished() {
    }

    default void onCancel() {
    }

    default void onCancelled() {
    }

    default void onError() {
    }

    // the dialogs
    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onRationale(List<String> deniedList) {
    }

    default void onView(View window) {
    }

    /**
     * Overloads onCancel(); which one runs depends only on whether the caller passes a View.
     */
    default void onCancel(View view) {
    }

    default void onDialogViewCreated(View view) {
    }

    default void onViewShown(View view) {
    }

    default void onPermissionViewShow(View view) {
    }

    default void onDialogClick(View view) {
    }

    default void clickOk(View view) {
    }

    default void clickCancel(View view) {
    }

    default void onOkClick(View view) {
    }

    default void onCancelClick(View view) {
    }

    default void onConfirmed(View view) {
    }

    default void onDismissed(View view) {
    }

    default void onPositiveClick(View view) {
    }

    default void onNegativeClick(View view) {
    }

    default void onNeverAskChecked(boolean neverAsk) {
    }

    default void onPrivacyPolicyClick() {
    }

    default void onUserAgreementClick() {
    }
}
