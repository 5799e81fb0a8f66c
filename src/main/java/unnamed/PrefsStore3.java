/*
 * Static getters and setters over the ad preferences store, each keyed by a decoded string. The
 * prefixed variants append a caller's suffix to a base key, so one base can hold many per-suffix
 * values.
 */
package unnamed;

public class PrefsStore3 {

    /**
     * Falls back to an empty string, so a value never saved and a value saved as empty look the
     * same to callers.
     */
    public static String getPrimaryValue() {
        return AdPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static String getSecondaryValue() {
        return AdPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * The key is the base followed directly by the suffix with no separator. Reading a value back
     * takes the same suffix as the setter call that used the same base.
     */
    public static String getPrefixedValue(String suffix) {
        return AdPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix, "");
    }

    public static String getPrefixedValueAlt(String suffix) {
        return AdPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix, "");
    }

    /**
     * Stores the string as given under one key, without parsing or checking it as JSON.
     */
    public static void saveCityJson(String json) {
        AdPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    public static void setPrimaryValue(String value) {
        AdPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setSecondaryValue(String value) {
        AdPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static void setTertiaryValue(String value) {
        AdPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * A null or empty suffix makes the key the same as, or a string form of, the base key alone.
     */
    public static void setPrefixedValue(String suffix, String value) {
        AdPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix, value);
    }

    public static void setPrefixedValueAlt(String suffix, String value) {
        AdPrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix, value);
    }
}
