package unnamed;

import java.nio.charset.StandardCharsets;

/** Values the home cards pass on when they open a page, and the stored show date of the ad. */
public final class PageRouteCodes {

    private PageRouteCodes() {
    }

    /** the day the detail page opens on: today (yyyy-MM-dd) */
    public static String getRouteCode() {
        return DateUtils7.getCurrentDate();
    }

    /** whole minutes from now until {@code timeMillis}; 0 when it has passed */
    public static int getRainMinutes(long timeMillis) {
        long diff = timeMillis - System.currentTimeMillis();
        return diff <= 0 ? 0 : (int) (diff / 60000L);
    }

    /** the bytes of a stored value (it is stored as written) */
    public static byte[] decode(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }

    public static String asString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
