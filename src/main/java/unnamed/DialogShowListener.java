package unnamed;

/**
 * Told when a queued popup (e.g. the upgrade dialog) is closed or dropped, so the next one may show.
 */
public interface DialogShowListener {

    void onDismiss();
}
