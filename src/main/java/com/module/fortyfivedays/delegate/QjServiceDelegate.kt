/*
 * Exposes the forty-five-day feature as a routed service that builds item views for host screens
 * and starts the forty-five-day activity. Views from getOrCreateItemView are kept in a map keyed
 * by the caller's hash string, so a repeat call with the same key refreshes and returns the same
 * instance instead of building another. createItemView builds a fresh view on every call. init is
 * empty, so the service needs no setup call before use.
 */
package com.module.fortyfivedays.delegate

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.D45WeatherX
import com.module.fortyfivedays.mvp.ui.activity.QjFortyFiveDaysActivity
import com.module.fortyfivedays.widget.QjFortyFiveDaysItemView
import com.module.fortyfivedays.widget.QjFortyFiveDaysItemViewNew
import com.service.fortyfive.FortyFiveDaysService

import unnamed.StringDecoder
import unnamed.WeatherDescItem

@Route(path = "/fortyFiveDays/service")
class QjServiceDelegate : FortyFiveDaysService {
    @JvmField
    val itemViewCache = hashMapOf<String, QjFortyFiveDaysItemViewNew>()
    override fun getOrCreateItemView(
        context: Context,
        hashCode: String,
        data: List<D45WeatherX>
    ): ViewGroup {
        // On a hit the cached view gets the new day list and is returned as is; this call's
        // context is not used in that case.
        val cacheView = itemViewCache[hashCode]
        if (cacheView != null) {
            cacheView.refreshData(data)
            return cacheView
        }
        // On a miss the view is built with this call's context and data and stored under the key
        // before it is returned.
        val newView = QjFortyFiveDaysItemViewNew(context, data)
        itemViewCache[hashCode] = newView
        return newView
    }

    override fun init(context: Context?) {

    }


    override fun openFortyFiveActivity(context: Context, source: String) {
        val intent = Intent(context, QjFortyFiveDaysActivity::class.java)
        // The source travels as an extra under a decoded key, so the opened activity must read it
        // with that same key.
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
        context.startActivity(intent)
    }

    /**
     * Unlike getOrCreateItemView, nothing is cached here: each call returns a new view built from
     * the weather item, both ad positions and the source.
     */
    override fun createItemView(
        context: Context,
        topWeatherBean: WeatherDescItem,
        videoAdPosition: String,
        interactionAdPosition: String,
        source: String
    ): ViewGroup {
        return QjFortyFiveDaysItemView(
            context,
            topWeatherBean,
            videoAdPosition,
            interactionAdPosition,
            source
        )
    }
}
