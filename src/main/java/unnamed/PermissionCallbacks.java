/*
 * Each static helper takes the listener as a plain Object, followed by that step's own arguments,
 * and reads none of them. Any listener type can therefore be passed, and calling a helper from an
 * override adds nothing.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * The default bodies of the permission listener steps, which an implementation calls to keep the default part of a
 * step it overrides. The defaults do nothing.
 */
public final class PermissionCallbacks {

    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private PermissionCallbacks() {
    }

    public static void onAttach(Object callback) {
    }

    public static void onDetach(Object callback) {
    }

    public static void onRequestStart(Object callback) {
    }

    public static void onRequestFinish(Object callback) {
    }

    public static void onPermissionsRequested(Object callback, List<String> permissions) {
    }

    public static void onPermissionsChecked(Object callback, List<String> permissions) {
    }

    /**
     * Mirrors PermissionCallback2's onResult(boolean): the listener comes first, then the step's
     * own argument.
     */
    public static void onResult(Object callback, boolean granted) {
    }

    public static void onGranted(Object callback, List<String> grantedList) {
    }

    public static void onPermissionSuccess(Object callback) {
    }

    public static void onPermissionGranted(Object callback, List<String> permissions) {
    }

    public static void onPermissionDenied(Object callback) {
    }

    public static void onPermissionFailure(Object callback, List<String> permissions) {
    }

    public static void onPermissionFailureWithAskNeverAgain(Object callback, List<String> permissions) {
    }

    public static void onPermissionNeverAsk(Object callback, List<String> permissions) {
    }

    public static void onPermissionNeverAskAgain(Object callback) {
    }

    /**
     * The boolean form only; these helpers have no list overload for onPermissionStatus.
     */
    public static void onPermissionStatus(Object callback, boolean permanent) {
    }

    public static void onNeverAskChecked(Object callback, boolean neverAsk) {
    }

    public static void onNegativeClick(Object callback, View view) {
    }

    public static void onPrivacyPolicyClick(Object callback) {
    }

    public static void onUserAgreementClick(Object callback) {
    }
}
