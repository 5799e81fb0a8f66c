/*
 * Null-or-blank tests for strings and lists.
 */
package unnamed;

import java.util.List;

public class StringUtil {

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmptyOrPlaceholder(String str) {

        // A match with a decoded marker string also counts as empty; calling equals on the
        // constant means a null str just gives false here.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            return true;
        }

        if ("".equals(str)) {
            //判断字符串=""
            return true;
        }

        // After trim, a string of only spaces or control characters such as "  " counts as empty.
        if (str == null || str.trim().equals("")) {
            //判断字符串为null或空白
            return true;
        }

        return false;
    }

    /**
     * 判断列表是否为空
     */
    public static boolean isListEmpty(List<?> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }

        return false;
    }

    public static void ignore(String s) {
    }


}
