package unnamed;

/** Told which button of the location error dialog was pressed. */
public interface LocationDialogCallback {

    /** locate again */
    void onRetry();

    /** location is off: the system page to switch it on was asked for */
    void onOpenSettings();

    void clickCancel();
}
