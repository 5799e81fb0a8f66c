/*
 * Runs a settings tab that combines an account and VIP header, a list of followed cities with
 * edit, delete and set-default actions, three push switches, a weather-notify switch and rows that
 * open other screens. initData registers this fragment on the event bus, reads the AS_TAB
 * argument, hands itself to SettingTabDelegate, then builds views (initView), wires listeners
 * (initListener) and loads cities from QjDBSubDelegateService. attentionCityWeatherModels is the
 * shared list behind myAdapterXt: adapter positions index into it, and each delete or default
 * change mutates it, re-sorts where order can change, and notifies the adapter. onResume re-reads
 * switch states from preferences and re-runs initView after a config fetch, and @Subscriber
 * methods re-render the account header after login, logout, payment or WeChat binding.
 */
package com.component.modifycity.widget

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.event.OsNoAdEvent
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.common_sdk.event.UpdateConfigEvent
import com.component.modifycity.ad.QjTabInsertAdHelper
import com.component.modifycity.adapters.QjSettingAttentionCityAdapter
import com.component.modifycity.callbacks.QjChooseCallback
import com.component.modifycity.databinding.QjSettingTabLayoutViewBinding
import com.component.modifycity.dialog.QjCityDialogHelper
import com.component.modifycity.mvp.ui.activity.QjFontSettingActivity
import com.component.modifycity.service.QjDBSubDelegateService
import com.component.modifycity.service.QjEdSubDelegateService
import com.component.modifycity.service.QjSettingPlugService
import com.component.modifycity.service.QjUserDelegateService
import com.component.modifycity.utils.getShowName
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.setting.SettingTabDelegate
import com.service.feedback.QjHelperFeedbackService
import com.service.ranking.QjRankingService
import com.service.user.QjUserService
import com.service.user.bean.QjUserCenter
import com.service.user.event.QjBindWechatEvent
import com.service.user.event.QjLoginEvent
import com.service.user.event.QjLogoutEvent
import com.service.user.event.QjMapPaySuccessEvent
import com.service.user.event.QjPayEvent
import com.pelnovo.tianqi.R
import java.util.Collections
import java.util.LinkedList
import unnamed.AdCallback
import unnamed.AppComponent
import unnamed.AppConfig2
import unnamed.AppSettings
import unnamed.AppVersionProvider
import unnamed.CityPageCallback
import unnamed.ClickGuard
import unnamed.ConfigCallback
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.DateUtils7
import unnamed.DrawerListener
import unnamed.EventBusHelper
import unnamed.FontSizeConfig
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.PermissionFlags
import unnamed.PreferenceHelper
import unnamed.RankingPayCallback
import unnamed.RequestCallback
import unnamed.ServiceLocator
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.WeatherManager
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * Serves as the click listener for its own views, for adapter child views (delete and set-default
 * buttons, city rows) and for whole adapter rows. Every handler dispatches on the view id.
 */
class QjSettingTabFragment : AppBaseFragment<QjSettingTabPresenter>(), BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Used by clickDeleteCity both as the log tag and as a prefix of the log message.
     */
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Holds the followed cities in display order. updateAttentionCityUI replaces it wholesale and
     * sorts it with Collections.sort, so AttentionCityEntity's natural ordering decides row order.
     * Positions coming from the adapter are used directly as indexes into this list.
     */
    var attentionCityWeatherModels: MutableList<AttentionCityEntity>? = LinkedList()
    /**
     * 0 means normal mode and 1 means edit mode. edit() toggles it and pushes it to the adapter.
     */
    var editState: Int = 0
    /**
     * Built on first access, which is the first initView call that reads the font label.
     */
    private val fontSizeHelper: FontSizeConfig by lazy { FontSizeConfig() }
    /**
     * Looked up from ServiceLocator only while still null, either in onResume or in the
     * help-and-feedback click. A null lookup is retried the next time.
     */
    var helperFeedbackService: QjHelperFeedbackService? = null
    /**
     * Set true in onResume and false in onPause. updateConfig reads it to skip rebuilding views
     * while the fragment is not resumed.
     */
    var isResume: Boolean = false
    /**
     * Assigned in getBindView. Every init, refresh and click method reads it, so none of them may
     * run before the view is bound.
     */
    private lateinit var mBinding: QjSettingTabLayoutViewBinding
    /**
     * Supplied through setLeftListener. It is told about city clicks, deletions and default-city
     * changes, and every use is null-checked.
     */
    var mLeftListener: DrawerListener? = null
    private var mSourcePage: String = ""
    /**
     * Created in initMineCityView. Several methods dereference it with !!, so they must not run
     * before initView.
     */
    var myAdapterXt: QjSettingAttentionCityAdapter? = null
    /**
     * Filled lazily by getSettingServerDelegate.
     */
    var settingTabDelegateImpl: SettingTabDelegate? = null

    /**
     * Passed to startLocation by the top location bar. When that flow calls finishActivity, it
     * takes the first city of the current list, reports its area code to the drawer listener and
     * posts a home-tab event so the app switches to the home page. The whole body sits inside try,
     * so any exception is only printed.
     */
    private val mAddListener = object : CityPageCallback {

        override fun finishActivity() {
            try {
                val attentionCityWeatherModels1 = attentionCityWeatherModels
                var attentionCityWeatherModel: AttentionCityEntity? = null
                if (attentionCityWeatherModels1 != null) {
                    attentionCityWeatherModel = attentionCityWeatherModels1[0]
                }
                if (attentionCityWeatherModel != null) {
                    if (mLeftListener != null) {
                        mLeftListener!!.onCityClick(attentionCityWeatherModel.areaCode)
                    }
                    EventBusHelper.getInstance().post2(TsHomeTabEvent(QjMainTabItem.HOME_TAB))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks the user service to check the token. A valid token renders the logged-in header and an
     * invalid one renders the logged-out header. checkRight runs as a separate request and only
     * refreshes the VIP rows, and the two callbacks are not ordered against each other.
     */
    private fun checkUserInfo() {
        QjUserDelegateService.getInstance().checkToken { flag ->
            if (flag) {
                loginUserInfo()
            } else {
                logoutUserInfo()
            }
        }

        QjUserDelegateService.getInstance().checkRight { _ -> showVip() }
    }

    /**
     * Used for cities that are neither the default nor the located city. On success it removes
     * only the one row and animates its removal instead of rebinding everything, so position must
     * still match the list index at this moment. On failure it only shows a toast.
     */
    private fun dealDeleteOrdinaryCityComplete(deleteResult: Boolean, position: Int, toBeDeleteAttentionCity: AttentionCityEntity?) {
        if (deleteResult) {
            if (attentionCityWeatherModels != null) {
                attentionCityWeatherModels!!.removeAt(position)
            }
            myAdapterXt!!.notifyItemRemoved(position)

            if (mLeftListener != null) {
                mLeftListener!!.onCityDeleted(toBeDeleteAttentionCity)
            }

            // Runs after the list and the drawer listener are updated, so the service is told once
            // the local state already reflects the deletion.
            QjEdSubDelegateService.getInstance().notificationHWWatch()
        } else {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Finds the followed city whose area code equals areaCode and copies today's forecast fields
     * onto that same entity in place. isToday() does not depend on the loop entity, so when it is
     * false no city matches and the method returns null. A null list or null update also returns
     * null. The caller writes the returned entity to the database.
     */
    private fun getUpdateAttentionCity(areaCode: String?, editUpDateEntity: EditUpDateEntity?): AttentionCityEntity? {
        var attentionCityEntity: AttentionCityEntity? = null
        val models = attentionCityWeatherModels
        if (models != null && editUpDateEntity != null) {
            for (entity in models) {
                // Uses the first match and stops, so duplicate area codes only ever update the
                // earliest entry in the list.
                if (entity != null && TextUtils.equals(areaCode, entity.getAreaCode()) && editUpDateEntity.isToday()) {
                    attentionCityEntity = entity
                    break
                }
            }
            if (attentionCityEntity != null) {
                // Keeps the old sky condition when the update has none.
                if (!TextUtils.isEmpty(editUpDateEntity.getSkyDayValue())) {
                    attentionCityEntity.setSkyCondition(editUpDateEntity.getSkyDayValue())
                }
                val curDate = DateUtils7.formatter.formatDate(editUpDateEntity.getCurDate())
                // Stores only prefixes of the formatted date. For a 19-character result the first
                // 10 characters go into the YYYYMMDD field and the first 16 into the weather date.
                // A result of 11 to 16 characters sets only the first field, and one of 10 or
                // fewer sets neither.
                if (!TextUtils.isEmpty(curDate) && curDate.length > 10) {
                    var time = curDate.substring(0, 10)
                    attentionCityEntity.setWeatherInfoYYYYMMDD(time)
                    if (curDate.length > 16) {
                        time = curDate.substring(0, 16)
                        attentionCityEntity.setWeatherDate(time)
                    }
                }
                // Concatenating with "" turns the numeric temperature into text. For example, a
                // max of 31 is stored as "31".
                attentionCityEntity.setHighestTemperature("" + editUpDateEntity.getMaxTemp())
                attentionCityEntity.setLowestTemperature("" + editUpDateEntity.getMinTemp())
                attentionCityEntity.setSunRiseTime(editUpDateEntity.getSunRiseTime())
                attentionCityEntity.setSunSetTime(editUpDateEntity.getSunSetTime())
            }
        }
        // The ?. calls print null text when no city matched, so this log line still runs in that
        // case.
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + attentionCityEntity?.getCityName() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + attentionCityEntity?.getSkyCondition())
        return attentionCityEntity
    }

    /**
     * Loads an interstitial ad for this tab. It runs from initCurrentData, so the load is
     * requested again each time that method runs, including after onNoAdEvent.
     */
    private fun initInsertAd() {
        QjTabInsertAdHelper.getInstance().loadAd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }

    /**
     * Routes every row below to onClick, then attaches the four switch listeners. Each switch
     * listener first forwards the change to Tracker, then records a statistic with a value chosen
     * by the new state, and only then acts on it.
     */
    private fun initListener() {
        mBinding.moreDeskPlugin.setOnClickListener(this)
        mBinding.morePrivateSetting.setOnClickListener(this)
        mBinding.moreUserAgree.setOnClickListener(this)
        mBinding.moreAppUpdate.setOnClickListener(this)
        mBinding.moreFeedback.setOnClickListener(this)
        mBinding.moreAboutUs.setOnClickListener(this)
        mBinding.moreHelperAndFeedback.setOnClickListener(this)
        mBinding.fontSetting.setOnClickListener(this)
        mBinding.rlTopLocationRoot.setOnClickListener(this)
        mBinding.tvLogout.setOnClickListener(this)
        mBinding.ecEditBtn.setOnClickListener(this)
        mBinding.layoutAddCity.setOnClickListener(this)
        mBinding.mineUserClyt.setOnClickListener(this)
        mBinding.mineUserBindWechat.setOnClickListener(this)
        mBinding.mineVipOpen.setOnClickListener(this)
        mBinding.mineVipAdOpen.setOnClickListener(this)
        mBinding.moreUserAccount.setOnClickListener(this)
        mBinding.moreUserOrder.setOnClickListener(this)
        mBinding.moreUserCoupon.setOnClickListener(this)
        mBinding.moreCustomer.setOnClickListener(this)

        mBinding.pushItemWeather.getSwitchButton().setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            QjStatisticHelper.pushClick(if (isChecked) StringDecoder.decode(byteArrayOf(54, -92, -21), byteArrayOf()) else StringDecoder.decode(byteArrayOf(117, 85, 25), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The weather switch is stored at once with no network check and no tag report.
            PreferenceHelper.storageEditor.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
        }
        mBinding.pushItemQuality.getSwitchButton().setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            QjStatisticHelper.pushClick(if (isChecked) StringDecoder.decode(byteArrayOf(-43, 71, -12), byteArrayOf()) else StringDecoder.decode(byteArrayOf(85, -82, -96), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The quality switch needs a connection because reportTag sends the new setting out.
            // When offline, the switch is set back to its previous state and the stored preference
            // is left unchanged.
            if (TsNetworkUtils.isNetworkConnected(requireContext())) {
                PreferenceHelper.storageEditor.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
                QjSettingPlugService.reportTag()
            } else {
                mBinding.pushItemQuality.getSwitchButton().setChecked(!isChecked)
                ToastUtils.show(getString(R.string.xt_toast_string_tips_no_net))
            }
        }
        mBinding.pushItemAlert.getSwitchButton().setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            QjStatisticHelper.pushClick(if (isChecked) StringDecoder.decode(byteArrayOf(38, -98, 8), byteArrayOf()) else StringDecoder.decode(byteArrayOf(60, -123, -20), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Follows the same rule as the quality switch: store and report only when online,
            // otherwise flip back and show the no-network toast.
            if (TsNetworkUtils.isNetworkConnected(requireContext())) {
                PreferenceHelper.storageEditor.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
                QjSettingPlugService.reportTag()
            } else {
                mBinding.pushItemAlert.getSwitchButton().setChecked(!isChecked)
                ToastUtils.show(getString(R.string.xt_toast_string_tips_no_net))
            }
        }
        mBinding.moreWeatherNotify.getSwitchButton().setOnCheckedChangeListener { button, isChecked ->
            Tracker.onCheckedChanged(button, isChecked)
            QjStatisticHelper.setClick(if (isChecked) StringDecoder.decode(byteArrayOf(85, 55, -33), byteArrayOf()) else StringDecoder.decode(byteArrayOf(-115, 79, 36), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The new value is written before refreshWeatherNotify runs, so the refresh sees the
            // updated preference.
            PreferenceHelper.storageEditor.getInstance().putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isChecked)
            QjSettingPlugService.refreshWeatherNotify()
        }
    }

    /**
     * Builds a fresh adapter around the current city list and attaches it. Because initView calls
     * this on every run, each rebuild replaces the adapter the RecyclerView was using.
     */
    private fun initMineCityView() {
        myAdapterXt = context?.let { QjSettingAttentionCityAdapter(it, attentionCityWeatherModels) }
        myAdapterXt!!.setOnItemChildClickListener(this)
        myAdapterXt!!.setOnItemClickListener(this)
        // With no item animator, removals and notifyDataSetChanged redraw immediately without
        // animation.
        mBinding.attentionRcl.setItemAnimator(null)
        mBinding.attentionRcl.setItemViewCacheSize(13)
        mBinding.attentionRcl.adapter = myAdapterXt
        val maxCountLayoutManager = QjMaxCountLayoutManager(context)
        // Passes 4 to QjMaxCountLayoutManager.setMaxCount before that manager is attached to the
        // list.
        maxCountLayoutManager.setMaxCount(4)
        val dividerItemDecoration = QjDividerItemDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.bg_setting_bottom_line))
        mBinding.attentionRcl.addItemDecoration(dividerItemDecoration)
        mBinding.attentionRcl.layoutManager = maxCountLayoutManager
    }

    /**
     * Shows or hides the order, coupon, customer and logout rows from AppConfig2 flags, then sets
     * the titles of the fixed rows. The desk-plugin row is titled but always hidden. The update
     * row appends the installed version name, using an empty string when the name is null.
     */
    private fun initMoreView() {
        if (AppConfig2.isAomopEnabled()) {
            mBinding.moreUserOrder.setVisibility(View.VISIBLE)
            mBinding.moreUserOrder.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            mBinding.moreUserOrder.setVisibility(View.GONE)
        }

        if (AppConfig2.isAomcpEnabled()) {
            mBinding.moreUserCoupon.setVisibility(View.VISIBLE)
            mBinding.moreUserCoupon.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            mBinding.moreUserCoupon.setVisibility(View.GONE)
        }

        if (AppConfig2.isAohcEnabled()) {
            mBinding.moreCustomer.setVisibility(View.VISIBLE)
        } else {
            mBinding.moreCustomer.setVisibility(View.GONE)
        }
        mBinding.moreUserAccount.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mBinding.moreDeskPlugin.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setVisibility(View.GONE)
        mBinding.moreWeatherNotify.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf())).showSwitch()
        mBinding.fontSetting.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setRightText(fontSizeHelper.getFontModeLabel(), R.color.app_theme_text_color_50)
        val versionName = AppVersionProvider.packageInfoHelper.getVersionName() ?: ""
        mBinding.moreAppUpdate.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + versionName).setArrowVisible(false)
        mBinding.moreHelperAndFeedback.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        mBinding.moreFeedback.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mBinding.moreAboutUs.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setLineVisible(false)
        if (AppConfig2.isAolfEnabled()) mBinding.tvLogout.setVisibility(View.VISIBLE) else mBinding.tvLogout.setVisibility(View.GONE)
    }

    /**
     * Fills the three push rows with title, description and icon, and builds the no-permission
     * hint. The clickable span begins where the decoded marker text first occurs and runs to the
     * end of the hint, so only that tail opens the notification settings handled by
     * QjNotifyClickableSpan.
     */
    private fun initPushView() {
        mBinding.pushItemWeather.setItemInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getResources()?.getString(R.string.xt_push_notify_weather_des), R.mipmap.qj_setting_weather_notify_icon)
        mBinding.pushItemQuality.setItemInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getResources()?.getString(R.string.xt_push_notify_qulatiy_des), R.mipmap.qj_setting_qulaty_notify_icon)
        mBinding.pushItemAlert.setItemInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getResources()?.getString(R.string.xt_push_notify_alert_des), R.mipmap.qj_setting_alert_notify_icon)
            .setLineVisible(false)
        val ss = SpannableString(context?.getResources()?.getString(R.string.xt_no_push_permission_tips) ?: "")
        val clickableSpan = QjNotifyClickableSpan(requireContext())
        ss.setSpan(clickableSpan, ss.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, false),
                ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        mBinding.noPushPermissionTv.setMovementMethod(LinkMovementMethod.getInstance())
        mBinding.noPushPermissionTv.setHighlightColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mBinding.noPushPermissionTv.setText(ss)
    }

    /**
     * Renders the header from the login state cached in QjUserCenter without any network check.
     * checkUserInfo is the version that verifies the token first.
     */
    private fun initUserInfo() {
        val isLogin = QjUserCenter.getInstance().isLogin
        if (isLogin) {
            loginUserInfo()
        } else {
            logoutUserInfo()
        }
    }

    /**
     * Shows the two membership panels separately, each from its own AppConfig2 flag.
     */
    private fun initVip() {
        if (AppConfig2.isAosmEnabled()) {
            mBinding.mineVipClyt.setVisibility(View.VISIBLE)
        } else {
            mBinding.mineVipClyt.setVisibility(View.GONE)
        }
        if (AppConfig2.isAopsmEnabled()) {
            mBinding.mineVipAd.setVisibility(View.VISIBLE)
        } else {
            mBinding.mineVipAd.setVisibility(View.GONE)
        }
    }

    /**
     * A visitor account gets the bind-WeChat prompt and the app logo as avatar. A full account
     * gets a circular avatar loaded from its URL, with the logo as fallback, and any exception
     * from that load is only printed. Both paths then show the name, hide the logged-out panel and
     * refresh the VIP rows.
     */
    private fun loginUserInfo() {
        if (QjUserCenter.getInstance().isVisitor) {
            mBinding.mineUserBindWechat.setVisibility(View.VISIBLE)
            ImageLoader.loadImage(mContext, mBinding.mineUserPicture, R.mipmap.xt_app_logo)
        } else {
            mBinding.mineUserBindWechat.setVisibility(View.GONE)
            try {
                ImageLoader.loadCircleImage(mContext,
                    mBinding.mineUserPicture, QjUserCenter.getInstance().getAvatar(), 21, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    1, R.mipmap.xt_app_logo)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.mineUserName.setText(QjUserCenter.getInstance().getNickName())
        mBinding.mineUserPicture.setVisibility(View.VISIBLE)
        mBinding.mineUserName.setVisibility(View.VISIBLE)

        mBinding.rlUnLogin.setVisibility(View.GONE)
        showVip()
    }

    /**
     * Clears both membership flags on the shared QjUserCenter before calling showVip, so both VIP
     * rows and the badge render as non-member after logout.
     */
    private fun logoutUserInfo() {
        mBinding.mineUserBindWechat.setVisibility(View.GONE)
        mBinding.mineUserPicture.setVisibility(View.GONE)
        mBinding.mineUserName.setVisibility(View.GONE)

        mBinding.rlUnLogin.setVisibility(View.VISIBLE)
        QjUserCenter.getInstance().isVips = false
        QjUserCenter.getInstance().isAdVips = false
        showVip()
    }

    /**
     * Reads every followed city from the database, replaces the list behind the adapter, then
     * updates the city names on the push rows.
     */
    private fun refreshAttentionCity() {
        val queryAllAttentionCitys = QjDBSubDelegateService.getInstance().queryAllAttentionCitys()
        updateAttentionCityUI(queryAllAttentionCitys)
        refreshPushCity()
    }

    /**
     * Called from onResume, so it picks up changes made outside the app, such as the system
     * notification permission. Every preference read defaults to true, so a switch that was never
     * set shows as on.
     */
    private fun refreshCurrentData() {
        val isPermissionGranted = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (isPermissionGranted) {
            mBinding.noPermissionLl.setVisibility(View.GONE)
        } else {
            mBinding.noPermissionLl.setVisibility(View.VISIBLE)
        }

        val isPushWeather = PreferenceHelper.storageEditor.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        val isPushQulity = PreferenceHelper.storageEditor.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        val isPushAlert = PreferenceHelper.storageEditor.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        mBinding.pushItemWeather.setSwitchChecked(isPushWeather)
        mBinding.pushItemQuality.setSwitchChecked(isPushQulity)
        mBinding.pushItemAlert.setSwitchChecked(isPushAlert)

        val isWeatherNotify = PreferenceHelper.storageEditor.getInstance().getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        mBinding.moreWeatherNotify.setSwitchChecked(isWeatherNotify)

        // Shows the decoded label in the theme blue when AppSettings reports a newer version, and
        // otherwise clears the right-hand text.
        if (AppSettings.getInstance().hasNewVersion()) mBinding.moreAppUpdate.setRightText(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.color.app_theme_blue_color) else mBinding.moreAppUpdate.setRightText("", R.color.app_theme_text_color_50)
    }

    /**
     * When there is no default city, the push rows keep whatever city name they already showed.
     */
    private fun refreshPushCity() {
        val defaultedCity = QjDBSubDelegateService.getInstance().defaultedCity

        if (defaultedCity != null) {
            mBinding.pushItemWeather.setCityName(defaultedCity.getShowName())
            mBinding.pushItemQuality.setCityName(defaultedCity.getShowName())
            mBinding.pushItemAlert.setCityName(defaultedCity.getShowName())
        }
    }

    /**
     * Sizes the top placeholder to the status bar height so content starts below the status bar.
     * initData does the same in its as-tab branch.
     */
    private fun setStatusBar() {
        val layoutParamsLeft = mBinding.weatherPlaceholderLeft.getLayoutParams()
        layoutParamsLeft.height = StatusBarUtil2.getStatusBarHeight(getContext())
        mBinding.weatherPlaceholderLeft.setLayoutParams(layoutParamsLeft)
    }

    /**
     * A member sees the expiry text from getAdEffectiveTime and the member wording on the button.
     * Anyone else sees no expiry line and the purchase wording.
     */
    private fun showAdVip() {
        if (QjUserCenter.getInstance().isAdVips) {
            mBinding.mineVipAdOpenTips.setVisibility(View.VISIBLE)
            mBinding.mineVipAdOpenTips.setText(QjUserCenter.getInstance().getAdEffectiveTime())
            mBinding.mineVipAdOpen.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            mBinding.mineVipAdOpenTips.setVisibility(View.GONE)
            mBinding.mineVipAdOpen.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Works like showAdVip but reads isVips and getEffectiveTime for the other membership.
     */
    private fun showMapVip() {
        if (QjUserCenter.getInstance().isVips) {
            mBinding.mineVipOpenTips.setVisibility(View.VISIBLE)
            mBinding.mineVipOpenTips.setText(QjUserCenter.getInstance().getEffectiveTime())
            mBinding.mineVipOpen.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            mBinding.mineVipOpenTips.setVisibility(View.GONE)
            mBinding.mineVipOpen.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Rendering both rows and then the badge keeps all three consistent with the current
     * QjUserCenter flags.
     */
    private fun showVip() {
        showMapVip()
        showAdVip()
        showVipIcon()
    }

    /**
     * The badge shows when either membership is active.
     */
    private fun showVipIcon() {
        val isVips = QjUserCenter.getInstance().isVips
        if (isVips || QjUserCenter.getInstance().isAdVips) {
            mBinding.mineUserViptips.setVisibility(View.VISIBLE)
        } else {
            mBinding.mineUserViptips.setVisibility(View.GONE)
        }
    }

    /**
     * Allows at most 9 followed cities. With 9 already in the list the toast reads prefix + "9" +
     * suffix. With 8 it records the click and navigates to the add-city route, passing 8 as the
     * current count. A null list counts as 0.
     */
    fun clickAddCity(showSoftKeyBoard: Boolean) {
        val listsSize = attentionCityWeatherModels?.size ?: 0
        if (listsSize >= 9) {
            ToastUtils.show(requireContext().getResources().getString(R.string.xt_add_city_max_hint_prefix) + 9 + requireContext().getResources().getString(R.string.xt_add_city_max_hint_suffix))
        } else {
            QjStatisticHelper.editcityClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), listsSize)
                .navigation(requireContext())
        }
    }

    /**
     * Refuses to delete the only remaining city and ignores positions past the end or cities with
     * an empty area code. A default city needs a confirmation dialog first. A located city
     * (isPosition 1) that is not the default is deleted directly, then its coordinates are cleared
     * and the top location bar shown again. Any other city goes through
     * dealDeleteOrdinaryCityComplete.
     */
    fun clickDeleteCity(position: Int) {
        if (attentionCityWeatherModels == null) return
        if (attentionCityWeatherModels!!.size <= 1) {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (position >= attentionCityWeatherModels!!.size) return
        val toBeDeleteAttentionCity = attentionCityWeatherModels!![position]
        Logger.debug(TAG, TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + position + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                toBeDeleteAttentionCity.getCityName())

        if (TextUtils.isEmpty(toBeDeleteAttentionCity.getAreaCode())) {
            return
        }
        QjStatisticHelper.editcityClick(toBeDeleteAttentionCity.getCityName(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (toBeDeleteAttentionCity.isDefaultCity()) {
            QjCityDialogHelper.showDeleteDefaultCityConfirmDialog(context, object : QjChooseCallback {
                override fun clickCancel() {
                }

                override fun clickConfirm() {
                    confirmDeleteDefaultCity(toBeDeleteAttentionCity, position)
                    // Clears the stored coordinates of a deleted located city whether or not
                    // confirmDeleteDefaultCity succeeded.
                    if (1 == toBeDeleteAttentionCity.getIsPosition()) {
                        QjEdSubDelegateService.getInstance().resetLatLonEmpty()
                    }
                }
            })
        } else {
            if (1 == toBeDeleteAttentionCity.getIsPosition()) {
                val status = QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity)
                if (status) {
                    // 删除定位城市
                    QjEdSubDelegateService.getInstance().resetLatLonEmpty()
                    mBinding.rlTopLocationRoot.setVisibility(View.VISIBLE)
                }
                // Uses dealDeleteComplete rather than the ordinary path because removing the
                // located city also changes which city resetDefaultCityInfo falls back to.
                dealDeleteComplete(status, position, toBeDeleteAttentionCity)
            } else {
                dealDeleteOrdinaryCityComplete(QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity), position, toBeDeleteAttentionCity)
            }
        }
    }

    fun confirmDeleteDefaultCity(toBeDeleteDefaultCity: AttentionCityEntity, position: Int) {
        // Sorts a copy, so the position passed in still refers to the unsorted order of
        // attentionCityWeatherModels.
        val arrayList = ArrayList<AttentionCityEntity>()
        arrayList.clear()
        arrayList.addAll(attentionCityWeatherModels!!)
        Collections.sort(arrayList)
        // Look at the first other city: if it is already default just delete,
        // otherwise it becomes the new default city after the deletion.
        var newDefaultCity: AttentionCityEntity? = null
        var hasOtherDefault = false
        for (attentionCityEntity in arrayList) {
            if (attentionCityEntity == null || attentionCityEntity == toBeDeleteDefaultCity) {
                continue
            }
            if (attentionCityEntity.isDefaultCity()) {
                hasOtherDefault = true
            } else {
                newDefaultCity = attentionCityEntity
            }
            break
        }
        // When the loop found no other city, neither branch runs and status stays false, so
        // dealDeleteDefaultCityComplete shows the failure toast. For example, with sorted list
        // [A(default, target), B, C], B gets isDefault 1, A is deleted, and B's new flag is saved.
        var status = false
        if (hasOtherDefault) {
            status = QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
        } else if (newDefaultCity != null) {
            status = QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
            if (status) {
                newDefaultCity.setIsDefault(1)
                QjDBSubDelegateService.getInstance().updateCity(newDefaultCity)
            }
        }
        // A deleted located city brings back the top bar that offers locating again.
        if (status && 1 == toBeDeleteDefaultCity.getIsPosition()) {
            mBinding.rlTopLocationRoot.setVisibility(View.VISIBLE)
        }
        dealDeleteDefaultCityComplete(status, position, toBeDeleteDefaultCity)
    }

    /**
     * On success it drops the row, notifies the listener and the watch service, then calls
     * resetDefaultCityInfo(null). That call picks the located city or the stored default and
     * announces it. On failure it only shows a toast.
     */
    fun dealDeleteComplete(deleteResult: Boolean, position: Int, toBeDeleteAttentionCity: AttentionCityEntity) {
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            myAdapterXt!!.notifyItemRemoved(position)

            if (mLeftListener != null) {
                mLeftListener!!.onCityDeleted(toBeDeleteAttentionCity)
            }

            QjEdSubDelegateService.getInstance().notificationHWWatch()
            resetDefaultCityInfo(null)
        } else {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Re-sorts after the removal because the promoted city's new default flag can change its
     * place, and so it rebinds every row rather than one. It then recomputes the push-row city
     * name from the new default.
     */
    fun dealDeleteDefaultCityComplete(deleteResult: Boolean, position: Int, toBeDeleteAttentionCity: AttentionCityEntity)  {
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            if (attentionCityWeatherModels != null) {
                Collections.sort(attentionCityWeatherModels)
            }
            myAdapterXt!!.notifyDataSetChanged()
            QjEdSubDelegateService.getInstance().notificationHWWatch()

            if (mLeftListener != null) {
                mLeftListener!!.onCityDeleted(toBeDeleteAttentionCity)
            }
            resetDefaultCityInfo(null)
            refreshPushCity()
        } else {
            ToastUtils.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Toggles between edit mode (1) and normal mode (0) and swaps the button label. It then gives
     * the adapter the new state and the current date and rebinds every row so each one redraws its
     * edit controls.
     */
    fun edit() {
        QjStatisticHelper.editcityClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (editState == 0) {
            editState = 1
            mBinding.ecEditBtn.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            editState = 0
            mBinding.ecEditBtn.setText(requireContext().getResources().getString(R.string.xt_hedit_city))
        }
        myAdapterXt!!.setEditState(editState)
        myAdapterXt!!.setCurrentDateYYYYMMDD()
        myAdapterXt!!.notifyDataSetChanged()
    }

    /**
     * Inflates without a parent, and stores the binding for every later view access.
     */
    override fun getBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = QjSettingTabLayoutViewBinding.inflate(inflater)
        return mBinding.root
    }

    /**
     * Returns the field itself, not a copy. Callers see later in-place removals and sorts, but a
     * reference taken before updateAttentionCityUI keeps pointing to the old list.
     */
    fun getCurrentAttentionList(): List<AttentionCityEntity>? {
        return attentionCityWeatherModels
    }

    override fun getCurrentPageId(): String? {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Looks the delegate up only while the cached value is null, so a failed lookup is retried on
     * the next call.
     */
    fun getSettingServerDelegate(): SettingTabDelegate? {
        if (settingTabDelegateImpl == null) {
            settingTabDelegateImpl = ServiceLocator.getInstance().getService(SettingTabDelegate::class.java)
        }
        return settingTabDelegateImpl
    }

    /**
     * Runs the base class setup, then switches the status bar to light mode, requests the tab ad
     * and re-verifies the user token. onNoAdEvent calls it again with 0.
     */
    override fun initCurrentData(dataFrom: Int) {
        super.initCurrentData(dataFrom)
        StatusBarUtil2.setStatusBarLightMode(getActivity())
        //广告
        initInsertAd()
        checkUserInfo()
    }

    /**
     * Registers on the event bus before anything else, so events posted during setup reach the
     * subscribers. The order of the remaining calls matters: initView creates the adapter that
     * both initListener's targets and refreshAttentionCity's setDatas depend on.
     */
    override fun initData(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // Defaults to tab mode only when there are no arguments. With arguments present but no
        // AS_TAB key, Bundle.getBoolean returns false. newInstance always writes the key.
        var asTab = true
        val arguments = getArguments()
        if (arguments != null) {
            asTab = arguments.getBoolean(AS_TAB)
        }
        // Outside tab mode the placeholder and the city editor are hidden, and the token is
        // checked here.
        if (!asTab) {
            mBinding.weatherPlaceholderLeft.setVisibility(View.GONE)
            mBinding.editCityContainer.setVisibility(View.GONE)
            checkUserInfo()
        } else {
            val layoutParamsLeft = mBinding.weatherPlaceholderLeft.getLayoutParams()
            layoutParamsLeft.height = StatusBarUtil2.getStatusBarHeight(getContext())
            mBinding.weatherPlaceholderLeft.setLayoutParams(layoutParamsLeft)
        }
        val delegate = getSettingServerDelegate()
        if (delegate != null) {
            delegate.setCurrentFragment(this)
        }
        initView()
        initListener()
        refreshAttentionCity()
    }

    /**
     * Safe to call again: onResume's config callbacks and updateConfig call it to redraw every
     * flag-dependent row. Each run also recreates the city adapter and re-renders the header from
     * cached login state.
     */
    fun initView() {
        initVip()
        initMineCityView()
        if (AppConfig2.isAomopEnabled()) {
            mBinding.moreUserOrder.setVisibility(View.VISIBLE)
            mBinding.moreUserOrder.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            mBinding.moreUserOrder.setVisibility(View.GONE)
        }

        if (AppConfig2.isAomcpEnabled()) {
            mBinding.moreUserCoupon.setVisibility(View.VISIBLE)
            mBinding.moreUserCoupon.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            mBinding.moreUserCoupon.setVisibility(View.GONE)
        }

        if (AppConfig2.isAohcEnabled()) {
            mBinding.moreCustomer.setVisibility(View.VISIBLE)
        } else {
            mBinding.moreCustomer.setVisibility(View.GONE)
        }
        mBinding.moreUserAccount.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        mBinding.moreDeskPlugin.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setVisibility(View.GONE)

        mBinding.moreWeatherNotify.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf())).showSwitch()

        mBinding.fontSetting.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setRightText(fontSizeHelper.getFontModeLabel(), R.color.app_theme_text_color_50)

        val versionName = AppVersionProvider.packageInfoHelper.getVersionName() ?: ""
        mBinding.moreAppUpdate.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + versionName).setArrowVisible(false)

        mBinding.moreHelperAndFeedback.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        mBinding.moreFeedback.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mBinding.moreAboutUs.setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setLineVisible(false)

        if (AppConfig2.isAolfEnabled()) mBinding.tvLogout.setVisibility(View.VISIBLE) else mBinding.tvLogout.setVisibility(View.GONE)

        mBinding.pushItemWeather.setItemInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getResources()?.getString(R.string.xt_push_notify_weather_des), R.mipmap.qj_setting_weather_notify_icon)
        mBinding.pushItemQuality.setItemInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getResources()?.getString(R.string.xt_push_notify_qulatiy_des), R.mipmap.qj_setting_qulaty_notify_icon)
        mBinding.pushItemAlert.setItemInfo(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context?.getResources()?.getString(R.string.xt_push_notify_alert_des), R.mipmap.qj_setting_alert_notify_icon)
            .setLineVisible(false)

        val ss = SpannableString(context?.getResources()?.getString(R.string.xt_no_push_permission_tips) ?: "")
        val clickableSpan = QjNotifyClickableSpan(requireContext())
        ss.setSpan(clickableSpan, ss.indexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, false),
                ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mBinding.noPushPermissionTv.setMovementMethod(LinkMovementMethod.getInstance())
        mBinding.noPushPermissionTv.setHighlightColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mBinding.noPushPermissionTv.setText(ss)

        initUserInfo()
    }

    /**
     * Hides the "locate me" bar when any followed city is the located one (isPosition 1). A null
     * or empty list shows it.
     */
    fun judgeShowTopLocationLayout() {
        val anyMatch = attentionCityWeatherModels?.any { attentionCityEntity: AttentionCityEntity? -> attentionCityEntity != null && 1 == attentionCityEntity.getIsPosition() } ?: false
        if (anyMatch) {
            mBinding.rlTopLocationRoot.setVisibility(View.GONE)
        } else {
            mBinding.rlTopLocationRoot.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Reloads the city list after a location fix so a newly added located city appears and the top
     * bar is re-evaluated.
     */
    fun locationSuccessUpdate() {
        refreshAttentionCity()
    }

    /**
     * Always clears PermissionFlags.isRequesting, and re-checks the account only when binding
     * succeeded.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onBindWechat(event: QjBindWechatEvent) {
        PermissionFlags.isRequesting = false
        if (event.flag) {
            checkUserInfo()
        }
    }

    /**
     * Ignores taps that ClickGuard reports as too fast. Branches on the mBinding ids use Kotlin's
     * non-constant when conditions, and are matched after the R.id constants above them. Account,
     * VIP, order, coupon and help branches need a connection and return early with a toast when
     * offline.
     */
    override fun onClick(v: View) {
        Tracker.onClick(v)
        if (ClickGuard.state.isFastClick()) {
            return
        }
        when (v.getId()) {
            R.id.rl_top_location_root -> QjEdSubDelegateService.getInstance().startLocation(activity, mAddListener)

            R.id.ec_edit_btn -> {
                mBinding.attentionRcl.closeMenuNow()
                edit()
            }

            R.id.layout_add_city -> clickAddCity(false)

            // Listed but intentionally empty, so taps on this id do nothing.
            R.id.weather_leftdrawer -> {
            }

            R.id.more_desk_plugin -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(requireContext())
            }

            R.id.more_private_setting -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(requireContext())
            }

            R.id.more_user_agree -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                QjSettingPlugService.gotoPrivacyAgreementActivity(requireContext())
            }

            R.id.more_app_update -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity?.let { QjSettingPlugService.checkAppUpdate(it) }
            }

            R.id.more_feedback -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(requireContext())

            }

            R.id.more_aboutUs -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ServiceLocator.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation(requireContext())

            }

            // With a valid token this button opens the member center. Without one it runs the app
            // logout flow, and any exception from either call is only printed.
            R.id.tv_logout -> {
                QjUserDelegateService.getInstance().checkToken(object : AdCallback {
                    override fun onCheckToken(flag: Boolean) {
                        try {
                            if (flag) {
                                val service = ServiceLocator.getInstance().getService(QjUserService::class.java)
                                if (service != null) {
                                    service.openMemberCenter(requireActivity())
                                }
                            } else {
                                QjSettingPlugService.appLogout(requireActivity())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            }

            R.id.more_helper_and_feedback -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                if (helperFeedbackService == null) {
                    helperFeedbackService = ServiceLocator.getInstance().getService(QjHelperFeedbackService::class.java)
                }
                // Only starts help and feedback when the service lookup succeeded.
                if (helperFeedbackService != null) helperFeedbackService!!.startHelperAndFeedback(requireContext())
            }

            R.id.font_setting -> {
                QjStatisticHelper.setClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                startActivity(Intent(getContext(), QjFontSettingActivity::class.java))
            }

            // A logged-out user is sent to login with a source tag and a login-page statistic. A
            // logged-in user goes to the account screen.
            mBinding.mineUserClyt.getId() -> {
                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                val isLogin = QjUserCenter.getInstance().isLogin
                if (!isLogin) {
                    QjUserDelegateService.getInstance().startLoginActivity(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    QjStatisticHelper.signInPageShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    QjUserDelegateService.getInstance().startAccountActivity(context)
                }
            }

            mBinding.mineUserBindWechat.getId() -> QjUserDelegateService.getInstance().startBindWechatActivity(context, false, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mBinding.mineVipOpen.getId() -> {
                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                QjUserDelegateService.getInstance().startPayActivity(context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            mBinding.mineVipAdOpen.getId() -> {
                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                QjUserDelegateService.getInstance().startPayActivity(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            mBinding.moreUserOrder.getId() -> {
                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                QjUserDelegateService.getInstance().startOrderListActivity(context)
            }

            mBinding.moreUserCoupon.getId() -> {

                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                QjUserDelegateService.getInstance().startCouponActivity(context)
            }

            mBinding.moreCustomer.getId() -> {
                QjUserDelegateService.getInstance().openCustomerService(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
                QjStatisticHelper.setPageServiceClick()

            }

            mBinding.moreUserAccount.getId() -> {
                if (!TsNetworkUtils.isNetworkConnected(activity)) {
                    ToastUtils.show(getResources().getString(R.string.xt_toast_string_tips_no_net))
                    return
                }
                QjUserDelegateService.getInstance().startAccountActivity(context)
            }
        }
    }

    /**
     * Pairs with the register call in initData. Subscribers stay active until the fragment is
     * destroyed, not just while its view exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shares the same fast-click guard as onClick. Deleting a city and changing the default both
     * need a connection, while opening a city works offline.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // 防止多次点击
        if (ClickGuard.state.isFastClick()) {
            return
        }
        when (view.id) {
            R.id.iv_attention_city_delete_icon, R.id.tv_right_delete -> if (TsNetworkUtils.isNetworkConnected(context)) clickDeleteCity(position) else ToastUtils.show(requireContext().getResources().getString(R.string.xt_toast_string_tips_no_net))
            R.id.rl_city_item -> {
                // Reports the tapped city's area code to the drawer listener, then posts the
                // home-tab event to switch the app to the home page.
                val attentionCityWeatherModel = attentionCityWeatherModels?.get(position)
                if (attentionCityWeatherModel != null) {
                    if (mLeftListener != null) {
                        mLeftListener!!.onCityClick(attentionCityWeatherModel.areaCode)
                    }
                    EventBusHelper.getInstance().post2(TsHomeTabEvent(QjMainTabItem.HOME_TAB))
                }
            }
            R.id.tv_default_city_set -> {
                if (TsNetworkUtils.isNetworkConnected(context)) {
                    setDefaultCity(position)
                    // Runs after setDefaultCity so the push rows show the new default's name.
                    refreshPushCity()
                } else {
                    ToastUtils.show(requireContext().getResources().getString(R.string.xt_toast_string_tips_no_net))
                }
            }
        }
    }

    /**
     * A tap on a whole row only re-syncs the push-row city names. Opening a city is handled by the
     * rl_city_item child click.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        refreshPushCity()
    }

    /**
     * Clears the permission flag, then on success re-checks the account. It then continues to the
     * order list or the account screen when fromSource equals the matching source tag, so a login
     * started from those entries resumes where the user was going.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onLoginEvent(event: QjLoginEvent) {
        PermissionFlags.isRequesting = false
        if (event.flag) {
            checkUserInfo()
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == event.fromSource) {
                QjUserDelegateService.getInstance().startOrderListActivity(mContext)
            } else if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == event.fromSource) {
                QjUserDelegateService.getInstance().startAccountActivity(context)
            }
        }
    }

    /**
     * Renders the logged-out header and reports a sign-out statistic.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onLogoutEvent(event: QjLogoutEvent) {
        logoutUserInfo()
        QjStatisticHelper.signOutSuccess()
    }

    /**
     * Opens the ranking detail for the paid order only when the ranking service can be resolved.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onMapPaySuccessEvent(event: QjMapPaySuccessEvent) {
        val rankingService = ServiceLocator.getInstance().getService(QjRankingService::class.java)
        if (rankingService != null) {
            rankingService.openRankingDetail(activity, OnMapPaySuccessCallback(rankingService, this@QjSettingTabFragment),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), event.orderNo)
        }
    }

    /**
     * Keeps the ranking service and a strong reference to this fragment until the callback
     * finishes. onSuccess first refreshes user info and only refreshes the ranking in that
     * update's callback, so fragment.activity is read at that later time.
     */
    private class OnMapPaySuccessCallback : RankingPayCallback {
        private var rankingService: QjRankingService
        private var fragment: QjSettingTabFragment
        constructor(rankingService: QjRankingService, fragment: QjSettingTabFragment) {
            this.rankingService = rankingService
            this.fragment = fragment
        }
        override fun onSuccess() {
            QjUserDelegateService.getInstance().updateUserInfo {
                rankingService.refreshRanking(fragment.activity)
            }
        }
    }

    /**
     * Re-runs initCurrentData so the ad request and the token check repeat after the no-ad state
     * changes.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onNoAdEvent(event: OsNoAdEvent) {
        initCurrentData(0)
    }

    /**
     * Ends the page-view statistic that onResume started.
     */
    override fun onPause() {
        super.onPause()
        isResume = false
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    /**
     * Re-checks the account after a payment so the new membership state is shown.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onPayEvent(event: QjPayEvent) {
        checkUserInfo()
        PermissionFlags.isRequesting = false
    }

    /**
     * Sets the page id and starts the page-view statistic, then refreshes switches and the update
     * label from stored state. It shows the feedback red dot when stored counts exist. Both the
     * success and the failure callback of the config fetch rebuild the views, so the rows redraw
     * either way with whatever flags are current.
     */
    override fun onResume() {
        super.onResume()
        isResume = true
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mSourcePage = WeatherManager.getInstance().getSourcePage()
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        WeatherManager.getInstance().trackPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        refreshCurrentData()

        if (helperFeedbackService == null) {
            helperFeedbackService = ServiceLocator.getInstance().getService(QjHelperFeedbackService::class.java)
        }
        if (helperFeedbackService != null && helperFeedbackService!!.hasStoredCount()) {
            mBinding.moreHelperAndFeedback.showRedPoint(true)
        } else {
            mBinding.moreHelperAndFeedback.showRedPoint(false)
        }

        ConfigManager2.getInstance().fetchConfig(mContext, object : ConfigCallback {
            override fun onConfigFailed(code: Int) {
                initView()

            }

            override fun onConfigSuccess() {
                initView()
            }
        })
        // Sends a separate config request whose callback overrides nothing, so its result is not
        // used here.
        ConfigRequester.getInstance().requestConfig(mContext, "", object : RequestCallback() {
        })
    }

    /**
     * Writes pageId and elementContent onto QjMainTabItem.SET_TAB itself before reporting, so
     * those values stay on that shared item after the call.
     */
    override fun onStatisticResume(pageId: String?, elementContent: String?) {
        val setTab = QjMainTabItem.SET_TAB
        setTab.pageId = pageId
        setTab.elementContent = elementContent
        QjStatisticHelper.tabClick(setTab)
    }

    /**
     * Any district added elsewhere triggers a full reload of the followed-city list from the
     * database.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun receiveAddAttentionDistrictEvent(@NonNull addEvent: QjAddAttentionDistrictEvent) {
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        refreshAttentionCity()
    }

    /**
     * Ignores an empty area code. Otherwise it applies the update to the matching city, writes the
     * result to the database even when it is null, updates just that adapter row when a city
     * matched, and re-syncs the push-row names.
     */
    fun refreshTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        Logger.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + editUpDateEntity?.getSkyDayValue())

        if (TextUtils.isEmpty(areaCode)) {
            return
        }

        val updateAttentionCity = getUpdateAttentionCity(areaCode, editUpDateEntity)
        QjDBSubDelegateService.getInstance().updateCity(updateAttentionCity)
        if (updateAttentionCity != null && myAdapterXt != null) {
            myAdapterXt!!.updateItemData(updateAttentionCity)
        }
        refreshPushCity()
    }

    /**
     * With a new default, a location-change event is raised only when no located city exists,
     * because a located city otherwise takes precedence. With null, it falls back to the located
     * city, then to the stored default, and announces that one. dealDeskPushCityInfo always runs
     * and may receive null.
     */
    fun resetDefaultCityInfo(newDefaultCity: AttentionCityEntity?) {
        var defaultCity = newDefaultCity
        if (defaultCity != null) {
            if (QjDBSubDelegateService.getInstance().locationedCity == null) {
                QjEdSubDelegateService.getInstance()
                    .locationCityChangeEvent(defaultCity.getAreaCode(), defaultCity.getCityName())
            }
        } else {
            defaultCity = QjDBSubDelegateService.getInstance().locationedCity
            if (defaultCity == null) {
                defaultCity = QjDBSubDelegateService.getInstance().defaultedCity
            }
            if (defaultCity != null) QjEdSubDelegateService.getInstance().locationCityChangeEvent(defaultCity.getAreaCode(), defaultCity.getCityName())
        }
        QjEdSubDelegateService.getInstance().dealDeskPushCityInfo(defaultCity)
    }

    /**
     * Returns early for a null list, a negative position, a city that is already default, or a
     * list with no current default. saveManualSetDefaultCityFlag(true) runs before the identity
     * check. The old and new defaults are swapped in the database, and the list is re-sorted
     * because the swap can move both cities. The method then announces the new city, tells the
     * drawer listener and rebinds every row.
     */
    fun setDefaultCity(position: Int) {
        if (attentionCityWeatherModels == null || position < 0 || position > attentionCityWeatherModels!!.size) return
        val attentionCityWeatherModel = attentionCityWeatherModels!![position]
        if (attentionCityWeatherModel.isDefaultCity()) return
        QjStatisticHelper.editcityClick(attentionCityWeatherModel.getCityName(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val attentionCityWeatherModel1 = attentionCityWeatherModels!!.find { it != null && it.isDefaultCity() } ?: return
        QjDBSubDelegateService.getInstance().saveManualSetDefaultCityFlag(true)
        if (attentionCityWeatherModel1 === attentionCityWeatherModel) return
        QjDBSubDelegateService.getInstance().updateDefaultCity(attentionCityWeatherModel1, attentionCityWeatherModel)
        Collections.sort(attentionCityWeatherModels)
        resetDefaultCityInfo(attentionCityWeatherModel)
        if (mLeftListener != null) {
            mLeftListener!!.onDefaultCityChanged()
        }
        myAdapterXt!!.notifyDataSetChanged()
    }

    /**
     * Callers set this after creating the fragment. Until then, city clicks and deletions notify
     * nobody.
     */
    fun setLeftListener(listener: DrawerListener?) {
        mLeftListener = listener
    }

    /**
     * Only records a statistic and shows no dialog.
     */
    fun showScoreDialog() {
        QjStatisticHelper.editcityClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Guarded by the same fast-click check as the views, then records a statistic and opens
     * feedback.
     */
    fun startFeedback() {
        if (ClickGuard.state.isFastClick()) {
            return
        }
        QjStatisticHelper.editcityClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjEdSubDelegateService.getInstance().goToFeedBackActivity(context)
    }

    fun startSetting() {}

    /**
     * Replaces the list field with the caller's list and sorts that list in place, so the caller's
     * list is reordered too. The top-bar check runs before the sort, which does not affect it
     * because it only asks whether any city is located. The adapter receives the new list when it
     * exists.
     */
    fun updateAttentionCityUI(list: MutableList<AttentionCityEntity>) {
        attentionCityWeatherModels = list
        judgeShowTopLocationLayout()
        Collections.sort(attentionCityWeatherModels)
        if (myAdapterXt != null) {
            myAdapterXt!!.setDatas(attentionCityWeatherModels)
        }
    }

    /**
     * Rebuilds the views only while resumed. A paused fragment picks up the new config on its next
     * onResume, which runs initView again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateConfig(event: UpdateConfigEvent) {
        if (isResume) {
            initView()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun lazyFetchData() {

    }

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

    override fun setupView(view: View?) {

    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {

    }

    /**
     * AS_TAB is the argument key that initData reads to choose between tab mode and embedded mode.
     */
    companion object {
        val AS_TAB: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Always writes AS_TAB, so initData sees an explicit value and never falls back to its
         * default.
         */
        fun newInstance(asTab: Boolean): QjSettingTabFragment {
            val fragment = QjSettingTabFragment()
            val args = Bundle()
            args.putBoolean(AS_TAB, asTab)
            fragment.setArguments(args)
            return fragment
        }
    }

}
