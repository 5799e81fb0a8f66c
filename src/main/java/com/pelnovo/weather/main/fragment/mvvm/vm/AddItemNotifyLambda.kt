/*
 * Gathers the finished home-page section beans and passes them to the model's commonAddItemNotify
 * in one call. LoadWeatherLambda builds it on the main dispatcher once every bean is filled, then
 * calls run. The chart and surrounding beans arrive inside Ref.ObjectRef holders and are only
 * unwrapped when run executes. The chart element can still be null then, because it is only set
 * when chart data exists.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import com.pelnovo.weather.main.bean.QjHomeWeatherVideoItemBean
import com.pelnovo.weather.main.bean.item.QjDays45ItemBean
import com.pelnovo.weather.main.bean.item.QjDaysThreeItemBean
import com.pelnovo.weather.main.bean.item.QjHome15DayBean
import com.pelnovo.weather.main.bean.item.QjHome24HourBean
import com.pelnovo.weather.main.bean.item.QjHome3DayBean
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityBean
import com.pelnovo.weather.main.bean.item.QjHomeItemBean
import com.pelnovo.weather.main.bean.item.QjHomeSurroundingBean
import com.pelnovo.weather.main.bean.item.QjLivingItemBean
import com.pelnovo.weather.main.bean.item.QjWeatherChartHolderBean

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Ref

class AddItemNotifyLambda(
        private val model :QjWeatherModel,
        private val homeItemBean : QjHomeItemBean,
        private val homeHour24HourBean : QjHome24HourBean,
        private val days45ItemBean : QjDays45ItemBean,
        private val day3Bean : QjHome3DayBean,
        private val airQualityBean : QjHomeAirQualityBean,
        private val days15Bean : QjHome15DayBean,
        private val days3ItemBean : QjDaysThreeItemBean,
        private val livingItemBean : QjLivingItemBean,
        private val weatherChartHolderBean : Ref.ObjectRef<QjWeatherChartHolderBean>,
        private val videoBean : QjHomeWeatherVideoItemBean,
        private val surroundingBean: Ref.ObjectRef<QjHomeSurroundingBean>
    ) {
    suspend fun run(scope : CoroutineScope){
        // Passes the beans in the order commonAddItemNotify expects, followed by the fixed flags
        // true and false.
        model.commonAddItemNotify(
                homeItemBean,
                homeHour24HourBean,
                days45ItemBean,
                day3Bean,
                airQualityBean,
                days15Bean,
                days3ItemBean,
                livingItemBean,
                weatherChartHolderBean?.element,
                videoBean,
                surroundingBean?.element,true,false
        )
    }
}
