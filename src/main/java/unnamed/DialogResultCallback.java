package unnamed;

/**
 * Result of a home-page popup task: whether its dialog was shown.
 */
public interface DialogResultCallback {

    void onResult(boolean success);
}
