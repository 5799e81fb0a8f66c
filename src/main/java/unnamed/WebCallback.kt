package unnamed

/**
 * 承载 H5 页面、并能把结果回调给网页 JS 的页面：在 WebAppCallback 之上多一个 JS 回调。
 */
interface WebCallback : WebAppCallback {

    /** 调用网页中的 JS 函数 func，参数为 param */
    fun jsCallback(func: String?, param: String?)
}
