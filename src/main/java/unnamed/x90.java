package unnamed;

/** Null checks of the generated components: builder values that must be set, and what the app component hands out. */
public final class x90 {

    private x90() {
    }

    /** A builder value that build() needs: fails when it was never set. */
    public static <T> void a(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** A value handed to a builder: must not be null. */
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** A value the app component provides: a null means a provision method broke its contract. */
    public static <T> T d(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
