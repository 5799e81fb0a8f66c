/*
 * Static aliases that hand each look-up to ButterKnife's internal Utils, so binders written
 * against any of these names behave the same way. Only findOptionalView skips Utils and calls
 * findViewById on the source itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View look-ups for the generated view binders: a required view (fails with the field's description when absent),
 * an optional one (null when absent), each optionally cast to the field's type. Uses ButterKnife's runtime.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * Goes through findRequiredView, so a missing view throws IllegalStateException naming who
     * instead of returning null.
     */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /**
     * who is not used here; a missing view gives null, and there is no type check.
     */
    public static View findOptionalView(View source, int id, String who) {
        return source.findViewById(id);
    }

    /**
     * Throws when the view is absent or is not an instance of cls, naming who in the message.
     */
    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * From here down to findNonNullViewAs, each overload is this same typed required look-up under
     * another name.
     */
    public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewOfType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findTypedView(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findNonNullViewAs(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /**
     * Gives null when the view is absent, but a view of the wrong type still fails in the cast.
     */
    public static <T> T findOptionalTypedView(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /**
     * Only casts a view that has already been found; id and who are used only in the failure
     * message.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
