package unnamed;

/**
 * What a permission-explaining dialog shows ({@link BigImageDialogs}) and asks for ({@link PermissionDialogManager}):
 * the top image, the title, the highlighted message with its hint after it, the tip shown when the permission is
 * refused, the permissions, and the key its statistics are reported under.
 */
public class DialogBean {
    public String title;
    public String message;
    public String hint;
    public int iconRes;
    public String denyTip;
    public String[] permissions;
    public String statisticKey;
}
