package unnamed;

/** A permission's recorded status as stored in the prefs. */
public enum PrefsState {
    GRANTED("granted"),
    DENIED("denied");

    private final String value;

    PrefsState(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
