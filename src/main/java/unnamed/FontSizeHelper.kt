/*
 * Holds no state; each call rereads the current setting from FontSizeConfig.
 */
package unnamed

/**
 * 视图读大字体模式用：答案来自字体设置（FontSizeConfig）
 */
class FontSizeHelper {
    fun isBigFontMode(): Boolean = FontSizeConfig.getInstance().isBigFontMode
}
