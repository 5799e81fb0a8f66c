package unnamed;

/**
 * The video pages' choose popup shown.
 */
public interface ShowListener {
    void onShow();
}
