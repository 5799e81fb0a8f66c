/*
 * Maps an input to a fixed result by checking it for marker substrings in turn. Each method has
 * its own two markers, the first match wins, and an input containing neither yields an empty
 * string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SubstringSelector {

    public static String matchPrimary(@NonNull String s) {
        if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    public static String matchSecondary(@NonNull String s) {
        if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (s.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }
}
