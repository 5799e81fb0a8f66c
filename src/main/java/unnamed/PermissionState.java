package unnamed;

/**
 * What became of the last request for a permission, kept by name in the prefs; and whether a WeChat
 * authorization started from the login page is under way.
 */
public enum PermissionState {
    REQUESTED,
    REFUSED;

    /** set when the login page hands over to WeChat for authorization, cleared when the page goes */
    public static boolean isAuthorizing = false;
}
