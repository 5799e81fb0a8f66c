package unnamed

import androidx.activity.ComponentActivity

/**
 * 承载 H5 页面的页面（activity 或 fragment）交给网页容器的回调：页面来源、所在的 activity，以及页面要求返回时的处理。
 */
interface WebAppCallback {
    val pageSource: String?

    val curActivity: ComponentActivity?

    /** 网页要求关闭所在页面 */
    fun onActivityBack(type: Int)

    /** 网页内返回上一页 */
    fun onWebviewBack()
}
