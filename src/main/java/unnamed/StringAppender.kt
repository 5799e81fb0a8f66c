/*
 * Appends nullable text to the caller's builder and returns that same builder.
 */
package unnamed

/**
 * 拼接字符串
 */
object StringAppender {
    @JvmStatic
    fun append(builder: StringBuilder, text: String?): StringBuilder = builder.append(text)
}
