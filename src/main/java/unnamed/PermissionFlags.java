package unnamed;

/**
 * Flags set while the app sends the user to an outside screen on purpose (system permission dialog, camera,
 * gallery, payment, login, widget pinning). {@link #granted} tells the app-start code that the next resume is a
 * return from such a screen, not a hot start.
 */
public class PermissionFlags {
    public static boolean granted = false;
    public static boolean isRequesting = false;
    public static boolean requesting = false;
    public static boolean isRequestingPermission = false;
    public static boolean isConfirmed = false;
    public static boolean isLaunchingCamera = false;
    public static boolean keep = false;
    public static boolean pending = false;
    public static boolean paying = false;
    public static boolean payPending = false;
    public static boolean loginPending = false;
    public static boolean isLoginPending = false;
    public static boolean wechatAuthPending = false;
    public static boolean pinWidgetRequested = false;
    public static boolean externalActivityStarted = false;
}
