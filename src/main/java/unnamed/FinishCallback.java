package unnamed;

/**
 * Told when a user-centre step is over; the flag says whether anything changed (false where the caller gives none).
 */
public interface FinishCallback {

    default void onFinish() {
        onFinish(false);
    }

    void onFinish(boolean changed);
}
