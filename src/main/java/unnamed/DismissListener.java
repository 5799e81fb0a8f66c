package unnamed;

/**
 * The video pages' choose popup hidden.
 */
public interface DismissListener {
    void onDismiss();
}
