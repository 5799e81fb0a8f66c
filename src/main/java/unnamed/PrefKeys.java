package unnamed;

/** Preference keys of the app's first opening. */
public final class PrefKeys {

    /** when the app was first opened (millis) */
    public static final String TIME_KEY = "first_open_time";

    /** still the day of the first opening */
    public static final String FLAG_KEY = "first_open_day";

    private PrefKeys() {
    }
}
