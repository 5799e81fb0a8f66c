/*
 * Acts as one shared entry point that forwards settings and side-drawer calls to a
 * SettingTabDelegate found through ServiceLocator. It also opens the settings screen by route
 * navigation.
 */
package unnamed

import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.setting.SettingTabDelegate

class SettingTabManager private constructor(){

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls get one instance.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SettingTabManager()
        }
    }

    private var delegate: SettingTabDelegate ?= null

    /**
     * Looks the delegate up only while none is cached. A null result is retried on the next call,
     * and until then the forwarding methods do nothing.
     */
    private fun getDelegate() : SettingTabDelegate?{
        if (null == delegate) {
            delegate = ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
        }
        return delegate
    }

    /**
     * Exceptions from navigation are printed and not rethrown.
     */
    fun openSettings() {
        try {
            ServiceLocator.getInstance().build(tx1.a(byteArrayOf(), byteArrayOf())).navigation()
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun refreshAttentionCitys() {
        getDelegate()?.locationSuccessUpdateAttentionCitys()
    }
    fun setLeftDrawerListener(leftDrawerListener: DrawerListener?){
        getDelegate()?.setLeftDrawerListener(leftDrawerListener)
    }
    fun updateLeftDrawer(mAttentionList: List<AttentionCityEntity>){
        getDelegate()?.updateLeftDrawerUI(mAttentionList)
    }
}
