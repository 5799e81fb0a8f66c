/*
 * Renders a list with two kinds of quick-add rows: one shows a titled flow of city chips built
 * from each bean's city list, and the other hosts a scenic recommendation view that comes from a
 * panorama service looked up at bind time. Each bean names its own row type, which picks the
 * registered layout, and convert then branches on the holder's view type. A tapped chip goes to
 * the optional listener set by setClickItemListener, together with the row's layout position; taps
 * made while no listener is set are only tracked.
 */
package com.component.modifycity.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.widget.flow.CommonFlowLayout
import com.component.modifycity.entitys.QjAreaEntity
import com.component.modifycity.entitys.QjQuickAddCityBean
import com.component.statistic.helper.QjStatisticHelper
import com.service.panorama.QjPanoramaService
import com.pelnovo.tianqi.R

import com.chad.library.adapter.base.util.MultiTypeDelegate
import unnamed.ServiceLocator
import unnamed.StringDecoder

class QjQuickAddAttentionCityAdapter(context: Context, data: List<QjQuickAddCityBean>) :
    BaseQuickAdapter<QjQuickAddCityBean, BaseViewHolder>(data) {

    companion object {
        //快速添加地区
        const val QUICK_ADD_CITY_ITEM_TYPE = 0

        //推荐风景
        const val RECOMMEND_SCENIC = 1
    }


    /**
     * Optional chip-tap callback; while null, chip taps reach only the click tracker.
     */
    private var clickItemListener: QuickAddItemClickListener? = null

    init {
        // Later inflation, colour lookups and the scenic activity launch all read mContext, so it
        // is set before any binding.
        mContext = context
        //多布局
        setMultiTypeDelegate(object : MultiTypeDelegate<QjQuickAddCityBean>() {
            // The row type comes straight from the bean, and only types 0 and 1 are registered
            // below.
            override fun getItemType(entity: QjQuickAddCityBean): Int {
                return entity.itemType
            }
        })

        // convert's branches must use these same constants, or a row gets its layout without any
        // binding.
        getMultiTypeDelegate().registerItemType(
            QUICK_ADD_CITY_ITEM_TYPE,
            R.layout.qj_adapter_quick_add_city_layout
        )
            .registerItemType(
                RECOMMEND_SCENIC,
                R.layout.qj_adapter_recommend_scenic_layout
            )


    }


    /**
     * Rebuilds the chip flow on every bind. A null list returns before clearing, so the old chips
     * stay. For example, 3 entries with an empty second name inflate 3 chips, add only 2 and tag
     * them 0, 1 and 2.
     */
    private fun setCityFlowData(cityDatas: List<QjAreaEntity>?, cityFlowLayout: CommonFlowLayout, layoutPosition: Int) {
        if (cityDatas == null) return
        // Recycled holders still hold chips from an earlier row, so they are cleared first.
        cityFlowLayout.removeAllViews()
        for (i in 0 until cityDatas.size) {
            val cityView =
                LayoutInflater.from(mContext).inflate(R.layout.qj_item_add_city_flow_view, null, false)
            // The chip is inflated without a parent, so it gets explicit wrap-content margin
            // params for the flow layout to measure.
            cityView.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            val getAddCityBtn: TextView = cityView.findViewById(R.id.tv_name)

            val quickAddCity = cityDatas.get(i)

            val cityName = quickAddCity.name

            getAddCityBtn.text = cityName
            // 名称为空的城市不加入布局
            if (!TextUtils.isEmpty(cityName)) {
                cityFlowLayout.addView(cityView)
            }
            // Followed cities get the blue theme colour and the selected background; all others
            // get the secondary text colour and the unfollowed background.
            if (quickAddCity.isHasAttentioned) {
                getAddCityBtn.setTextColor(mContext.resources.getColor(R.color.app_theme_blue_color))
                getAddCityBtn.setBackgroundResource(R.drawable.qj_add_city_item_bg_selected)
            } else {
                getAddCityBtn.setTextColor(mContext.resources.getColor(R.color.app_theme_text_second_level))
                getAddCityBtn.setBackgroundResource(R.drawable.qj_add_city_bg_unattention)

            }
            // The tag is the index into cityDatas, not the child index, so a lookup stays right
            // after empty-named entries are skipped.
            getAddCityBtn.tag = i
            getAddCityBtn.setOnClickListener { v ->
                Tracker.onClick(v)
                val position = v.tag as Int

                if (clickItemListener != null)
                    // layoutPosition is the value captured at bind time and is not re-read when
                    // the tap happens.
                    clickItemListener!!.clickItem(cityDatas[position], layoutPosition)
            }

        }

    }

    fun setClickItemListener(clickListener: QuickAddItemClickListener?) {
        this.clickItemListener = clickListener
    }

    interface QuickAddItemClickListener {
        fun clickItem(areaEntity: QjAreaEntity, layoutPosition: Int)
    }


    /**
     * Each view type fills only its own layout's views; any other type is left unbound.
     */
    override fun convert(helper: BaseViewHolder, cityModelXt: QjQuickAddCityBean) {
        when (helper.getItemViewType()) {
            QUICK_ADD_CITY_ITEM_TYPE -> {
                helper.setText(R.id.tv_recommend_city_title, cityModelXt.moduleName)
                val cityFlowLayout = helper.getView<CommonFlowLayout>(R.id.city_flowLayout)
                setCityFlowData(cityModelXt.cityList, cityFlowLayout, helper.getLayoutPosition())
            }
            RECOMMEND_SCENIC -> {
                // The "more" click starts the scenic activity only if the service resolves, but
                // both statistic calls run either way.
                helper.getView<View>(R.id.tv_more_scenic).setOnClickListener(View.OnClickListener { v ->
                    Tracker.onClick(v)
                    val service: QjPanoramaService? =
                        ServiceLocator.getInstance().getService(QjPanoramaService::class.java)
                    if (service != null) {
                        service.startScenicRecommendActivity(mContext)
                    }
                    QjStatisticHelper.addcityClick("", StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    QjStatisticHelper.threeDAddcityEntryClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                })
                val fl_recyclerview = helper.getView<ViewGroup>(R.id.fl_recyclerview)
                val service: QjPanoramaService? = ServiceLocator.getInstance().getService(QjPanoramaService::class.java)
                // The key is this adapter's hash code as text, so every scenic row of one adapter
                // asks for the same key.
                val rv_panorama = service?.getScenicRecommendView("" + hashCode(), mContext)
                rv_panorama?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                    fl_recyclerview.addView(it)
                }

                // A show event is reported on every bind of this row, including rebinds.
                QjStatisticHelper.threeDEntryShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

        }
    }


}
