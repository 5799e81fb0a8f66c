/*
 * Provides null and state checks that throw NullPointerException or IllegalStateException. Their
 * messages come from format, which fills marker occurrences in a template with arguments in order.
 * Messages are built only when a check fails. Any arguments left over are appended after the text
 * inside a closing ']'.
 */
package unnamed

import java.util.Objects

class Preconditions2 {
    companion object {
        @JvmStatic
        fun <T> requireNonNull(reference: T?): T {
            return Objects.requireNonNull<T>(reference)
        }

        @JvmStatic
        fun <T : Any> requireNonNullWithMessage(reference: T?, errorMessage: Any?): T {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
            return reference
        }

        @JvmStatic
        fun <T : Any> requireNonNullWithTemplate(reference: T?, errorMessageTemplate: String?, vararg errorMessageArgs: Any?): T {
            if (reference == null) {
                throw NullPointerException(format(errorMessageTemplate, *errorMessageArgs))
            }
            return reference
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessageTemplate: String?, vararg errorMessageArgs: Any?) {
            if (!expression) {
                val message = format(errorMessageTemplate, *errorMessageArgs)
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun format(template: String?, vararg args: Any?): String {
            val templateStr = template.toString()
            var builder = StringBuilder(templateStr.length + args.size * 16)
            var templateStart = 0
            var i = 0

            // Stops when the arguments run out or no further marker exists; unused markers stay in
            // the text. Each match skips two characters, so the marker is treated as two
            // characters long.
            while (i < args.size) {
                val placeholderStart = templateStr.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()), templateStart)

                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateStr.substring(templateStart, placeholderStart))
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i += 1
            }
            builder.append(templateStr.substring(templateStart))

            // With one marker and arguments a and b, a fills the marker, and b is appended after a
            // decoded separator, followed by ']'.
            if (i < args.size) {
                builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    builder.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
