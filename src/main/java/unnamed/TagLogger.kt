/*
 * Holds one tag and logs each message under it at warning level.
 */
package unnamed

/** 带 tag 的日志：`TagLogger.tag(tag).log(msg)`，经 [Logger] 输出（警告级） */
class TagLogger private constructor(private val tag: String?) {

    fun log(msg: String?) {
        Logger.w(tag, msg)
    }

    companion object {
        /**
         * Each call builds a new logger, and nothing is cached per tag.
         */
        @JvmStatic
        fun tag(tag: String?): TagLogger = TagLogger(tag)
    }
}
