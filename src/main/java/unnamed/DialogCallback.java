package unnamed;

/** Told which button of the location error dialog ({@link LocationDialogs}) was pressed. */
public interface DialogCallback {

    /** locate again */
    void onRetry();

    /** the system settings page was asked for */
    void onOpenSetting();

    void clickCancel();
}
