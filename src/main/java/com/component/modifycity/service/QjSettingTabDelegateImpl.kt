/*
 * Implements SettingTabDelegate as a routed service that hands out the setting-tab and
 * search-weather fragment classes. It relays drawer-listener, location, weather and attention-city
 * updates to whichever of those fragments are registered. The drawer listener is stored so a
 * fragment registered after setLeftDrawerListener still receives it. Updates sent while a fragment
 * reference is null are dropped.
 */
package com.component.modifycity.service

import android.content.Context

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.component.modifycity.widget.QjSearchWeatherFragment
import com.component.modifycity.widget.QjSettingTabFragment
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate

import unnamed.DrawerListener

/**
 * ARouter locates this implementation by this route path.
 */
@Route(path = "/setting/settingServiceImpl")
class QjSettingTabDelegateImpl : SettingTabDelegate {
    var xtSettingTabFragment: QjSettingTabFragment? = null
    var xtSearchWeatherFragment: QjSearchWeatherFragment? = null

    /**
     * Stores the listener first so fragments registered later get it, then pushes it to any
     * fragment already registered; a null listener is passed on as well.
     */
    override fun setLeftDrawerListener(leftDrawerListener: DrawerListener?) {
        this.leftDrawerListener = leftDrawerListener
        xtSettingTabFragment?.setLeftListener(leftDrawerListener)
        xtSearchWeatherFragment?.leftDrawerListener = leftDrawerListener
    }


    override fun locationSuccessUpdateAttentionCitys() {
        xtSettingTabFragment?.locationSuccessUpdate()
        xtSearchWeatherFragment?.locationSuccessUpdate()
    }

    override fun refreshLeftViewTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        xtSettingTabFragment?.refreshTodayWeather(areaCode, editUpDateEntity)
        xtSearchWeatherFragment?.refreshTodayWeather(areaCode, editUpDateEntity)
    }

    override fun setCurrentFragment(fragment: Fragment) {
        // Fragments of any other type are ignored, and the current reference stays unchanged.
        if (fragment is QjSettingTabFragment) {
            xtSettingTabFragment = fragment
            xtSettingTabFragment?.run {
                // Only a non-null stored listener is applied; otherwise the fragment keeps
                // whatever listener it had.
                leftDrawerListener?.let {
                    setLeftListener(it)
                }
            }
        }
    }

    override fun setCurrentSearchWeatherFragment(fragment: Fragment) {
        if (fragment is QjSearchWeatherFragment) {
            xtSearchWeatherFragment = fragment
            xtSearchWeatherFragment?.run {
                // The qualified this is needed because inside run the receiver is the fragment,
                // whose own leftDrawerListener property would otherwise be read.
                this@QjSettingTabDelegateImpl.leftDrawerListener?.let {
                    setLeftDrawerListener(it)
                }
            }
        }
    }

    /**
     * The cast is unchecked because Class is invariant; callers receive the concrete fragment
     * class to instantiate.
     */
    @Suppress("UNCHECKED_CAST")
    override fun provideSettingFragment(context: Context): Class<Fragment> {
        return QjSettingTabFragment::class.java as Class<Fragment>
    }

    @Suppress("UNCHECKED_CAST")
    override fun provideSearchWeatherFragment(context: Context): Class<Fragment> {
        return QjSearchWeatherFragment::class.java as Class<Fragment>
    }

    override fun init(context: Context?) {

    }

    override fun updateLeftDrawerUI(mAttentionList: List<AttentionCityEntity>) {
        // Each fragment gets its own mutable copy, so a change made by one touches neither the
        // other fragment nor the caller's list.
        xtSettingTabFragment?.updateAttentionCityUI(mAttentionList.toMutableList())
        xtSearchWeatherFragment?.updateAttentionCityUI(mAttentionList.toMutableList())
    }

    private var leftDrawerListener: DrawerListener? = null
}
