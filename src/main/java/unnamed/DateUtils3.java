package unnamed;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具类，持有日期格式化对象。
 */
public class DateUtils3 extends CommonNavigatorAdapter {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringDecoder.a(new byte[]{},
                    new byte[]{}), Locale.getDefault());


    public static int counter = 0;


}
