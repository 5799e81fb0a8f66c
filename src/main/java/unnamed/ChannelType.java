package unnamed;

/** The kind of distribution channel the app runs as; its ordinal is handed to the SDKs at init. */
public enum ChannelType {
    NORMAL,
    SPECIAL;

    /** No build setting selects the special channel, so the app runs as a normal one. */
    private static final ChannelType CURRENT = NORMAL;

    public static ChannelType current() {
        return CURRENT;
    }

    public static ChannelType getCurrent() {
        return CURRENT;
    }

    public static ChannelType get() {
        return CURRENT;
    }
}
