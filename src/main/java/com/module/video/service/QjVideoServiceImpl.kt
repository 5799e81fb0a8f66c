/*
 * Registered with ARouter at "/video/service", this class serves the video module to callers that
 * only know the service interface. It hands out the video fragment class, launches the video
 * activity with its arguments packed as extras, and supplies a video view. The view is either
 * looked up in viewCache by a caller-supplied key or built fresh.
 */
package com.module.video.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.video.activity.QjVideoActivity
import com.module.video.fragment.QjVideoFragment
import com.module.video.widget.QjVideoView
import com.service.video.QjVideoService
import com.service.video.bean.QjVideoWeatherBean
import unnamed.StringDecoder

@Route(path = "/video/service")
class QjVideoServiceImpl : QjVideoService {
    @JvmField
    val viewCache = HashMap<String, QjVideoView>()
    override fun init(context: Context) {}
    override fun getVideoFragmentClass(context: Context): Class<Fragment> {
        return (QjVideoFragment::class.java as Class<Fragment>)
    }

    /**
     * Packs the three arguments into a Bundle under decoded keys and starts the activity. The
     * new-task flag lets a non-Activity context start it, and any failure is printed rather than
     * thrown to the caller.
     */
    override fun startVideoPlay(context: Context, publishDate: String?, id: String?, autoPlay: Boolean) {
        try {
            val bundle = Bundle().apply {
                putString(StringDecoder.a(byteArrayOf(), byteArrayOf()), publishDate)
                putString(StringDecoder.a(byteArrayOf(), byteArrayOf()), id)
                putBoolean(StringDecoder.a(byteArrayOf(), byteArrayOf()), autoPlay)
            }
            val intent = Intent(context, QjVideoActivity::class.java)
            intent.putExtras(bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a cache hit the existing view is rebound to the new weather bean and reused; on a miss a
     * new view is returned without being stored in viewCache.
     */
    override fun createVideoView(context: Context, hashCode: String, videoWeatherBean: QjVideoWeatherBean): ViewGroup {
        return viewCache[hashCode]?.apply {
            bindWeather(videoWeatherBean)
        } ?: QjVideoView(context, null, videoWeatherBean)
    }

}
