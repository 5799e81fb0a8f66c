package unnamed;

import java.util.Locale;

import okhttp3.MediaType;

/** Whether a response body's content type is text the interceptors may read. */
public final class MediaTypeUtil {

    private MediaTypeUtil() {
    }

    public static boolean isReadable(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if ("text".equalsIgnoreCase(mediaType.type())) {
            return true;
        }
        // Lower-cased with Locale.ROOT so the match ignores case, e.g. application/JSON passes.
        String subtype = mediaType.subtype().toLowerCase(Locale.ROOT);
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
