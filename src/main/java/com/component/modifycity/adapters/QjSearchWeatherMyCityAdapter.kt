/*
 * Binds followed cities to list rows that show the name, high and low temperatures, day and night
 * weather text and icons, a description and a coloured label. An editState switch decides whether
 * the detail button or the delete button is shown. Changing editState rebinds the whole list
 * through setNewData, which also refreshes the stored today date. That date decides whether the
 * weather block is shown. updateItemData patches one row's temperatures and sky condition by area
 * code and redraws only that row, while clicks on detail, delete and label are registered as child
 * clicks for the adapter's owner.
 */
package com.component.modifycity.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.modifycity.utils.getShowName
import com.service.dbcitys.entity.AttentionCityEntity
import com.pelnovo.tianqi.R

import unnamed.DateUtils
import unnamed.tx1
import unnamed.WeatherIconUtil
import unnamed.getColorCompat
import unnamed.getDrawableCompat
import unnamed.setViewPadding

class QjSearchWeatherMyCityAdapter(dataList: MutableList<AttentionCityEntity>?) :
    BaseQuickAdapter<AttentionCityEntity, BaseViewHolder>(
        R.layout.qj_item_search_weather_my_city,
        dataList
    ) {

    /**
     * A value of 1 means editing, and any other value is treated as not editing; setting it reruns
     * setNewData on the current list so every row rebinds with the new state.
     */
    var editState = 0
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            setNewData(data)
        }

    /**
     * Kept in the same form as weatherInfoYYYYMMDD, and convert shows the weather block only when
     * the two strings match exactly.
     */
    var currentDateYYYYMMDD: String = DateUtils.instance.getTodayYYYYMMDD()

    /**
     * Refreshes the date before handing the list to the base adapter, so rows bound after a day
     * change compare against the new date.
     */
    override fun setNewData(data: MutableList<AttentionCityEntity>?) {
        currentDateYYYYMMDD = DateUtils.instance.getTodayYYYYMMDD()
        super.setNewData(data)
    }

    /**
     * Finds the first non-null row whose areaCode matches, copies the low and high temperatures
     * and sky condition into it, and notifies only that position; with no match nothing is changed
     * or redrawn.
     */
    fun updateItemData(currentCityData: AttentionCityEntity) {
        val data = this.data ?: return
        var currentIndex = -1
        for (i in 0..(data.size - 1)) {
            val item = data[i] ?: continue
            if (currentCityData.areaCode == item.areaCode) {
                currentIndex = i
                data[i].skyCondition = currentCityData.skyCondition
                break
            }
        }
        if (currentIndex >= 0) {
            if (currentIndex < this.data.size) {
                this.data[currentIndex]?.apply {
                    lowestTemperature = currentCityData.lowestTemperature
                    highestTemperature = currentCityData.highestTemperature
                    skyCondition = currentCityData.skyCondition
                }
            }
            notifyItemChanged(currentIndex)
        }
    }

    override fun convert(helper: BaseViewHolder, item: AttentionCityEntity) {
        val currentItemPosition = helper.layoutPosition
        // Example: editState 1 makes isEdit true, so tvDetail is gone and tvDelete shown;
        // editState 0 does the reverse.
        val isEdit = editState == 1
        helper.setText(R.id.tvAttentionCityName, item.getShowName())
            .setText(R.id.tvTempMax, "${item.highestTemperature}${tx1.a(byteArrayOf(), byteArrayOf())}")
            .setText(R.id.tvTempMin, "${item.lowestTemperature}${tx1.a(byteArrayOf(), byteArrayOf())}")
            .setText(R.id.tvWeatherDay, WeatherIconUtil.getWeatherLabel(item.skyDay))
            .setText(R.id.tvWeatherNight, WeatherIconUtil.getWeatherLabel(item.skyNight))
            .setImageDrawable(R.id.ivWeatherDay, WeatherIconUtil.getWeatherBackground(mContext, item.skyDay, false))
            .setImageDrawable(R.id.ivWeatherNight, WeatherIconUtil.getWeatherBackground(mContext, item.skyNight, true))
            .setText(R.id.tvDesc, item.desc)
            .addOnClickListener(R.id.tvDetail)
            .setGone(R.id.tvDetail, !isEdit)
            .addOnClickListener(R.id.tvDelete)
            .addOnClickListener(R.id.tvLabel)
            .setGone(R.id.tvDelete, isEdit)
            .setGone(R.id.rlWeather, currentDateYYYYMMDD == item.weatherInfoYYYYMMDD)
        val tvLabel = helper.getView<TextView>(R.id.tvLabel)
        // Each of the four known label ids gets its own text and a background colour parsed from a
        // string; any other id, including an unset label, falls to the white background.
        when (item.labelType) {
            AttentionCityEntity.LabelType.HOME.id -> {
                tvLabel.text = tx1.a(byteArrayOf(), byteArrayOf())
                tvLabel.setBackgroundColor(Color.parseColor(tx1.a(byteArrayOf(), byteArrayOf())))
            }
            AttentionCityEntity.LabelType.COMPANY.id -> {
                tvLabel.text = tx1.a(byteArrayOf(), byteArrayOf())
                tvLabel.setBackgroundColor(Color.parseColor(tx1.a(byteArrayOf(), byteArrayOf())))
            }
            AttentionCityEntity.LabelType.FAMILY.id -> {
                tvLabel.text = tx1.a(byteArrayOf(), byteArrayOf())
                tvLabel.setBackgroundColor(Color.parseColor(tx1.a(byteArrayOf(), byteArrayOf())))
            }
            AttentionCityEntity.LabelType.TRIP.id -> {
                tvLabel.text = tx1.a(byteArrayOf(), byteArrayOf())
                tvLabel.setBackgroundColor(Color.parseColor(tx1.a(byteArrayOf(), byteArrayOf())))
            }
            else -> {
                tvLabel.text = tx1.a(byteArrayOf(), byteArrayOf())
                tvLabel.setBackgroundColor(mContext.getColorCompat(R.color.white))
            }
        }
        // Unlabelled rows, which take the white-background branch above, get the black arrow and
        // the theme text colour, while all other rows get the other arrow and white text.
        val isNotFilled = item.labelType == AttentionCityEntity.LabelType.NOT_FILLED.id
        tvLabel.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            mContext.getDrawableCompat(if (isNotFilled) R.mipmap.icon_search_weather_my_city_arrows_black else R.mipmap.icon_search_weather_my_city_arrows),
            null
        )
        tvLabel.setTextColor(mContext.getColorCompat(if (isNotFilled) R.color.app_theme_text_first_level else R.color.white))

        val rlRoot = helper.getView<View>(R.id.rlRoot)
        // Padding is set to 12dp on every bind.
        rlRoot.setViewPadding(mContext.resources.getDimensionPixelSize(R.dimen.dp_12))
    }
}
