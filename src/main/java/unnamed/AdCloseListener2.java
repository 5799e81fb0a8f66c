package unnamed;

/**
 * Told when the exit ad is closed by the user.
 */
public interface AdCloseListener2 {

    void exc();
}
