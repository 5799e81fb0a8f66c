/*
 * Presenter for the life index detail fragment. It holds framework services injected after
 * construction and exposes a timestamp lookup that prefers a value stored through PreferenceHelper
 * and falls back to the device clock.
 */
package com.module.livinindex.presenter

import android.app.Application

import com.jess.arms.mvp.BasePresenter

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

import unnamed.AppActivityManager
import unnamed.ImageLoader3
import unnamed.LifeIndexDetailFragmentContract
import unnamed.BaseView2
import unnamed.PreferenceHelper
import unnamed.StringDecoder

class QjLifeIndexDetailFragmentPresenter(model: LifeIndexDetailFragmentContract, rootView: BaseView2) : BasePresenter<LifeIndexDetailFragmentContract, BaseView2>(
    model,
    rootView
) {
    /**
     * Set by dependency injection after construction; reading it before injection throws
     * UninitializedPropertyAccessException, as with the other lateinit fields here.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader3

    @Inject
    lateinit var mAppManager: AppActivityManager

    /**
     * @return 当前时间戳
     */
    val systemServiceTimeLong: Long
        get() {
            var timeLong =
                PreferenceHelper.getInstance().getLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1L)
            // -1 is the default passed to getLong, so it stands for a missing entry; a stored
            // value of exactly -1 is also replaced by the current epoch milliseconds.
            if (timeLong == -1L) {
                timeLong = System.currentTimeMillis()
            }
            return timeLong

        }
}
