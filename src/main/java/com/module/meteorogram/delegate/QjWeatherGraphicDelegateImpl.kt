/*
 * Serves the weather graphic module through an ARouter route by handing out one graphic fragment
 * per caller key and by launching the graphic activity. Fragments live in a map for as long as
 * this service object does. The first request for a key builds a fragment from all the data and
 * the click callback, and later requests for the same key push the new data into that cached
 * fragment.
 */
package com.module.meteorogram.delegate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_res.entity.MinutelyShowerImages
import com.module.meteorogram.activity.QjWeatherGraphicActivity
import com.module.meteorogram.widget.QjWeatherGraphicFragment
import com.service.graphic.QjWeatherGraphicService

import unnamed.Logger
import unnamed.StringDecoder

@Route(path = "/weathergraphic/service")
class QjWeatherGraphicDelegateImpl: QjWeatherGraphicService {

    override fun init(context: Context) {

    }

    // Cached fragments, keyed by the caller's hash code
    @JvmField
    val fragments = HashMap<String, QjWeatherGraphicFragment>()

    override fun getWeatherGraphicFragment(
        hashCode: String,
        waterEntity: MinutelyShowerImages?,
        tempEntity: MinutelyShowerImages,
        windEntity: MinutelyShowerImages,
        humidityEntity: MinutelyShowerImages,
        desc: String?,
        onItemClick: Function1<@ParameterName(name = "listener") Function0<Unit>, Unit>
    ): Fragment {
        // Logs the caller key and description between pieces of decoded text; a null desc is
        // appended as text rather than failing.
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()).plus(hashCode).plus(StringDecoder.decode(byteArrayOf(), byteArrayOf())).plus(desc))
        var fragment = fragments[hashCode]
        if (null == fragment) {
            fragment = QjWeatherGraphicFragment.newInstance(
                waterEntity,
                tempEntity,
                windEntity,
                humidityEntity,
                desc, onItemClick)
            // Stored before returning, so the next call with the same hashCode takes the refresh
            // branch instead of building another fragment.
            fragments[hashCode] = fragment
        } else {
            // Only the data is refreshed; the onItemClick passed on this call is dropped, so the
            // callback from the first call for this key stays in effect.
            fragment.refreshData(waterEntity, tempEntity, windEntity, humidityEntity, desc)
        }
        return fragment
    }

    override fun startWeatherGraphicActivity(context: Context, checked: String) {
        val intent = Intent(context,
            QjWeatherGraphicActivity::class.java)
        val bundle: Bundle = Bundle()
        // The activity can read the checked value back only under this same decoded key; a null or
        // missing extra there yields no value.
        bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checked)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
