package unnamed

import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.dialog.BaseCenterDialogLife
import com.service.user.bean.QjCommodityBean
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * 抽奖商品到手后再取抽奖专区，然后按广告位请求抽奖弹窗广告（LuckDrawAdListener 显示弹窗）；
 * 没有商品或专区时，等待方得到 false。
 */
class CommodityAdLoader(
    private val cont: CancellableContinuation<Boolean>,
    private val helper: LuckDrawHelper,
    private val adPosition: String,
    private val elementContent: String
) : (List<QjCommodityBean>?) -> Unit {

    override fun invoke(commodities: List<QjCommodityBean>?) {
        if (commodities.isNullOrEmpty()) {
            if (cont.isActive) cont.resume(false)
            return
        }
        ApiRepository.loadZones { zones ->
            if (zones == null) {
                if (cont.isActive) cont.resume(false)
                return@loadZones
            }
            val params = OsAdRequestParams()
            params.setActivity(helper.activity).setAdPosition(adPosition)
            AdServiceManager3.getInstance().requestAd(
                params,
                LuckDrawAdListener(
                    cont, Ref.ObjectRef<BaseCenterDialogLife?>(), helper,
                    zones.toMutableList(), commodities, elementContent, adPosition
                )
            )
        }
    }
}
