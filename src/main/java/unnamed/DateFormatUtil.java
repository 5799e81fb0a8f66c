/*
 * Formats an epoch-millisecond timestamp as text, using a pattern supplied by the caller and the
 * device's default locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    public static final String DATE_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String formatTime(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(time));
    }


}
