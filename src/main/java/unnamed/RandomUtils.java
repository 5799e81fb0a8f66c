package unnamed;

import java.util.Random;

/** Random numbers and strings (ids, the widget's sample values). */
public final class RandomUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new Random();

    private RandomUtils() {
    }

    /** a number from 0 to {@code bound} - 1 */
    public static int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** {@code length} random letters and digits */
    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
