/*
 * Chooses the mipmap used as an ad's logo overlay: getLogoRes delegates with a fixed corner type,
 * and getAdLogoRes returns -1 for a null model, otherwise a dark-corner or transparent image.
 */
package unnamed

import com.comm.ads.lib.bean.OsAdCommModel
import com.pelnovo.tianqi.R

class AdLogoHelper {
    companion object {

        /**Logo图片*/
        @JvmStatic
        fun getLogoRes(adCommModel: OsAdCommModel<*>?, commYywBean: YywSection?): Int {
            return getAdLogoRes(adCommModel, "dark_coner_4", commYywBean)
        }

        /**Logo图片*/
        @JvmStatic
        fun getAdLogoRes(adCommModel: OsAdCommModel<*>?, darkCornerType: String?, commYywBean: YywSection?): Int {
            if (adCommModel == null) return -1
            if ("" == adCommModel.adSource) {
                // A null commYywBean makes the ?. call yield null, which fails == true and selects
                // the transparent image.
                return if (commYywBean?.isShowDarkCorner() == true) {
                    getDarkCornerRes(darkCornerType)
                } else {
                    R.mipmap.transparent
                }
            }
            return R.mipmap.transparent
        }

        //返回暗角资源
        @JvmStatic
        fun getDarkCornerRes(darkCornerType: String?): Int {
            return R.mipmap.ad_yyw_dark_coner_1
        }
    }
}
