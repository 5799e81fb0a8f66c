/*
 * Preloads 45-day views, one per entry in the bean's 45-day list. Nothing happens if the item, its
 * list or the activity is null.
 */
package com.pelnovo.weather.main.fragment.mvvm.vm

import android.app.Activity

import com.pelnovo.weather.main.bean.item.QjDays45ItemBean

import kotlinx.coroutines.CoroutineScope

import unnamed.ViewPreloader

class Days45NotifyLambda(
        private val days45Item : QjDays45ItemBean?,
        private val activity: Activity?,
        private val areaCode: String?)  {

    suspend fun run(scope : CoroutineScope){
        //45天总数量
        days45Item?.day45List?.let {

            // it still means the day list here because the inner lambda names its parameter
            // itPager, so a 45-entry list asks for 45 views.
            activity?.let {itPager->
                ViewPreloader.getInstance(itPager).preloadViews(it.size, areaCode)
            }

        }

    }
}
