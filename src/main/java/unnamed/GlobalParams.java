package unnamed;

/** Values added to every request's common parameters when set. */
public final class GlobalParams {

    /** An extra common parameter value; none (null) unless something sets it. */
    public static volatile String extraValue;

    private GlobalParams() {
    }
}
