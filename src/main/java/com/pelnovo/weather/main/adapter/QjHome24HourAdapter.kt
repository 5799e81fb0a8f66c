/*
 * Binds one row per hourly forecast entry in a horizontal strip, setting wind, sky text and icon,
 * a time label, the temperature and a Lottie background, and attaching a click that records an
 * analytics event. The caller supplies today's and tomorrow's minimum and maximum temperatures
 * plus tomorrowIndex, the position where tomorrow's entries begin. convert uses tomorrowIndex both
 * to mark the day boundary and to pick which pair of extremes a row's temperature is compared
 * against, so these fields must be set before the rows are bound.
 */
package com.pelnovo.weather.main.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.applog.tracker.Tracker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.component.statistic.helper.QjStatisticHelper
import com.pelnovo.tianqi.R
import com.pelnovo.weather.main.bean.QjHours72Bean
import unnamed.StringDecoder
import unnamed.DayNightUtils
import unnamed.setDebouncedClickListener

/**
 * 天气
 */
class QjHome24HourAdapter(
    public var hour24Data: ArrayList<QjHours72Bean.HoursEntity>? = null,

    public var todayMin: Int = 0,   //今天最低温度
    public var todayMax: Int = 0,
    public var tomorrowMin: Int = 0,
    public var tomorrowMax: Int = 0,
    public var tomorrowIndex: Int = 0,   //明天数据的下标

) : BaseQuickAdapter<QjHours72Bean.HoursEntity, BaseViewHolder>(R.layout.item_home_24_hour, hour24Data) {

 override fun convert(helper: BaseViewHolder, item: QjHours72Bean.HoursEntity) {
  val position = helper.getLayoutPosition()

  // The vLine flag is false only at position 0 and at tomorrowIndex, while the llTomorrow flag is
  // true only at tomorrowIndex, so the day boundary is handled at exactly one row.
  helper.setGone(R.id.vLine, !(position == 0 || position == tomorrowIndex))
         .setGone(R.id.llTomorrow, position == tomorrowIndex)
         .setText(R.id.tvWind, item.getWindSpeedDirect())
         .setText(R.id.tvWindPower, item.getWindSpeed())
         .setText(R.id.tvWeather, item.getSkyConDesc())
         .setImageDrawable(R.id.ivWeather, item.getSkyconDrawable())


  // Position 0 gets a fixed bold label, and every other row resets the typeface because a recycled
  // view may still be bold from position 0.
  var tvTime = helper.getView<TextView>(R.id.tvTime)
  if (position == 0) {
   tvTime.setText(StringDecoder.a(byteArrayOf(), byteArrayOf()))
   tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
  } else {
   tvTime.setText(item.time)
   tvTime.setTypeface(Typeface.DEFAULT)
  }

  val tvTemp = helper.getView<TextView>(R.id.tvTemp)
  val tvTempMm = helper.getView<TextView>(R.id.tvTempMm)

  val temperValue = item.getTemperValue()
  // Example: with tomorrowIndex 5 and todayMin 12, a row at position 3 showing 12 hides tvTemp and
  // shows tvTempMm with the min icon, while a row at position 5 is checked against tomorrowMin
  // instead. When min and max are equal, the min branch wins.
  if (position < tomorrowIndex) {
   if (temperValue == todayMin) {
    tvTemp.setVisibility(View.GONE)
    tvTempMm.setVisibility(View.VISIBLE)
    tvTempMm.setBackgroundResource(R.mipmap.icon_home_24_hour_temp_min)
   } else if (temperValue == todayMax) {
    tvTemp.setVisibility(View.GONE)
    tvTempMm.setVisibility(View.VISIBLE)
    tvTempMm.setBackgroundResource(R.mipmap.icon_home_24_hour_temp_max)
   } else {
    tvTemp.setVisibility(View.VISIBLE)
    tvTempMm.setVisibility(View.GONE)
   }
  } else {
   if (temperValue == tomorrowMin) {
    tvTemp.setVisibility(View.GONE)
    tvTempMm.setVisibility(View.VISIBLE)
    tvTempMm.setBackgroundResource(R.mipmap.icon_home_24_hour_temp_min)
   } else if (temperValue == tomorrowMax) {
    tvTemp.setVisibility(View.GONE)
    tvTempMm.setVisibility(View.VISIBLE)
    tvTempMm.setBackgroundResource(R.mipmap.icon_home_24_hour_temp_max)
   } else {
    tvTemp.setVisibility(View.VISIBLE)
    tvTempMm.setVisibility(View.GONE)
   }
  }

  tvTemp.setText("${temperValue}" + "")
  tvTempMm.setText("${temperValue}" + StringDecoder.a(byteArrayOf(), byteArrayOf()))

  DayNightUtils.playWeatherAnimation(helper.getView<LottieAnimationView>(R.id.lottieBg), item.skycon)

  // The event reports whatever time text this row shows at the moment of the click.
  helper.getView<View>(R.id.rlRoot).setDebouncedClickListener(View.OnClickListener {
   Tracker.onClick(it)
   QjStatisticHelper.hour24Click(
                StringDecoder.a(byteArrayOf(), byteArrayOf()),
                tvTime.getText().toString(),
    null
   )
  })
 }
}
