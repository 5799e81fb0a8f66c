package unnamed

import com.google.gson.JsonObject

/**
 * 网页 JS 调起的一个动作：data 为网页传来的参数，结果经 webCallback 回调给网页
 */
interface WebAction {
    fun execute(data: JsonObject?, webCallback: WebCallback?)
}
