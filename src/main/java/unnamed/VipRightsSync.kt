/*
 * Fetches the VIP rights from the server and mirrors them into the QjUserCenter singleton, or
 * clears them there on failure. The companion's public entry points each launch a fire-and-forget
 * coroutine on GlobalScope that hands the caller's callback to a task object. fetchRights does the
 * actual work: it calls ApiService, decodes and decrypts the payload, parses it into QjRightsBean,
 * and then writes the flags, expiry times and rights list on the main dispatcher before calling
 * back. Each of its shown failure branches goes through clearLocalRights, so the callback then
 * receives an empty list.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import com.service.user.bean.QjRightsBean
import com.service.user.bean.QjRightsBean.RightDTO
import com.service.user.bean.QjUserCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 功能：VIP权益同步网络请求管理器
 * 作用：负责从服务器拉取当前 VIP 的各项权益信息并解密，用于更新本地 VIP 状态以及控制广告。
 */
class VipRightsSync {
    /**
     * Named VipRightsWorker so that fetchRights can reach its sibling methods through
     * this@VipRightsWorker.
     */
    companion object VipRightsWorker {

        /**
         * The launchers return at once, and results arrive only through the callback. Nothing here
         * cancels these GlobalScope jobs.
         */
        @JvmStatic
        fun fetchVipRights(refreshTokenCallback: AdRequest) {
            GlobalScope.launch { SafeRunWithFallbackLambda(refreshTokenCallback) }
        }

        @JvmStatic
        fun fetchRightsInfo(getToken: AdCallback) {
            GlobalScope.launch { CheckTokenSafeLambda(getToken) }
        }

        @JvmStatic
        fun fetchRightsStatus(callback: CouponCallback) {
            GlobalScope.launch { AccountRepository.CouponTask(callback).load() }
        }

        @JvmStatic
        fun fetchRightsList(callback: BooleanCallback) {
            GlobalScope.launch { AccountRepository.CheckTask(callback).check() }
        }

        /**
         * 列表为空时直接回调 false，否则只处理第一项
         */
        @JvmStatic
        fun queryFirstRight(callback: FinishCallback?, rightList: MutableList<String>) {
            // This empty check runs synchronously on the caller's thread, so the false result is
            // delivered before the method returns.
            if (rightList.isEmpty()) {
                callback?.onFinish(false)
                return
            }
            GlobalScope.launch { RequestErrorCoroutine(rightList[0], callback) }
        }

        @JvmStatic
        fun refreshStatus(callback: FinishCallback?) {
            GlobalScope.launch { CheckCoroutine(callback) }
        }

        // 清理本地 VIP 信息
        fun clearLocalRights(callback: AdRequest) {
            // Both flags and the shared list are reset first. The callback then gets a new empty
            // ArrayList rather than the shared list.
            QjUserCenter.getInstance().isVips = false
            QjUserCenter.getInstance().isAdVips = false
            QjUserCenter.getInstance().rights.clear()
            callback.onResult(ArrayList<QjRightsBean.RightDTO>())
        }

        /**
         * Must be called from a coroutine. The request runs in the caller's context, and only the
         * state updates and callbacks are switched to Main.
         */
        suspend fun fetchRights(callback: AdRequest) {
            val retrofit = RetrofitHolder.instance().retrofit()
            val requestRightApi =
                retrofit!!.create(ApiService::class.java)
            val response = requestRightApi.requestRights()
            if (response == null) {
                withContext(Dispatchers.Main) {
                    this@VipRightsWorker.clearLocalRights(callback)
                }
                return
            }
            if (response.isSuccess()) {
                val data = response.getData()
                if (!TextUtils.isEmpty(data)) {
                    // The payload is first passed through DataCodec.decode, and that result is
                    // then decrypted.
                    val decode = DataCodec.decrypt(DataCodec.decode(data))
                    // Writes the decrypted payload to the log at warn level.
                    Log.w(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + decode
                    )
                    val rightsBean = JsonParser2.JsonUtils.fromJson(
                        decode,
                        QjRightsBean::class.java
                    )
                    // Running on Main means the singleton updates and the callback both happen on
                    // the UI thread.
                    withContext(Dispatchers.Main) {
                        // If nonAd is missing, only the flag is cleared, and the stored ad expiry
                        // time is left as it was.
                        if (rightsBean?.nonAd != null) {
                            QjUserCenter.getInstance().isAdVips = rightsBean.nonAd!!.status
                            QjUserCenter.getInstance()
                                .setAdEffectiveTime(rightsBean.nonAd!!.expireDate)
                        } else {
                            QjUserCenter.getInstance().isAdVips = false
                        }
                        if (rightsBean?.maps != null) {
                            QjUserCenter.getInstance().isVips = rightsBean.maps!!.status
                            QjUserCenter.getInstance()
                                .setEffectiveTime(rightsBean.maps!!.expireDate)
                        } else {
                            QjUserCenter.getInstance().isVips = false
                        }

                        // Each of the five slots uses the parsed DTO, or a new RightDTO if it is
                        // absent, and then its rightType is overwritten in place. The list
                        // therefore always holds five entries in the order maps, nonAd, vipGold,
                        // vipWhite, vipDiamond. If parsing yields null, all five are defaults.
                        val interact = if (rightsBean?.maps != null) rightsBean.maps else RightDTO()
                        interact!!.rightType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val ring = if (rightsBean?.nonAd != null) rightsBean.nonAd else RightDTO()
                        ring!!.rightType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val ask = if (rightsBean?.vipGold != null) rightsBean.vipGold else RightDTO()
                        ask!!.rightType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val charge = if (rightsBean?.vipWhite != null) rightsBean.vipWhite else RightDTO()
                        charge!!.rightType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val fight = if (rightsBean?.vipDiamond != null) rightsBean.vipDiamond else RightDTO()
                        fight!!.rightType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val rights = arrayListOf(
                            interact,
                            ring,
                            ask,
                            charge,
                            fight
                        )
                        // Replaces the shared list's contents with the same DTO objects that are
                        // passed to the callback.
                        QjUserCenter.getInstance().rights.clear()
                        QjUserCenter.getInstance().rights.addAll(rights)
                        callback.onResult(rights)
                    }
                } else {
                    // Empty data is handled the same way as a failed request.
                    withContext(Dispatchers.Main) {
                        this@VipRightsWorker.clearLocalRights(callback)
                    }
                }
            } else {
                // An unsuccessful response also clears the local VIP state.
                withContext(Dispatchers.Main) {
                    this@VipRightsWorker.clearLocalRights(callback)
                }
            }
        }
    }
}
