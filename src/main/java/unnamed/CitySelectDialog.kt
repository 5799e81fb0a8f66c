/*
 * Handles a popup request whose expected code is 100. On success, it dismisses when a default city
 * exists and otherwise registers for EventBus events.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.comm.common_sdk.utils.registerEventBusSubscriber
import com.service.dbcitys.QjDBServerDelegateSub

class CitySelectDialog(activity:FragmentActivity) :BaseRequestHandler(activity)  {
    /**
     * Resolved through ARouter on first use. If it is null, onSuccess takes the register branch.
     */
    val dbServer: QjDBServerDelegateSub? by lazy { ARouter.getInstance().navigation(QjDBServerDelegateSub::class.java) }

    init {
        this.expectedCode = 100
    }


    override fun onSuccess(dialogEntity: PopupItem) {
     if(dbServer?.queryDefaultedCity()!=null){
      dismissDialog()
     }else{
      activity.registerEventBusSubscriber(this)
     }


    }
}
