/*
 * Rounds doubles by truncating toward zero through BigDecimal, with two wrappers that fix the
 * scale and return 0.0 on failure.
 */
package unnamed

import java.math.BigDecimal

class RoundingUtil {

    companion object {

        @JvmStatic
        fun parseAndRound(hexNum: String): Double {
            var result = 0.0
            try {
                result = roundTo(
                    hexNum.toDouble(),
                    4
                )
            } catch (e: Exception) {
            }
            return result
        }

        @JvmStatic
        fun roundToOneDecimal(number: Double): Double {
            var result = 0.0
            try {
                result = roundTo(
                    number,
                    1
                )
            } catch (e: Exception) {
            }
            return result
        }

        @JvmStatic
        fun roundTo(
            obj: Double,
            count: Int
        ): Double {
            var bigDecimal = BigDecimal.valueOf(obj)
            return bigDecimal.setScale(count, BigDecimal.ROUND_DOWN).toDouble()
        }

    }

}
