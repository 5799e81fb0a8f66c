/*
 * ARouter provider contract for video: it starts playback for a publishDate and property, with an
 * autoPlay switch, and supplies either a Fragment class or a ready ViewGroup built from a
 * QjVideoWeatherBean.
 */
package com.service.video

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.service.video.bean.QjVideoWeatherBean

interface QjVideoService : IProvider {

    fun startVideoPlay(
        context: Context,
        publishDate: String?,
        property: String?,
        autoPlay: Boolean
    )

    /**
     * Returns a class, not an instance, so the caller creates the fragment itself.
     */
    fun getVideoFragmentClass(context: Context): Class<Fragment>


    fun createVideoView(
        context: Context,
        hashCode: String,
        videoWeatherBean: QjVideoWeatherBean
    ): ViewGroup
}
