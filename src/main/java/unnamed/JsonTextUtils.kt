/*
 * Pretty-prints JSON text and supplies an input filter that rejects typed text matching a pattern.
 * formatJson trims characters at or below space, chooses object or array parsing by a decoded
 * prefix, and re-serialises with four-space indentation. A parse failure returns the trimmed text,
 * and running out of memory returns a decoded constant. The filter compiles its pattern once and
 * reuses it on every call.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class JsonTextUtils {

    companion object {

        /**
         * 格式化json字符串
         */
        @JvmStatic
        fun formatJson(jsonText: String?): String {
            var res = jsonText
            // Null or empty input returns a decoded constant without parsing, so the !! below only
            // ever sees non-null text.
            if (TextUtils.isEmpty(jsonText)) {
                return StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            }

            return try {
                // 去掉首尾空白字符
                var first = 0
                var last = jsonText!!.length - 1
                var startFound = false
                while (first <= last) {
                    // One loop trims both ends by moving first forward until a visible char, then
                    // last backward; "  {} " ends with first=2 and last=3.
                    val idx = if (!startFound) first else last
                    val stop = jsonText[idx] <= ' '
                    if (!startFound) {
                        if (!stop) {
                            startFound = true
                        } else {
                            first++
                        }
                    } else {
                        if (!stop) break
                        last--
                    }
                }
                res = jsonText.subSequence(first, last + 1).toString()

                // Text matching neither prefix is returned trimmed but unformatted.
                if (res.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    res = JSONObject(res).toString(4)
                } else if (res.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    res = JSONArray(res).toString(4)
                }
                res
            } catch (e: JSONException) {
                res!!
            } catch (e: OutOfMemoryError) {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            }
        }

        // 输入内容匹配正则时将其过滤掉
        @JvmField
        val patternFilter: InputFilter = object : InputFilter {
            var pattern = Pattern.compile(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            )

            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // The matcher scans the whole source, ignoring start and end; returning "" drops
                // the insertion, while null keeps it.
                val m = pattern.matcher(source)
                return if (m.find()) {
                    ""
                } else {
                    null
                }
            }
        }
    }
}
