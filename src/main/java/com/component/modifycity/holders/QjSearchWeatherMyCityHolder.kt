/*
 * Runs the "my cities" block of the city search page: a list of followed cities where each row can
 * be deleted, made the default, labelled or opened, plus a top location row and an edit toggle.
 * City data comes from QjDBSubDelegateService through updateAttentionCityUI into
 * attentionCityWeatherModels, and the adapter shows that list by its row positions. Each change
 * writes the database first, then edits the list, then notifies the adapter, leftDrawerListener
 * and QjEdSubDelegateService. bindData with no payloads wires the recycler and the click
 * listeners, and clicks from rows, popups and header views all arrive in this holder.
 */
package com.component.modifycity.holders

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.entity.event.TsHomeTabEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createVerticalLinearLayoutManager
import com.component.modifycity.adapters.QjSearchWeatherMyCityAdapter
import com.component.modifycity.callbacks.QjChooseCallback
import com.component.modifycity.databinding.QjLayoutItemSearchWeatherMyCityBinding
import com.component.modifycity.dialog.QjCityDialogHelper
import com.component.modifycity.mvp.ui.popup.QjSearchWeatherCityPopup
import com.component.modifycity.mvp.ui.popup.QjSearchWeatherLabelPopup
import com.component.modifycity.service.QjDBSubDelegateService
import com.component.modifycity.service.QjEdSubDelegateService
import com.component.modifycity.utils.getShowName
import com.component.statistic.event.QjMainTabItem
import com.component.statistic.helper.QjStatisticHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.editcity.bean.EditUpDateEntity
import com.service.editcity.bean.QjSearchWeatherMyCityPopupLabelPojo
import com.pelnovo.tianqi.R

import java.util.ArrayList
import java.util.LinkedList

import unnamed.ClickGuard
import unnamed.CityPageCallback
import unnamed.DateUtils7
import unnamed.DrawerListener
import unnamed.EventBusHelper
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.ToastUtils
import unnamed.getColorCompat

/**
 * One holder acts as the click listener for three sources: its own header views, the adapter's
 * rows and child views, and the city popup. The onClick and onItemChildClick methods tell them
 * apart by view id.
 */
class QjSearchWeatherMyCityHolder(
    val mActivity: FragmentActivity?,
    val mBinding: QjLayoutItemSearchWeatherMyCityBinding,
    lifecycle: Lifecycle? = null,
    val listener: View.OnClickListener? = null
) :
    CommItemHolder<CommItemBean>(mBinding.root),
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Built on first access around whatever list attentionCityWeatherModels holds at that moment.
     * Later list replacements reach the adapter through setNewData in updateAttentionCityUI, and
     * this holder receives both child clicks and row clicks.
     */
    val myAdapterXt by lazy {
        QjSearchWeatherMyCityAdapter(attentionCityWeatherModels).apply {
            setOnItemChildClickListener(this@QjSearchWeatherMyCityHolder)
            setOnItemClickListener(this@QjSearchWeatherMyCityHolder)
        }
    }

    /**
     * The holder is passed in as the popup's click listener, so a city picked in the popup arrives
     * in onClick as an R.id.tvCity view whose R.id.position tag is the row index.
     */
    val cityPopup by lazy {
        QjSearchWeatherCityPopup(mContext, this)
    }

    /**
     * Its listener is replaced on every tvLabel click, so the callback always captures the
     * position of the row that opened it.
     */
    val labelPopup by lazy {
        QjSearchWeatherLabelPopup(mContext)
    }

    /**
     * 0 means normal and 1 means editing; edit() flips it and copies it to the adapter so rows can
     * show their edit controls.
     */
    var editState: Int = 0
    /**
     * Delete and detail clicks index this list with adapter positions, so its order must match the
     * adapter's rows. It is replaced as a whole in updateAttentionCityUI and edited in place by
     * the delete and default-city paths.
     */
    var attentionCityWeatherModels: MutableList<AttentionCityEntity>? = LinkedList()
    /**
     * Told about opened, deleted and re-defaulted cities; while it is null, those notifications
     * are skipped.
     */
    var leftDrawerListener: DrawerListener? = null

    /**
     * Handed to startLocation. When location finishes, it opens the city at index 0 on the home
     * tab. With an empty or null list, get(0) throws and the catch swallows the exception, so
     * nothing is opened.
     */
    private val mAddListener = object : CityPageCallback {
        override fun finishActivity() {
            try {
                attentionCityWeatherModels?.get(0)?.let {
                    leftDrawerListener?.onCityClick(it.areaCode)
                    EventBusHelper.getInstance().post2(TsHomeTabEvent(QjMainTabItem.HOME_TAB))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 初始化我的城市View
     */
    private fun initMineCityView() {
        mBinding.attentionRcl.createVerticalLinearLayoutManager()
        // An unbounded view cache keeps rows that scroll off screen instead of handing them back
        // for rebinding.
        mBinding.attentionRcl.setItemViewCacheSize(Integer.MAX_VALUE)
        mBinding.attentionRcl.adapter = myAdapterXt
    }

    /**
     * 刷新最新的关注城市
     */
    private fun refreshAttentionCity() {
        // Reloads every followed city from the database and rebuilds the list from scratch, which
        // is what locationSuccessUpdate relies on after a new location.
        val attentionCityList = QjDBSubDelegateService.getInstance().queryAllAttentionCitys()
        updateAttentionCityUI(attentionCityList)
        refreshPushCity()
    }

    private fun refreshPushCity() {
        // When no default city exists, the picker label keeps its previous text.
        QjDBSubDelegateService.getInstance().getDefaultedCity()?.let {
            mBinding.tvEditAttentionCity.text = it.getShowName()
        }
    }

    /**
     * 点击删除
     */
    fun clickDeleteCity(position: Int) {
        // Refuses to act when one city or fewer is left, and ignores positions at or beyond the
        // list size. Default cities go through a confirm dialog and confirmDeleteDefaultCity. A
        // located, non-default city is deleted directly and the top location row is shown again.
        // Any other city goes to dealDeleteOrdinaryCityComplete.
        if (attentionCityWeatherModels != null) {
            if (attentionCityWeatherModels!!.size <= 1) {
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            if (position >= attentionCityWeatherModels!!.size) return
            val toBeDeleteAttentionCity = attentionCityWeatherModels!![position]
            Logger.debug(
                TAG,
                TAG + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + position + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + toBeDeleteAttentionCity.cityName
            )
            //非法的城市，areacode可能为空
            if (TextUtils.isEmpty(toBeDeleteAttentionCity.areaCode)) return
            QjStatisticHelper.editcityClick(
                toBeDeleteAttentionCity.cityName,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            // Deleting the default city needs user confirmation, because another city must then
            // take over the default role.
            if (toBeDeleteAttentionCity.isDefaultCity) {
                QjCityDialogHelper.showDeleteDefaultCityConfirmDialog(context, object :
                    QjChooseCallback {
                    override fun clickConfirm() {
                        confirmDeleteDefaultCity(toBeDeleteAttentionCity, position)

                        // This runs after confirmDeleteDefaultCity whether or not the database
                        // delete succeeded.
                        if (1 == toBeDeleteAttentionCity.getIsPosition()) {
                            //删除的是定位城市，需要重置标记
                            QjEdSubDelegateService.getInstance().resetLatLonEmpty()
                        }
                    }

                    override fun clickCancel() {

                    }
                })
            } else {
                // Not the default, but it is the located city, so dealDeleteComplete also
                // re-derives the top city through resetDefaultCityInfo.
                if (1 == toBeDeleteAttentionCity.getIsPosition()) {
                    //删除的是定位城市，需要重置标记
                    val deleteResult =
                        QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity)
                    if (deleteResult) {
                        QjEdSubDelegateService.getInstance().resetLatLonEmpty()
                        //显示顶部定位
                        mBinding.rlTopLocationRoot.visibility = View.VISIBLE
                    }
                    dealDeleteComplete(deleteResult, position, toBeDeleteAttentionCity)
                } else {
                    val deleteResult =
                        QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity)//删除的是普通城市
                    dealDeleteOrdinaryCityComplete(
                        deleteResult,
                        position,
                        toBeDeleteAttentionCity
                    )
                }
            }
        }
    }

    /**
     * 确认删除默认城市
     */
    fun confirmDeleteDefaultCity(toBeDeleteDefaultCity: AttentionCityEntity, position: Int) {
        // Works on a sorted copy, so the shared list and the position argument stay aligned with
        // the adapter. Only the first entry other than the city being deleted is checked. If that
        // entry is already the default, the city is simply deleted. Otherwise, after a successful
        // delete, that entry is promoted with isDefault = 1. Example: sorted [A(default, being
        // deleted), B, C] skips A, picks B, deletes A and saves B as the default. With no other
        // entry, deleteResult stays false and the failure toast shows.
        var deleteResult = false
        var oldAttentionCity: AttentionCityEntity? = null
        val attentionCityList = ArrayList<AttentionCityEntity>()
        attentionCityList.clear()
        attentionCityList.addAll(attentionCityWeatherModels!!)
        // The order comes from AttentionCityEntity's compareTo, the same order the shared list is
        // kept in by the other sort calls.
        attentionCityList.sort()

        var defaultExist = false
        for (areaModel in attentionCityList) {
            if (areaModel == null || areaModel == toBeDeleteDefaultCity) {
                continue
            }
            if (areaModel.isDefaultCity) {
                defaultExist = true
                break
            }
            oldAttentionCity = areaModel
            break
        }
        if (defaultExist) {
            deleteResult =
                QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
        } else {
            if (oldAttentionCity != null) {
                deleteResult =
                    QjDBSubDelegateService.getInstance().deleteCity(toBeDeleteDefaultCity)
                if (deleteResult) {
                    oldAttentionCity.isDefault = 1
                    QjDBSubDelegateService.getInstance().updateCity(oldAttentionCity)
                }
            }
        }

        // Losing the located city means no city is located any more, so the prompt to locate is
        // shown again.
        if (deleteResult && 1 == toBeDeleteDefaultCity.getIsPosition()) {
            mBinding.rlTopLocationRoot.visibility = View.VISIBLE
        }
        dealDeleteDefaultCityComplete(deleteResult, position, toBeDeleteDefaultCity)
    }

    /**
     * Removes the row by position, so the shared list and the adapter must still be aligned. It
     * then re-derives the top or default city from the database, because the removed city was the
     * located one.
     */
    fun dealDeleteComplete(
        deleteResult: Boolean,
        position: Int,
        toBeDeleteAttentionCity: AttentionCityEntity
    ) {
        if (deleteResult) {
            attentionCityWeatherModels?.removeAt(position)
            myAdapterXt.notifyItemRemoved(position)
            leftDrawerListener?.onCityDeleted(toBeDeleteAttentionCity)
            QjEdSubDelegateService.getInstance().notificationHWWatch()//发送通知更新华为手表
            resetDefaultCityInfo(null)
        } else {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 处理删除默认城市完成的回调
     */
    fun dealDeleteDefaultCityComplete(
        deleteResult: Boolean,
        position: Int,
        toBeDeleteAttentionCity: AttentionCityEntity
    ) {
        if (deleteResult) {
            //删除成功
            attentionCityWeatherModels?.removeAt(position)
            // The default flag has moved to another row, so the list is re-sorted and fully
            // refreshed rather than having a single row removed.
            attentionCityWeatherModels?.sort()
            myAdapterXt.notifyDataSetChanged()
            QjEdSubDelegateService.getInstance().notificationHWWatch()//发送通知更新华为手表
            leftDrawerListener?.onCityDeleted(toBeDeleteAttentionCity)
            //删除成功，更新默认城市
            resetDefaultCityInfo(null)
            // Shows the name of the newly promoted default city in the picker label.
            refreshPushCity()
        } else {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * 处理删除普通城市完成的回调
     */
    private fun dealDeleteOrdinaryCityComplete(
        deleteResult: Boolean,
        position: Int,
        toBeDeleteAttentionCity: AttentionCityEntity
    ) {
        // The default city is unchanged, so removing one row is enough and no default info is
        // reset.
        if (deleteResult) {
            //删除成功
            attentionCityWeatherModels?.removeAt(position)
            myAdapterXt.notifyItemRemoved(position)
            leftDrawerListener?.onCityDeleted(toBeDeleteAttentionCity)
            QjEdSubDelegateService.getInstance().notificationHWWatch()//发送通知更新华为手表
        } else {
            ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }


    fun edit() {
        // Recorded on every toggle, both entering and leaving edit mode.
        QjStatisticHelper.editcityClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (editState == 0) {
            editState = 1
            mBinding.ecEditBtn.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mBinding.ecEditBtn.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            mBinding.ecEditBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            editState = 0
            mBinding.ecEditBtn.text = mContext.resources.getString(R.string.xt_hedit_city)
            mBinding.ecEditBtn.setTextColor(mContext.getColorCompat(R.color.app_theme_text_second_level))
            mBinding.ecEditBtn.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        // Set last, so the adapter sees the final state after the button has been restyled.
        myAdapterXt.editState = editState
    }

    /**
     * 重置顶部定位默认城市信息
     *
     * @param defaultCity 默认城市
     */
    fun resetDefaultCityInfo(defaultCity: AttentionCityEntity?) {
        // With null, the city is looked up in the database, preferring the located city and
        // falling back to the default. The branches below differ: a city passed in is announced
        // only while no located city exists, while a looked-up city is announced whenever one was
        // found. dealDeskPushCityInfo is called even when cityStation is null.
        var cityStation =
            if (defaultCity == null) {
                //为null即从本地找
                //先找到定位的
                var station: AttentionCityEntity? =
                    QjDBSubDelegateService.getInstance().getLocationedCity()
                if (station == null) {
                    //定位的为空，就找默认的
                    station = QjDBSubDelegateService.getInstance().getDefaultedCity()
                }
                station
            } else {
                defaultCity
            }

        if (defaultCity != null) {
            if (QjDBSubDelegateService.getInstance().getLocationedCity() == null) {
                //传入了默认城市
                QjEdSubDelegateService.getInstance()
                    .locationCityChangeEvent(defaultCity.areaCode, defaultCity.cityName)
            }
        } else {
            if (cityStation != null) {
                QjEdSubDelegateService.getInstance()
                    .locationCityChangeEvent(cityStation.areaCode, cityStation.cityName)
            }
        }

        //设置Hw推送的城市名称
        QjEdSubDelegateService.getInstance().dealDeskPushCityInfo(cityStation)
    }

    /**
     * 设置默认城市
     * 1.更新数据库
     * 2.更新列表和顶部定位区域
     *
     * @param position 列表点击的位置
     */
    fun setDefaultCity(position: Int) {
        // Out-of-range positions and a row that is already the default are ignored. If no current
        // default is found in the list, it returns before the manual-default flag is saved.
        if (attentionCityWeatherModels == null) return
        if (position < 0 || position >= attentionCityWeatherModels!!.size) return
        val clickModel = attentionCityWeatherModels!![position]
        if (clickModel.isDefaultCity) return
        QjStatisticHelper.editcityClick(
            clickModel.cityName,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        var oldDefaultCity: AttentionCityEntity? = null
        for (areaModel in attentionCityWeatherModels!!) {
            if (areaModel != null && areaModel.isDefaultCity) {
                oldDefaultCity = areaModel
                break
            }
        }
        if (oldDefaultCity == null) return

        /**
         * 保存手动设置默认城市标记
         */
        QjDBSubDelegateService.getInstance().saveManualSetDefaultCityFlag(true)

        if (oldDefaultCity === clickModel) {
            //原本默认城市和要设置的默认城市信息相同，则无需多余的操作
            return
        }

        //删除默认城市信息，重新添加默认城市信息
        QjDBSubDelegateService.getInstance().updateDefaultCity(oldDefaultCity, clickModel)
        attentionCityWeatherModels?.sort()
        //重置默认城市
        resetDefaultCityInfo(clickModel)

        // Lets the drawer rebuild anything that depends on which city is the default.
        leftDrawerListener?.onDefaultCityChanged()

        myAdapterXt.notifyDataSetChanged()

        QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    }

    /**
     * 更新默认的顶部定位城市信息
     */
    fun updateAttentionCityUI(attentionCityList: MutableList<AttentionCityEntity>) {
        // The same list object is handed to the adapter, so later removeAt and sort calls on
        // attentionCityWeatherModels change the adapter's data directly. Top-row visibility does
        // not depend on order, so checking it before sorting gives the same answer.
        this.attentionCityWeatherModels = attentionCityList
        //判断是否显示顶部定位布局
        judgeShowTopLocationLayout()
        attentionCityWeatherModels?.sort()
        myAdapterXt.setNewData(attentionCityWeatherModels)
        // A new footer is inflated on each call, and setFooterView at index 0 replaces the earlier
        // one. Its clicks go to the listener given to the constructor.
        val foot =
            LayoutInflater.from(mContext).inflate(
                R.layout.qj_item_search_weather_my_city_foot,
                myAdapterXt.footerLayout,
                false
            )
        foot.setOnClickListener(listener)
        myAdapterXt.setFooterView(foot, 0, 0)
        mBinding.llEditAttentionCity.visibility = View.VISIBLE
        refreshPushCity()
    }

    //**********************************  定位相关  **********************************
    /**
     * 判断是否显示顶部定位布局
     */
    fun judgeShowTopLocationLayout() {
        // The row is hidden once any city has isPosition equal to 1. It is shown for an empty or
        // null list.
        var hasPosition = false //是否已经有定位城市了
        attentionCityWeatherModels?.let { attentionList ->
            attentionList.forEach {
                if (it != null && 1 == it.getIsPosition()) {
                    hasPosition = true
                    return@forEach
                }
            }
        }

        if (hasPosition) {
            mBinding.rlTopLocationRoot.visibility = View.GONE
        } else {
            mBinding.rlTopLocationRoot.visibility = View.VISIBLE
        }
    }

    /**
     * 定位更新
     */
    fun locationSuccessUpdate(){
        //刷新视图
        refreshAttentionCity()
    }

    /**
     * 更新城市今天的天气数据
     *
     * @param editUpDateEntity    天气信息数据实体
     */
    fun refreshTodayWeather(areaCode: String?, editUpDateEntity: EditUpDateEntity?) {
        Logger.debug(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + editUpDateEntity?.skyDayValue
        )
            // Without an area code no row can be matched, so neither the database nor the list is
            // touched.
            if (TextUtils.isEmpty(areaCode)) return
            val attentionCityEntity = getUpdateAttentionCity(areaCode!!, editUpDateEntity)
            // The result goes to updateCity even when no matching city was found and it is null.
            QjDBSubDelegateService.getInstance().updateCity(attentionCityEntity)
            //刷新我的城市页
            if (attentionCityEntity != null) {
                // The matched entity was already changed in place inside the shared list, so the
                // adapter only needs to redraw that item.
                myAdapterXt.updateItemData(attentionCityEntity)
            }

            refreshPushCity()
    }

    /**
     * 获取更新天气 --> 用于列表页同步刷新数据使用
     */
    private fun getUpdateAttentionCity(
        areaCode: String,
        editUpDateEntity: EditUpDateEntity?
    ): AttentionCityEntity? {
        // A city matches only when its areaCode equals the given one and the weather entry is for
        // today; otherwise null is returned and nothing changes. The match is edited in place, so
        // the change shows up in the adapter's data without copying.
        val attentionList = attentionCityWeatherModels
        var updateCity: AttentionCityEntity? = null
        if (attentionList != null && editUpDateEntity != null) {
            for (city in attentionList) {
                if (city != null && TextUtils.equals(areaCode, city.areaCode) &&
                    editUpDateEntity.isToday()
                ) {
                    updateCity = city
                    break
                }
            }
            if (updateCity != null) {
                // An empty sky value keeps the previous condition text.
                if (!TextUtils.isEmpty(editUpDateEntity.skyDayValue)) {
                    updateCity.skyCondition = editUpDateEntity.skyDayValue
                }
                val nowTime = DateUtils7.instance.formatDate(editUpDateEntity.curDate)
                // The formatted date is cut by length. A 19-character string gives its first 10
                // characters to weatherInfoYYYYMMDD and its first 16 to weatherDate. A
                // 13-character string sets only the first field, and 10 characters or fewer set
                // neither.
                if (!TextUtils.isEmpty(nowTime) && nowTime.length > 10) {
                    val nowTimeOne = nowTime.substring(0, 10)
                    updateCity.weatherInfoYYYYMMDD = nowTimeOne
                    if (nowTime.length > 16) {
                        val nowTimeTwo = nowTime.substring(0, 16)
                        updateCity.weatherDate = nowTimeTwo
                    }
                }
                // Temperatures are stored as text, built by string concatenation.
                updateCity.highestTemperature = "" + editUpDateEntity.maxTemp
                updateCity.lowestTemperature = "" + editUpDateEntity.minTemp
                updateCity.sunRiseTime = editUpDateEntity.sunRiseTime
                updateCity.sunSetTime = editUpDateEntity.sunSetTime
            }
        }
        Logger.debug(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (updateCity?.cityName).toString() +
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) +
                updateCity?.skyCondition
        )
        return updateCity
    }

    /**
     * The first when has no fast-click guard, so opening the city picker and choosing a city
     * always respond. The tvCity view must carry an Int under R.id.position, or the cast throws.
     * Without a network, the default city is not changed and a toast is shown instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.llEditAttentionCity -> {
                cityPopup.showPopup(mBinding.tvEditAttentionCity, attentionCityWeatherModels)
            }

            R.id.tvCity -> {
                val tag = v.getTag(R.id.position) as Int

                if (TsNetworkUtils.isNetworkAvailable(context)) {
                    cityPopup?.dismiss()
                    //更改默认城市
                    setDefaultCity(tag)
                    refreshPushCity()
                } else {
                    ToastUtils.showToast(context.resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }
        }

        // The fast-click guard only applies to the location and edit buttons that follow.
        if (ClickGuard.ClickGuardState.isFastClick()) return
        when (v.id) {
            R.id.rlTopLocationRoot -> {
                //定位
                QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // When location finishes, mAddListener.finishActivity opens the first city in the
                // list.
                QjEdSubDelegateService.getInstance().startLocation(mActivity, mAddListener)
            }

            R.id.ecEditBtn -> {
                //编辑
                edit()
                QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    /**
     * A tvLabel click opens the label popup with a listener tied to this row. Picking a label
     * compares its labelType id with the row's, and the adapter row and the database are updated
     * only when the id differs. Delete and detail clicks come after the fast-click guard.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        when (view.id) {
            R.id.tvLabel -> {

                labelPopup.listener = View.OnClickListener {
                    when (it.id) {
                        R.id.vLabelRoot -> {
                            val popupLabelPojo =
                                it.getTag(R.id.pojo) as QjSearchWeatherMyCityPopupLabelPojo

                            labelPopup?.dismiss()

                            // getOrNull avoids an exception if the list shrank while the popup was
                            // open.
                            val cityBean = myAdapterXt.data.getOrNull(position)

                            if (cityBean == null || cityBean.labelType != popupLabelPojo.labelType.id) {
                                cityBean?.apply {
                                    labelType = popupLabelPojo.labelType.id
                                }
                                myAdapterXt.notifyItemChanged(position)
                                QjDBSubDelegateService.getInstance().updateCity(cityBean)

                                QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        }
                    }
                }
                labelPopup.showPopup(view)
            }
        }

        if (ClickGuard.ClickGuardState.isFastClick()) return
        when (view.id) {
            R.id.tvDelete -> {
                // Deleting requires a network; otherwise only the no-network toast is shown.
                if (TsNetworkUtils.isNetworkAvailable(context)) {
                    clickDeleteCity(position)
                    QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    ToastUtils.showToast(context.resources.getString(R.string.xt_toast_string_tips_no_net))
                }
            }

            R.id.tvDetail -> {
                // Opens the tapped city on the home tab and asks the drawer to switch to it by
                // area code.
                attentionCityWeatherModels?.get(position)?.let {
                    leftDrawerListener?.onCityClick(it.areaCode)
                    EventBusHelper.getInstance().post2(TsHomeTabEvent(QjMainTabItem.HOME_TAB))
                    QjStatisticHelper.searchPageClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    /**
     * Tapping a row body only refreshes the default-city label; opening a city goes through
     * tvDetail.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        refreshPushCity()
    }

    /**
     * Does nothing for a null bean. A full bind with no payloads attaches the adapter and layout
     * manager and routes the three header views' clicks to this holder's onClick. Binds with
     * payloads leave the views as they are.
     */
    override fun bindData(bean: CommItemBean?, payloads: MutableList<Any>?) {
        if (bean == null) return
        if (payloads.isNullOrEmpty()) {
            initMineCityView()
            //顶部定位的点击
            mBinding.rlTopLocationRoot.setOnClickListener(this)
            //编辑
            mBinding.ecEditBtn.setOnClickListener(this)
            //选择关注城市
            mBinding.llEditAttentionCity.setOnClickListener(this)
        } else {
            try {
                for (i in 0..payloads.count() - 1) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
