/*
 * Implements WeatherMainService as a route-registered service that mostly forwards to static state
 * on QjMainActivity and QjMainApp, to the widget helpers, or to the open main activity. Calls
 * needing that activity look it up through findMainActivity each time and do nothing when none is
 * open. The only instance state is feedBackViewRef: createFeedBackView sets it,
 * onFeedBackActivityResult reads it, and release clears it.
 */
package com.caldara.main.delegate

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.component.statistic.event.QjMainTabItem
import com.service.main.WeatherMainService
import com.caldara.main.app.QjMainApp
import com.caldara.main.main.activity.QjMainActivity
import com.caldara.main.modules.feedback.mvp.ui.activity.QjFeedBackActivity
import com.caldara.main.modules.feedback.mvp.widght.QjFeedBackView

import java.lang.ref.WeakReference

import org.simple.eventbus.EventBus

import unnamed.AppActivityManager
import unnamed.AppInitializer
import unnamed.CityCodeLoader
import unnamed.JsonParser2
import unnamed.PreferenceUtils
import unnamed.StringDecoder
import unnamed.UpdateCallback
import unnamed.UpgradeManager
import unnamed.WeatherWidgetUpdater
import unnamed.WidgetManager

@Route(path = "/weatherMain/service")
class QjWeatherMainDelegateImpl : WeatherMainService {
    /**
     * Weak so this service does not keep the feedback view, and the activity it was built with,
     * alive; once the view is collected, get() yields null and camera results are dropped.
     */
    @JvmField
    var feedBackViewRef: WeakReference<QjFeedBackView>? = null

    override fun init(context: Context) {}

    override fun checkWidgetsAndUpdate(context: Context) {
        // Update failures are printed and swallowed, so callers such as startService never see
        // them.
        try {
            WeatherWidgetUpdater.checkWidgetsAndUpdate(context, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setCurrentSelectTab(value: String) {
        // Stored in a static field, so the value is shared with getCurrentSelectTab and every
        // other reader of QjMainActivity.currentSelectTab.
        QjMainActivity.currentSelectTab = value
    }

    override fun checkUpdate(activity: FragmentActivity, isUserManualCheck: Boolean, callback: UpdateCallback) {
        UpgradeManager.instance.checkUpdate(activity, isUserManualCheck, callback)
    }

    override fun isApplicationInit(): Boolean = QjMainApp.isInitialized

    override fun isStartUp(): Boolean = AppInitializer.getInstance().hotStartShown

    override fun switchToHomeTab() {
        findMainActivity()?.requestSwitchToHomeTab()
    }

    override fun isHasVoiceTab(): Boolean = QjMainActivity.isHasVoiceTab()

    override fun handleWidgetAction(context: Context) {
        try {
            WidgetManager.getInstance().handleAction(context, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getCurrentSelectTab(): String = QjMainActivity.currentSelectTab

    override fun openPersonalRankTab(context: Context) {
        val intent = Intent(context, QjMainActivity::class.java)
        // Starts the main activity with a boolean extra under a decoded key, then posts a tab
        // event on the default EventBus for subscribers to move to the personal rank tab.
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        context.startActivity(intent)
        EventBus.getDefault().post(TsHomeTabEvent(QjMainTabItem.PERSONAL_RANK_TAB))
    }

    override fun supportShowDialogInFragment(): Boolean = QjMainActivity.supportShowDialogInFragment()

    override fun createFeedBackView(activity: FragmentActivity): ViewGroup {
        val view = QjFeedBackView(activity)
        // Replaces any earlier reference, so only the most recently created view receives camera
        // results.
        feedBackViewRef = WeakReference(view)
        return view
    }

    override fun onFeedBackActivityResult(requestCode: Int, resultCode: Int) {
        feedBackViewRef?.get()?.onCameraResult(requestCode, resultCode)
    }

    override fun openFeedBack(context: Context, parentId: Int) {
        val intent = Intent(context, QjFeedBackActivity::class.java)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), parentId)
        context.startActivity(intent)
    }

    override fun getMainActivityIntent(context: Context): Intent {
        val intent = Intent(context, QjMainActivity::class.java)
        // Android requires this flag when an activity is started from a non-activity context such
        // as the Application.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }

    override fun setPreferenceFlagIfUnset() {
        // The default of true makes a missing preference count as set: a stored false gives
        // hasFlag false and true is written, while an absent or true value leaves the store alone.
        val hasFlag = PreferenceUtils.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        if (!hasFlag) {
            PreferenceUtils.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }
    }

    override fun startWidgetUpdateIfNeeded(application: Application) {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val storedValue = PreferenceUtils.getString(key, "")
        // TextUtils.isEmpty is true for null or zero length, so the update starts only when
        // nothing non-empty is stored.
        if (TextUtils.isEmpty(storedValue)) {
            WeatherWidgetUpdater.startUpdate(application)
        }
    }

    override fun refreshTodayWeather(areaCode: String, weatherJson: String) {
        try {
            val mainAct = findMainActivity()
            if (mainAct != null) {
                // Parsing runs only when a main activity is open; a parse error or failed cast is
                // caught below and the refresh is skipped silently.
                val weatherBean = JsonParser2.JsonUtils.parse<D45WeatherX>(
                    weatherJson,
                    D45WeatherX::class.java
                ) as D45WeatherX
                mainAct.refreshTodayWeather(areaCode, weatherBean)
            }
        } catch (_: Exception) {}
    }

    override fun loadCityCodes() {
        CityCodeLoader.loadAndPublish()
    }

    override fun setTabBarVisible(show: Boolean) {
        // Each call looks the main activity up again; both are skipped when none is open.
        findMainActivity()?.tabViewAnim(show)
        findMainActivity()?.setBottomTabVisible(show)
    }

    override fun getChannel(): String = QjMainApp.getChannel()

    /** The app has finished its start-up initialisation. */
    override fun isServiceReady(): Boolean = QjMainApp.isInitialized

    /** The main page is the one in front. */
    override fun isInMainMode(): Boolean = AppActivityManager.getInstance().getCurrentActivity() is QjMainActivity

    /** Time tick: refresh the desktop widgets if any are placed. */
    override fun startService(context: Context) {
        checkWidgetsAndUpdate(context)
    }

    /** Every few ticks: let the widgets handle their pending action. */
    override fun attachContext(context: Context) {
        handleWidgetAction(context)
    }

    override fun stopService() {
        try {
            WeatherWidgetUpdater.resetUpdating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun release() {
        // After this, onFeedBackActivityResult does nothing until createFeedBackView runs again.
        feedBackViewRef = null
    }

    /** Returns the first open main activity, or null if none is open. */
    fun findMainActivity(): QjMainActivity? {
        val activities = AppActivityManager.getInstance().getActivities()
        // filterIsInstance keeps the order of the manager's list, so the result is its earliest
        // QjMainActivity entry.
        val mainActs = activities.filterIsInstance<QjMainActivity>()
        return if (mainActs.isEmpty()) null else mainActs[0]
    }
}
