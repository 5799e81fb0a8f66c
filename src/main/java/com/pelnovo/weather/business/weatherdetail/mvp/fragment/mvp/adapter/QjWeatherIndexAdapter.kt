/*
 * Binds each weather index item to a row that draws a chart segment from its own value toward the
 * next item's value, and shows four text lines plus an optional icon. The selected flag from
 * SelectAdapter's convert toggles the bgSelected view, sets the fourth text's colour and makes all
 * four texts bold. The lazily computed startEnableY and endEnableY bound the chart's drawing band.
 * Both the chart and the content block's top margin use them, so the text follows the drawn point.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.comm.common_res.adapter.SelectAdapter
import com.pelnovo.tianqi.R
import com.pelnovo.weather.business.weatherdetail.bean.QjWeatherIndexBean
import com.pelnovo.weather.business.widget.QjWeatherIndexChartView
import unnamed.getColorCompat
import unnamed.getDimenOffset
import unnamed.setMargins2
import unnamed.setTopMargin

/**
 * @param listener 点击事件
 */
class QjWeatherIndexAdapter(
    val listener: View.OnClickListener? = null
) : SelectAdapter<QjWeatherIndexBean, BaseViewHolder>(R.layout.item_weather_index) {

    // chartView开始绘制的Y轴位置
    val startEnableY by lazy {
        (mContext.getDimenOffset(R.dimen.dp_12)).toFloat()
    }

    // chartView结束绘制的Y轴位置
    val endEnableY by lazy {
        (mContext.getDimenOffset(R.dimen.dp_54)).toFloat()
    }

    /**
     * Reads the neighbour by layout position, so each row's curve also depends on the item after
     * it in data.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: QjWeatherIndexBean,
        isSelect: Boolean
    ) {
        // 最后一条数据是没有后继数据的
        val layoutPosition = helper.layoutPosition
        // For the last row, for example position 4 of 5 items, there is no successor, so nextValue
        // falls back to 0f and finalFlag is true.
        val nextItem = if (layoutPosition == data.size - 1) {
            null
        } else {
            data[layoutPosition + 1]
        }
        // 曲线绘制
        val chart = helper.getView<QjWeatherIndexChartView>(R.id.chart)
        chart.updateChart(
            minValue = item.minValue,
            maxValue = item.maxValue,
            currentValue = item.currentValue,
            nextValue = nextItem?.currentValue ?: 0f,
            startEnableY = startEnableY,
            endEnableY = endEnableY,
            circleCenterColor = item.circleCenterColor,
            finalFlag = nextItem == null
        )

        // 动态设置背景，选中显示
        helper
            // 背景选择
            .setGone(R.id.bgSelected, isSelect)
            // 文案
            .setText(R.id.tvText1, item.text1)
            .setText(R.id.tvText2, item.text2)
            .setText(R.id.tvText3, item.text3)
            .setText(R.id.tvText4, item.text4)
            .setTextColor(R.id.tvText1, item.text1Color)
            .setTextColor(R.id.tvText2, item.text2Color)
            .setTextColor(R.id.tvText3, item.text3Color)
            .setTextColor(R.id.tvText4, mContext.getColorCompat(if (isSelect) R.color.app_theme_text_first_level else R.color.app_theme_text_second_level))
            // 图标
            .setVisible(R.id.ivIcon, item.icon != null)
        // The image is set only when an icon exists; with a null icon the view stays hidden by the
        // setVisible call above.
        item.icon?.let {
            helper.setImageResource(R.id.ivIcon, it)
        }
        helper.getView<TextView>(R.id.tvText1).setTypeface(if (isSelect){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT})
        helper.getView<TextView>(R.id.tvText2).setTypeface(if (isSelect){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT})
        helper.getView<TextView>(R.id.tvText3).setTypeface(if (isSelect){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT})
        helper.getView<TextView>(R.id.tvText4).setTypeface(if (isSelect){Typeface.DEFAULT_BOLD}else{Typeface.DEFAULT})

       //  动态设置 layout_marginTop
        val vContent = helper.getView<View>(R.id.vContent)
        // Maps currentValue into the band between the dp_12 and dp_54 offsets with the same
        // function the chart uses, so vContent's top edge lines up with the drawn point.
        vContent.setTopMargin(
            QjWeatherIndexChartView.valueToY(
                currentValue = item.currentValue,
                maxValue = item.maxValue,
                minValue = item.minValue,
                startEnableY = startEnableY,
                endEnableY = endEnableY
            ).toInt()
        )

       //  动态设置右侧间隔
        val rlRoot = helper.getView<RelativeLayout>(R.id.rlRoot)
        // Gives every row the same right spacing, taken from weather_index_padding_width.
        rlRoot.setMargins2(right = mContext.getDimenOffset(R.dimen.weather_index_padding_width))

    }
}
