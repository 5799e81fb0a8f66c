/*
 * Implements the share service contract behind an ARouter route and connects callers to the Umeng
 * SDK and the app's share screens. preInitUmeng wraps Umeng's preInit, which Umeng expects before
 * the full setup that initShare does. initShare configures the SDK and the WeChat and QQ
 * credentials in one chained call. Share requests pass a fast-click guard before reaching the
 * lazily created ShareHelper. Pause, resume and activity results go straight to Umeng analytics
 * and UMShareAPI.
 */
package com.jalriria.component.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalriria.component.share.activity.QjShareActivity
import com.zalrilor.share.entity.QjShareEntity
import com.zalrilor.share.service.QjShareServerDelegate
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.UMShareAPI
import unnamed.ClickGuard
import unnamed.SdkInitializer
import unnamed.ServiceLocator
import unnamed.ShareHelper
import unnamed.ShareParams
import unnamed.ShareRequest
import unnamed.StringDecoder

/**
 * This path is how ARouter finds this class when other code looks up QjShareServerDelegate, as the
 * preview screen does.
 */
@Route(path = "/shareServer/share")
class QjShareServerDelegateImp : QjShareServerDelegate {

    val shareManager by lazy { ShareHelper() }

    init {
        // Injection runs in the constructor, so injected members are ready before any interface
        // method is called.
        ServiceLocator.getInstance().inject(this)
    }

    override fun initShare(shareInitParamModel: ShareParams) {
        // Debug mode is set before init so it covers the initialization that follows. Each ?. ends
        // the chain quietly if getInstance returns null.
        SdkInitializer.getInstance()?.setDebugMode(shareInitParamModel.isDebug())
        SdkInitializer.getInstance()?.init(shareInitParamModel.getContext(), shareInitParamModel.getAppKey(), shareInitParamModel.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, shareInitParamModel.getPushSecret())
            ?.setWeixin(shareInitParamModel.getWeixinAppId(), shareInitParamModel.getWeixinSecret(), shareInitParamModel.getWeixinFileProvider())
            ?.setQqZone(shareInitParamModel.getQqAppId(), shareInitParamModel.getQqAppKey())
            ?.setQqFileProvider(shareInitParamModel.getQqFileProvider()!!)
    }

    override fun recordPause(context: Context?) {
        MobclickAgent.onPause(context)
    }

    override fun recordResume(context: Context?) {
        MobclickAgent.onResume(context)
    }

    override fun startShareActivity(context: Context, entity: QjShareEntity?) {
        val intent = Intent(context, QjShareActivity::class.java)
        if (entity != null) {
            val bundle = Bundle()
            // The entity goes in under a decoded key, and QjShareActivity must read it with the
            // same key. A null entity starts the activity with no extras.
            bundle.putParcelable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entity)
            intent.putExtras(bundle)
        }
        context.startActivity(intent)
    }

    override fun init(context: Context?) {

    }

    override fun share(shareParamModel: ShareRequest?) {
        // A rapid repeat tap returns here without calling ShareHelper, so only the first tap
        // starts a share and the listener hears nothing about the dropped one.
        if (ClickGuard.isFastClick()) return
        shareManager.share(shareParamModel)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Umeng needs this forwarded result to report outcomes from the third-party share apps to
        // its callbacks.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    override fun preInitUmeng(context: Context?, umengAppKey: String, channel: String) {
        UMConfigure.preInit(context, umengAppKey, channel)
    }

}
