/*
 * Runs a pay and login flow. launch stores the activity and asks VipRightsSync for the rights
 * list. It then goes to a login check or to the coupon entry dialog. The coupon dialog leads
 * logged-in users to the pay centre and others to the login screen, whose result event goes back
 * into checkLogin. All state sits in the companion: currentActivity is set only by launch and read
 * later, so launch must run first. When an EndCallback is given, the pay centre is not opened and
 * end runs one second later instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.component.statistic.helper.QjStatisticHelper
import com.module.core.pay.activity.QjPayCenterActivity
import com.module.core.user.activity.QjLoginActivity
import com.module.core.util.QjLoginEventObserver
import com.service.user.event.QjLoginEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayLoginHelper {

    /**
     * Within this file, end is invoked only from startPayCenter, after its delay.
     */
    interface EndCallback {
        fun end()
    }

    companion object {
        /**
         * Holds the activity across the async steps; only launch assigns it and nothing resets it.
         */
        private var currentActivity: FragmentActivity? = null
        private var sourceTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmStatic
        fun launch(activity: FragmentActivity, callback: EndCallback?) {
            currentActivity = activity
            // hasRights true leads to checkLogin as a coupon task; false shows the coupon entry as
            // a logged-out user.
            VipRightsSync.fetchRightsList { hasRights ->
                onCheckResult(callback, hasRights)
            }
        }

        private fun onCheckResult(callback: EndCallback?, hasRights: Boolean) {
            if (hasRights) {
                checkLogin(true, callback)
            } else {
                showHuaFeiEntry(false, callback)
            }
        }

        /**
         * hasLogin picks both the statistics labels and what next does: pay centre when logged in,
         * login screen otherwise. close only logs and records a click, so the callback does not
         * end.
         */
        fun showHuaFeiEntry(hasLogin: Boolean, callback: EndCallback?) {
            if (hasLogin) {
                QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                QjStatisticHelper.huaFeiEntryShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            CouponDialogs.showLoginCoupon(currentActivity, hasLogin,
                object : CouponDialogs.Companion.Callback2 {
                    override fun close() {
                        Logger.info(sourceTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (hasLogin) {
                            QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else {
                            QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }

                    override fun next() {
                        if (hasLogin) {
                            QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            startPayCenter(1, callback)
                        } else {
                            QjStatisticHelper.huaFeiEntryClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            launchLogin(callback)
                        }
                    }
                }
            )
        }

        /**
         * isHuaFeiTask decides where a confirmed login leads: the coupon entry when true, the pay
         * centre when false.
         */
        fun checkLogin(
            isHuaFeiTask: Boolean,
            callback: EndCallback?
        ) {
            VipRightsSync.fetchRightsInfo { loggedIn ->
                onLoginChecked(isHuaFeiTask, callback, loggedIn)
            }
        }

        private fun onLoginChecked(isHuaFeiTask: Boolean,callback: EndCallback?,isLogin:Boolean) {
            if (isLogin) {
                if(isHuaFeiTask){
                    showHuaFeiEntry(true, callback)
                }else{
                    startPayCenter(1, callback)
                }
            } else {
                // A logged-out result only shows a toast, and the callback is not ended on this
                // path.
                ToastUtils.showShortToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        fun launchLogin(callback: EndCallback?) {
            // Without a stored activity this returns silently and the flow stops without calling
            // end.
            if (currentActivity == null) return
            val intentFilter = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            login(currentActivity!!, intentFilter) { event ->
                onLoginEvent(callback, event)
            }
        }

        private fun onLoginEvent(
            callback: EndCallback?,
            event: QjLoginEvent?
        ) {
            // A null event or a false flag counts as failure. On success, checkLogin(false)
            // queries again, so a fresh login goes on to the pay centre rather than back to the
            // coupon dialog.
            val success = event?.flag == true
            if (success) {
                checkLogin(false, callback)
            } else {
                ToastUtils.showShortToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        fun login(activity: ComponentActivity, action: String, call: LoginCallback) {
            // The same action string goes to the observer and into the login activity's extras.
            QjLoginEventObserver(activity, call, action)

            startLoginActivity(activity, action)
        }
        fun startLoginActivity(context: Context, action: String?) {
            val intent = Intent(context, QjLoginActivity::class.java)
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
        /**
         * Both callers in this file pass 1, which is stored as an int extra.
         */
        fun startPayCenter(i: Int, callback: EndCallback?) {

            // 有回调时延迟1秒后回调结束，不打开支付中心
            callback?.let {
                AppDispatchers.scope.launch {
                    delay(1000)
                    callback.end()
                }
                // Returning here means the pay centre opens only when no callback was given.
                return
            }

            val intent = Intent(currentActivity, QjPayCenterActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i)
            intent.putExtras(bundle)
            currentActivity?.startActivity(intent)
        }
    }
}
