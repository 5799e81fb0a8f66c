/*
 * Opens in-app web pages by packing the url, title and display flags into a fresh Bundle and
 * starting a routed Activity through ActivityRouter. Calls flow launch to openWebPage to
 * startWebActivity: launch takes only url and title, openWebPage adds isShowTitle (default true)
 * and isFullScreen (default false), and startWebActivity builds the bundle.
 */
package unnamed

import android.os.Bundle

/**
 * 跳转WebView相关的工具方法
 */
class WebViewLauncher {
    companion object {
        /**
         * 启动WEB的Activity
         *
         * @param path         路径
         * @param url          网页地址
         * @param title        标题
         * @param isShowTitle  是否显示标题
         * @param isFullScreen 是否全屏
         */
        @JvmStatic
        fun startWebActivity(
            path: String?,
            url: String?,
            title: String?,
            isShowTitle: Boolean,
            isFullScreen: Boolean
        ) {
            val bundle = Bundle()
            bundle.putString(StringCodec.propsFilter(byteArrayOf(), byteArrayOf()), url)
            bundle.putString(StringCodec.propsFilter(byteArrayOf(), byteArrayOf()), title)
            bundle.putBoolean(StringCodec.propsFilter(byteArrayOf(), byteArrayOf()), false)
            bundle.putBoolean(
                StringCodec.propsFilter(byteArrayOf(), byteArrayOf()),
                true
            )
            bundle.putBoolean(
                StringCodec.propsFilter(byteArrayOf(), byteArrayOf()),
                isFullScreen
            )
            // The context comes from AppContext.instance, so callers need no Context of their own.
            ActivityRouter.start(
                AppContext.instance.getContext(),
                StringCodec.propsFilter(byteArrayOf(), byteArrayOf()),
                bundle
            )
        }

        /**
         * 打开网页
         *
         * @param url          网页地址
         * @param title        标题
         * @param isShowTitle  是否显示标题
         * @param isFullScreen 是否全屏
         */
        @JvmStatic
        @JvmOverloads
        fun openWebPage(url: String, title: String, isShowTitle: Boolean = true, isFullScreen: Boolean = false) {
            // @JvmOverloads gives Java callers two-, three- and four-argument versions, filling
            // omitted flags with the defaults.
            startWebActivity(
                StringCodec.propsFilter(byteArrayOf(), byteArrayOf()),
                url,
                title,
                isShowTitle,
                isFullScreen
            )
        }

        /**
         * 打开网页
         *
         * @param url        网页地址
         * @param title      标题
         */
        @JvmStatic
        @JvmOverloads
        fun launch(url: String, title: String) {
            // launch always takes openWebPage's defaults for both flags.
            openWebPage(url, title)
        }
    }
}
