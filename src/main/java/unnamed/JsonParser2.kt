/*
 * Kotlin-friendly facade over the Java JsonUtils. The nested JsonUtils object forwards each call
 * unchanged. The companion exposes that same object under three property names, plus static
 * shortcuts that also pass through it.
 */
package unnamed

import java.lang.reflect.Type

/**
 * JSON 转换入口，实际由 [unnamed.JsonUtils]（共享 Gson）完成；
 * 调用处有 `JsonParser2.x`、`JsonParser2.JsonUtils.x`、`JsonParser2.codec/instance/jsonUtils.x` 几种写法。
 */
class JsonParser2 {

    /**
     * This object shares its simple name with the Java class, so inside this file the Java class
     * is always written fully qualified.
     */
    object JsonUtils {
        @JvmStatic
        fun toJson(src: Any?): String = unnamed.JsonUtils.toJson(src)

        @JvmStatic
        fun <T> fromJson(json: String?, classOfT: Class<T>): T = unnamed.JsonUtils.fromJson(json, classOfT)

        @JvmStatic
        fun <T> fromJson(json: String?, typeOfT: Type): T = unnamed.JsonUtils.fromJson(json, typeOfT)

        @JvmStatic
        fun <T> parse(json: String?, type: Type): T? = unnamed.JsonUtils.parse(json, type)

        @JvmStatic
        fun <T> parseList(json: String?, elementClass: Class<T>): List<T>? = unnamed.JsonUtils.parseList(json, elementClass)

        /**
         * fromJsonList is just another name for parseList, which gives the same list.
         */
        @JvmStatic
        fun <T> fromJsonList(json: String?, elementClass: Class<T>): List<T>? = parseList(json, elementClass)
    }

    companion object {
        /**
         * codec, instance and jsonUtils all return the one nested object.
         */
        val codec: JsonUtils
            get() = JsonUtils

        val instance: JsonUtils
            get() = JsonUtils

        val jsonUtils: JsonUtils
            get() = JsonUtils

        @JvmStatic
        fun toJson(src: Any?): String = JsonUtils.toJson(src)

        /**
         * toJsonString gives exactly the same text as toJson.
         */
        @JvmStatic
        fun toJsonString(src: Any?): String = JsonUtils.toJson(src)

        @JvmStatic
        fun <T> fromJson(json: String?, classOfT: Class<T>): T = JsonUtils.fromJson(json, classOfT)

        @JvmStatic
        fun <T> fromJson(json: String?, typeOfT: Type): T = JsonUtils.fromJson(json, typeOfT)

        @JvmStatic
        fun <T> parseList(json: String?, elementClass: Class<T>): List<T>? = JsonUtils.parseList(json, elementClass)
    }
}
