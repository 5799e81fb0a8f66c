/*
 * Static shortcuts that pass typed reads and writes straight to the AdPrefs singleton, so every
 * caller shares one store. getDefaultString reads one fixed decoded key and falls back to empty
 * text.
 */
package unnamed;

public class PreferenceUtils {
    public static String getDefaultString() {
        return AdPrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void putString(String key, String value) {
        AdPrefs.getInstance().putString(key, value);
    }

    /**
     * The second parameter is the default returned when the key is missing; this method writes
     * nothing.
     */
    public static String getString(String key, String value) {
        return AdPrefs.getInstance().getString(key, value);
    }


    public static void putLong(String key, long value) {
        AdPrefs.getInstance().putLong(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return AdPrefs.getInstance().getLong(key, defaultValue);
    }


    public static void putInt(String key, int value) {
        AdPrefs.getInstance().putInt(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return AdPrefs.getInstance().getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        AdPrefs.getInstance().putBoolean(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return AdPrefs.getInstance().getBoolean(key, defaultValue);
    }

}
