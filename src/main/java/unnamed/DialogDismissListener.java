package unnamed;

/**
 * Close of a dialog.
 */
public interface DialogDismissListener {
    void onDismiss();
}
