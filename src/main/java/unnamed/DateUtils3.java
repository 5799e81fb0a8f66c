package unnamed;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类，持有日期格式化对象。
 */
public class DateUtils3 extends CommonNavigatorAdapter {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringDecoder.a(new byte[]{},
                    new byte[]{}), Locale.getDefault());


    public static int counter = 0;

    /** The date in {@link #dateFormat}. */
    public static String formatDate(Date date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    /** Today in {@link #dateFormat}. */
    public static String todayString() {
        return formatDate(new Date());
    }

    /** Compares two dates written in {@link #dateFormat}: below 0 when the first is earlier, 0 when the same day. */
    public static int compareDate(String first, String second) throws ParseException {
        synchronized (dateFormat) {
            return dateFormat.parse(first).compareTo(dateFormat.parse(second));
        }
    }


}
