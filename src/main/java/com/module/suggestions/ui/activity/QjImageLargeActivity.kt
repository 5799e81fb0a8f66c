/*
 * Shows one image, loaded from a URL passed in the launching Intent, and closes when the image is
 * tapped. The companion's startActivity stores the URL under the key from getExtraUrl. initData
 * reads it back under the same EXTRA_URL key and loads the image only when the extra is present.
 */
package com.module.suggestions.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bytedance.applog.tracker.Tracker
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.pelnovo.tianqi.R

import unnamed.ActivityViewBinder
import unnamed.AppComponent
import unnamed.IPresenter
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.StatusBarUtil2
import unnamed.StringDecoder

/**
 * 功能描述：图片大图
 */

class QjImageLargeActivity : BaseBusinessPresenterActivity<IPresenter>() {

    companion object {
        /**
         * The Intent key shared by startActivity and initData; both sides must use this same value
         * for the URL to be found.
         */
        private var EXTRA_URL: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * 打开大图页面
         */
        fun startActivity(context: Context, url: String) {
            var intent = Intent(context, QjImageLargeActivity::class.java)
            intent.putExtra(getExtraUrl(), url)
            context.startActivity(intent)
        }

        fun getExtraUrl(): String {
            return EXTRA_URL
        }
    }


    override fun initData(savedInstanceState: Bundle?) {

        val intent = intent
        // With no Intent or no URL extra, nothing is loaded and the ImageView keeps its layout
        // default.
        if (intent != null) {
            val extraUrl = intent.getStringExtra(EXTRA_URL)
            if (extraUrl != null) {
                ImageLoader.loadImage(
                    this,
                    findViewById<ImageView>(R.id.image_large_icon),
                    extraUrl
                )
            }
        }

        // Tapping the image logs the click with Tracker and closes the screen.
        findViewById<ImageView>(R.id.image_large_icon).setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
    }


    /**
     * Makes the status bar transparent only; unlike the help page, light mode is not cleared.
     */
    override fun setStatusBar() {
        StatusBarUtil2.setTransparentStatusBar(this)
    }


    /**
     * Only writes a log entry; no component is built or injected here.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        Logger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.qj_activity_feedback_image_large
    }

    override fun getBindingView(savedInstanceState: Bundle?): View {
        return ActivityViewBinder.createBindingView( this, savedInstanceState)
    }
}
