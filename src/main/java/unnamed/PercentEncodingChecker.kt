package unnamed

import kotlin.jvm.JvmStatic

class PercentEncodingChecker {
    companion object {

        /**
         * Looks at the first '%' that is followed by two more characters and tells
         * whether both of them are hex digits.
         */
        @JvmStatic
        fun containsValidEscape(str: String): Boolean {
            for (i in 0 until str.length) {
                if (str[i] == '%' && i + 2 < str.length) {
                    return isHexDigit(str[i + 1]) && isHexDigit(str[i + 2])
                }
            }
            return false
        }

        fun isHexDigit(c: Char): Boolean {
            return c in '0'..'9' ||
                    c in 'a'..'f' ||
                    c in 'A'..'F'
        }
    }
}
