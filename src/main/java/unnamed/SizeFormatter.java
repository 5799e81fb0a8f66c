/*
 * Formats a byte count with the largest fitting unit, up to GB.
 */
package unnamed;

import java.util.Locale;

/**
 * 下载进度里的大小文字：字节数按 B / KB / MB / GB 取合适的单位。
 */
public final class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private SizeFormatter() {
    }

    public static String format(long bytes) {
        // For example, 512 gives "512B"; negative counts also land here unchanged.
        if (bytes < 1024) {
            return bytes + UNITS[0];
        }
        double size = bytes;
        int unit = 0;
        // Stops at GB, so 1536 gives "1.5KB" and 2^40 bytes give "1024.0GB".
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f%s", size, UNITS[unit]);
    }
}
