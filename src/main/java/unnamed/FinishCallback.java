package unnamed;

/**
 * Told when a user-centre step is over; the flag, where given, says whether anything changed.
 */
public interface FinishCallback {

    default void onFinish() {
    }

    default void onFinish(boolean changed) {
        onFinish();
    }
}
