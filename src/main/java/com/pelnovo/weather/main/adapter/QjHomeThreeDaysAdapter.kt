/*
 * Binds one D45WeatherX day to each cell of a row of cells sized so three fit across the screen.
 * The cell width and font mode are worked out once in init, and convert applies them on every
 * bind. It then fills in the date, icon, weather text, temperature range and an air-quality badge.
 * A tap on a cell passes the bound item and its current adapter position to the onItemClick
 * lambda.
 */
package com.pelnovo.weather.main.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.entity.D45WeatherX
import com.pelnovo.tianqi.R
import com.pelnovo.weather.app.QjMainApp
import com.pelnovo.weather.widget.radius.QjRadiusTextView

import unnamed.DensityUtils
import unnamed.FontSizeConfig
import unnamed.StringDecoder
import unnamed.WeatherUtils

/**
 * 首页未来3天天气适配器
 */
class QjHomeThreeDaysAdapter(val onItemClick: (D45WeatherX, Int) -> Unit) :
    BaseQuickAdapter<D45WeatherX, BaseViewHolder>(R.layout.qj_item_home_3days_view) {

    /**
     * 每一项宽度
     */
    private var widthPer: Int = 0

    /**
     * Read once at construction, so a change to the big-font setting only affects adapters created
     * after it.
     */
    private var isBigFont: Boolean = false

    init {
        isBigFont = FontSizeConfig.getInstance().isBigFontMode
        // Screen width minus 30dp of margin, split three ways and truncated. For example, a 1080px
        // screen at density 3 gives (1080 - 90) / 3 = 330px per cell.
        widthPer =
            ((DensityUtils.getScreenWidth(QjMainApp.getContext()) - DensityUtils.dip2px(
                QjMainApp.getContext(), 30f
            )) / 3f).toInt()
    }

    /**
     * Only enlarges the two text views. In normal mode it leaves them alone, so they keep the
     * sizes from the layout.
     */
    private fun initBigFont(helper: BaseViewHolder) {
        if (isBigFont) {
            //大屏字体
            helper.getView<TextView>(R.id.item_hours_desc).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            helper.getView<TextView>(R.id.item_hours_tempe).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
        }
    }

    override fun convert(helper: BaseViewHolder, item: D45WeatherX) {
        val view: FrameLayout = helper.getView<FrameLayout>(R.id.itemViewRoot)
        // The root must already carry layout params. A missing one throws here, and any type other
        // than RecyclerView.LayoutParams fails the cast below.
        val itemLayoutParams: ViewGroup.LayoutParams = view.layoutParams
            ?: throw NullPointerException(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )

        val layoutParams = itemLayoutParams as RecyclerView.LayoutParams
        layoutParams.width = widthPer
        // Reassigning the params is what makes the view lay out again at the new width.
        view.layoutParams = layoutParams

        initBigFont(helper)
        helper.setText(R.id.item_hours_time, item.getDateDesc(3))
        helper.getView<ImageView>(R.id.item_hours_icon)
            .setImageDrawable(item.getSkycon(mContext))

        val viewDivider = helper.getView<View>(R.id.viewDivider)
        // Only the last cell hides its divider. Holders are recycled, so every other cell must set
        // it visible again explicitly.
        if (helper.layoutPosition == itemCount - 1) {
            //最后一个隐藏分割线
            viewDivider.visibility = View.GONE
        } else {
            viewDivider.visibility = View.VISIBLE
        }
        helper.setText(
            R.id.item_hours_desc, item.getWeatherStatus()
        )
        helper.setText(R.id.item_hours_tempe, item.tempScopeValue)

        val airQualityTextView = helper.getView<QjRadiusTextView>(R.id.textAirQuality)
        // The badge colour comes from the AQI value and is set even when the number itself is not
        // shown.
        airQualityTextView.delegate.setNormalBgColor(
            helper.itemView.context.resources.getColor(
                WeatherUtils.getAirBackgroundColor(
                    item.aqiValue
                )
            )
        )

        // A zero or negative AQI counts as no reading and gets fixed decoded text. Otherwise the
        // text is the description, a space, then the value, e.g. description + " 35".
        if (item.aqiValue <= 0) {
            airQualityTextView.text = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        } else {
            airQualityTextView.text = item.aqiDesc + " " + item.aqiValue
        }

        // The position is read at click time, not bind time, so it reflects any moves made since
        // the bind.
        helper.itemView.setOnClickListener {
            Tracker.onClick(it)
            onItemClick.invoke(item, helper.layoutPosition)
        }
    }
}
