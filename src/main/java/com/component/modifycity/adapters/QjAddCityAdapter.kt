/*
 * Builds the search-result list for adding a city, with one layout for entries whose cityType is 5
 * and another for every other entry. setNewData stores the query so that convert can color its
 * first match in each displayed name. A tap on either row type asks the activity's
 * gaoDeSearchService for an area code from the entry's coordinates and writes it into the entry.
 * dealClick then either switches to an already-followed city or saves the entry as a new one,
 * posts an EventBus event and closes the activity.
 */
package com.component.modifycity.adapters

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.SearchCityResponseEntity
import com.component.modifycity.mvp.ui.activity.QjAddCityActivity2
import com.component.modifycity.service.QjDBSubDelegateService
import com.component.modifycity.service.QjEdSubDelegateService
import com.component.modifycity.utils.QjWeatherCityHelper
import com.zalrilor.libary.utils.TsNetworkUtils
import com.service.dbcitys.entity.AttentionCityEntity
import com.service.dbcitys.entity.event.QjAddAttentionDistrictEvent
import com.service.dbcitys.entity.event.QjSwichAttentionDistrictEvent
import com.service.gaodesearch.QjGaoDeSearchService
import com.pelnovo.tianqi.R
import org.simple.eventbus.EventBus
import unnamed.DensityUtils
import unnamed.FontSizeConfig
import com.chad.library.adapter.base.util.MultiTypeDelegate
import unnamed.ToastUtils
import unnamed.setDebouncedClickListener

/**
 * 无天气数据，仅展示类型；
 * 搜索结果列表；针头地址和景区信息
 *
 */
class QjAddCityAdapter(val addCityActivity: QjAddCityActivity2) : BaseQuickAdapter<SearchCityResponseEntity,
        BaseViewHolder>(null) {

    /**
     * View-type keys returned by the delegate; each is bound to its own layout in init and matched
     * again in convert.
     */
    companion object {
        //普通行政区域的item类型
        val SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE = 0

        //景区的item类型
        val SEARCH_RESULT_SCENE_ITEM_TYPE = 1
    }

    /**
     * Query last passed to setNewData; getAreaSceneName highlights its first occurrence in each
     * name.
     */
    var searchText: String = ""

    /**
     * Tag padding is converted from dp to pixels once, so every tag built in convert reuses the
     * same values.
     */
    private val leftRightPadding = DensityUtils.appMetaInfo.dp2px(addCityActivity, 4.0f)
    private val topBottomPadding = DensityUtils.appMetaInfo.dp2px(addCityActivity, 1.0f)

    init {
        //多类型布局
        multiTypeDelegate = object : MultiTypeDelegate<SearchCityResponseEntity>() {
            override fun getItemType(bean: SearchCityResponseEntity): Int {
                // Only cityType 5 picks the scene layout; any other value, unknown ones included,
                // falls back to the normal area layout.
                return if (5 == bean.cityType) {
                    SEARCH_RESULT_SCENE_ITEM_TYPE
                } else {
                    SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE
                }
            }
        }
        // Binds each type key returned by getItemType to the layout inflated for rows of that
        // type.
        multiTypeDelegate.registerItemType(SEARCH_RESULT_SCENE_ITEM_TYPE, R.layout.qj_item_add_city_scene)//景区的布局
            .registerItemType(SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE, R.layout.qj_item_add_city_area)//普通地区的布局
    }

    /**
     * desc   : 处理点击事件
     */
    private fun dealClick(searchCityResponseEntity: SearchCityResponseEntity) {
        // The entry counts as followed when some stored city has a non-empty area code equal to
        // the entry's; a null list from the query counts as no match.
        val attentionCityEntities: List<AttentionCityEntity>? = QjDBSubDelegateService.getInstance().queryAllAttentionCitys()
        val isAttentionCity: Boolean = attentionCityEntities != null && attentionCityEntities.any {
            it != null && !TextUtils.isEmpty(it.getAreaCode()) && it.getAreaCode() == searchCityResponseEntity.areaCode
        }

        if (isAttentionCity) {//当前已有关注，则切换到该关注
            // Switching only posts an event carrying a rebuilt entity; nothing is written to the
            // database on this branch.
            val qjSwichAttentionDistrictEvent = QjSwichAttentionDistrictEvent(QjWeatherCityHelper.getUserSearchAttentionCityEntity(searchCityResponseEntity))
            EventBus.getDefault().post(qjSwichAttentionDistrictEvent)
        } else {//当前没有关注，则添加关注
            //判断是否达到最大关注数
            val i = QjDBSubDelegateService.getInstance().queryAttentionCityCounts()
            // With 9 or more followed cities the toast is shown and nothing is inserted, yet the
            // flow still reaches finish below.
            if (i >= 9) {
                val s =
                    addCityActivity.resources.getString(R.string.xt_add_city_max_hint_prefix) + "9" + addCityActivity.resources.getString(
                        R.string.xt_add_city_max_hint_suffix
                    )
                ToastUtils.showCenteredToast(s)

            } else {
                // 检查网络连接状态
                if (!TsNetworkUtils.isNetworkAvailable(addCityActivity)) {
                    ToastUtils.showCenteredToast(addCityActivity.resources.getString(R.string.xt_toast_string_tips_no_net))
                    return
                }

                val areaEntity =
                    QjWeatherCityHelper.getUserSearchAttentionCityEntity(searchCityResponseEntity)
                // The same entity is written to the database and then carried by the add event, so
                // receivers get exactly what was stored.
                QjDBSubDelegateService.getInstance().insertCity(areaEntity)
                QjEdSubDelegateService.getInstance().notificationHWWatch()


                EventBus.getDefault().post(QjAddAttentionDistrictEvent(areaEntity))

            }
        }
        // 关闭当前页面
        addCityActivity.finish()
    }

    /**
     * desc   : 高德添加关注点击事件
     */
    private fun gaoDeDealClick(searchCityResponseEntity: SearchCityResponseEntity) {
        // If the activity has no gaoDeSearchService, the safe call skips the request and the tap
        // does nothing.
        addCityActivity.gaoDeSearchService?.requestAreaCode(
            searchCityResponseEntity.longitude,
            searchCityResponseEntity.latitude,
            QjGaoDeSearchService.RequestGaodeSearchListener {
            // A null result or a blank area code ends the callback silently: no toast, no
            // navigation, and the entry stays unchanged.
            if (it == null) {
                return@RequestGaodeSearchListener
            } else {
                val areaCode = it.areaCode
                if (TextUtils.isEmpty(areaCode))
                    return@RequestGaodeSearchListener

                // The entry is changed in place, so the row's item keeps these codes for later
                // taps and for the entity and event built in dealClick.
                searchCityResponseEntity.areaCode = areaCode
                searchCityResponseEntity.parentAreaCode = it.parentAreaCode
                dealClick(searchCityResponseEntity)
            }
        })
    }

    /**
     * desc   : 关键字高亮
     */
    private fun getAreaSceneName(areaSceneName: String): SpannableString {
        // Returns a styled copy with only the first match colored; for example, the name "West
        // Lake Park" with searchText "Lake" gives indexOf 5, so characters 5 up to 9 turn theme
        // blue.
        val msp = SpannableString(areaSceneName)
        val mForegroundColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                addCityActivity, R.color.app_theme_blue_color
            )
        )

        val indexOf: Int = areaSceneName.indexOf(searchText)
        // A name that does not contain the query gives indexOf -1 and is returned unstyled.
        if (indexOf >= 0) {
            msp.setSpan(mForegroundColorSpan,indexOf,
                indexOf + searchText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return msp
    }

    /**
     * The query is stored before the data is replaced, so rows bound during the refresh already
     * use the new highlight.
     */
    fun setNewData(searchText: String, data: List<SearchCityResponseEntity>?) {
        this.searchText = searchText
        super.setNewData(data)
    }

    /**
     * Branches on the type the delegate assigned, so scene rows add a location line and a tag
     * while both row types share the name and click handling.
     */
    override fun convert(helper: BaseViewHolder, item: SearchCityResponseEntity) {
        when (helper.itemViewType) {
            SEARCH_RESULT_SCENE_ITEM_TYPE -> {
                //展示景区名称信息
                val showName = item.showName
                // The location line is visible only when extra2 is non-blank and gone otherwise.
                helper.setText(R.id.tvSceneName, getAreaSceneName(showName))
                    .setText(R.id.tvScenicLocation, item.extra2)
                    .setGone(R.id.tvScenicLocation, !item.extra2.isNullOrBlank())

                // Clicks go through the debounced listener; Tracker records the view before the
                // area-code lookup starts.
                helper.getView<View>(R.id.vAddCityRoot).setDebouncedClickListener {
                    Tracker.onClick(it)
                    gaoDeDealClick(item)
                }

                val llScenicTagsLayout = helper.getView<ViewGroup>(R.id.llScenicTagsLayout)
                // Holders are reused across rows, so tags from a previous item are cleared before
                // this item's tag is added.
                llScenicTagsLayout.removeAllViews()
                try {
                    val tagStr = item.extra1
                    // extra1 is shown as a single tag chip; a blank value leaves the tag area
                    // empty.
                    if (tagStr.isNotBlank()) {
                        val tvScenicTag = TextView(addCityActivity)
                        // Width is MATCH_PARENT and height WRAP_CONTENT, centered vertically
                        // within the tag row.
                        val layoutParams = LinearLayout.LayoutParams(-1, -2)
                        layoutParams.gravity = Gravity.CENTER_VERTICAL
                        tvScenicTag.layoutParams = layoutParams
                        tvScenicTag.text = tagStr
                        tvScenicTag.setTextColor(addCityActivity.resources.getColor(R.color.white))
                        // Big-font mode raises the tag text from 10 to 12 dp.
                        if (FontSizeConfig.getInstance().isBigFontMode) {
                            tvScenicTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                        } else {
                            tvScenicTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                        }
                        tvScenicTag.gravity = Gravity.CENTER
                        tvScenicTag.setPadding(
                            leftRightPadding,
                            topBottomPadding,
                            leftRightPadding,
                            topBottomPadding
                        )
                        tvScenicTag.setBackgroundResource(R.drawable.qj_scene_rect_solid_ffff9017_border_corner_8)
                        llScenicTagsLayout.addView(tvScenicTag)
                    }
                } catch (notFoundException: Resources.NotFoundException) {
                    notFoundException.printStackTrace()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }

            // Normal area rows show only the highlighted name and use the same coordinate-based
            // click flow as scene rows.
            SEARCH_RESULT_NORMAL_AREA_ITEM_TYPE -> {
                val showName = item.showName
                helper.setText(R.id.tvSceneName, getAreaSceneName(showName))
                helper.getView<View>(R.id.vAddCityRoot).setDebouncedClickListener {
                    Tracker.onClick(it)
                    gaoDeDealClick(item)
                }

            }

        }
    }
}
