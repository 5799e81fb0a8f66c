/*
 * Shows the splash screen. It scales the default splash image to the screen width, then on a
 * coroutine waits for a full-screen interaction dialog result. Depending on that result it either
 * jumps straight to the main screen or requests a splash ad. The dialog result is kept in
 * loadZyyAdPojo so the ad callbacks can dismiss the same dialog. mainRunnable is posted on
 * mHandler with the ad timeout and mAdCloseRunnable on QjMainApp, and the ad callbacks cancel
 * these before each jump.
 */
package com.caldara.main.modules.flash

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.base.QjStatistic
import com.pelnovo.tianqi.R
import com.caldara.main.app.QjMainApp
import com.caldara.main.databinding.QjActivityFlashBinding
import kotlinx.coroutines.launch
import unnamed.AdListener2
import unnamed.AdManager
import unnamed.AppConfig2
import unnamed.AppDispatchers
import unnamed.DensityUtils
import unnamed.DispatcherProvider
import unnamed.FullInteractionAdHelper
import unnamed.Logger
import unnamed.StringDecoder

/**
 * 闪屏页
 */
@Route(path = "/main/FlashActivity")
class QjFlashActivity : QjAbsBaseActivity<QjActivityFlashBinding>() {

    /**
     * Written by the coroutine in loadAd and null until awaitDialog returns, so an ad exposure
     * before then dismisses nothing because of the safe call.
     */
    var loadZyyAdPojo: FullInteractionAdHelper.DialogResult? = null

    override fun isRequestPartConfig(): Boolean {
        return true
    }

    override fun isMaster(): Boolean {
        return false
    }

    override fun requestSplashImage() {
        super.requestSplashImage()
        val flashBgView = binding.ivDefaultSplash
        val layoutParams = flashBgView.layoutParams
        layoutParams.width = DensityUtils.screenWidth(this)
        // Keeps a 375:557 width-to-height ratio, so a 1080 px wide screen gives 557 * 1080 / 375 =
        // 1604 px (integer division drops the .16). Multiplying before dividing keeps that
        // precision.
        layoutParams.height = 557 * layoutParams.width / 375

        flashBgView.layoutParams = layoutParams
    }

    override fun loadAd() {
        // launch returns at once, so loadAd does not wait; awaitDialog suspends only this
        // coroutine until the dialog result is ready.
        AppDispatchers.appScope.launch(DispatcherProvider.defaultDispatcher()) {
            val loadZyyAdPojo: FullInteractionAdHelper.DialogResult =
                FullInteractionAdHelper.awaitDialog(
                    this@QjFlashActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            // Copies the local result into the field that onAdExposed reads.
            this@QjFlashActivity.loadZyyAdPojo = loadZyyAdPojo
            // A successful dialog with AppConfig2.isAstanDisabled set skips the splash ad
            // entirely, so no timeout is ever posted on that path.
            if (loadZyyAdPojo.success && AppConfig2.isAstanDisabled) {
                startMainActivityByAd()
                return@launch
            }

            val localAd = AdManager.getInstance().isReady(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The dialog is tied to this activity's ON_PAUSE only when AdManager reports the
            // position not ready; otherwise it is dismissed in onAdExposed.
            if (!localAd) {
                lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    fun onPause() {
                        loadZyyAdPojo.dialog?.dismiss() // 清除弹窗
                    }
                })
            }
            loadRichAd()
        }
    }

    private fun loadRichAd() {
        // 富媒体广告
        Logger.e(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val timeout = AdManager.getInstance().getTimeout(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Logger.d(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeout
        )
        // The timeout is posted before the request. onAdSuccess, onAdError and onAdExposed all
        // remove it, so it runs only if none of them arrives within the timeout.
        mHandler.postDelayedTask(mainRunnable, timeout)
        // Each setter is called through a safe call, so a null return anywhere in the chain leaves
        // params1 null when it is passed to requestAd.
        val params1 = OsAdRequestParams().setActivity(this)
            ?.setDoubleSplash(true)
            ?.setAdContainer(binding.flAdsLayout)
            ?.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?.setAdPosition2(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        AdManager.getInstance().requestAd(params1, object : AdListener2 {

            override fun onAdSuccess(ad: OsAdCommModel<*>?) {
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                mHandler.removeCallbacks(mainRunnable) // 请求成功后清除消息
                // A null ad or a missing container leads straight to the main screen. Otherwise
                // mAdCloseRunnable is queued 5000 ms later on the app-level handler.
                if (ad != null) {
                    if (binding.flAdsLayout == null) {
                        startMainActivityByAd()

                        return
                    }
                } else {
                    startMainActivityByAd()

                    return
                }
                QjMainApp.postDelayed(mAdCloseRunnable, 5000L)
            }

            override fun onAdError(ad: OsAdCommModel<*>?, code: Int, error: String?) {
                if (ad != null) {
                    Logger.e(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$code${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$error${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$ad"
                    )
                }
                // Both pending runnables are cancelled before the jump so that neither fires after
                // navigation; the error log above is written only when an ad object came back.
                mHandler.removeCallbacks(mainRunnable)
                QjMainApp.removeCallbacks(mAdCloseRunnable)
                startMainActivityByAd()
            }

            override fun onAdExposed(ad: OsAdCommModel<*>?) {
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Exposure cancels the timeout and the 5 s close runnable, so the visible ad stays
                // until onAdClose. The dialog is dismissed here because the ad now covers the
                // screen.
                mHandler.removeCallbacks(mainRunnable)

                QjMainApp.removeCallbacks(mAdCloseRunnable)
                loadZyyAdPojo?.dialog?.dismiss() // 清除弹窗
            }


            override fun onAdClicked(ad: OsAdCommModel<*>?) {
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onAdClose(ad: OsAdCommModel<*>?) {
                Logger.i(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                QjMainApp.removeCallbacks(mAdCloseRunnable)
                // canJump is set before startMainActivityByAd runs, so that call sees the flag as
                // true.
                canJump = true
                startMainActivityByAd()
            }
        })
    }

    override fun startNextMasterActivity() {
        startActivity(Intent(this, QjMasterActivity::class.java))
        overridePendingTransition(R.anim.qj_enter_exit_anim_no, R.anim.qj_enter_exit_anim_no) // 去除跳转动画
        finish() // 跳转后关闭本页面
    }

    override fun resume() {
        // resume and pause record page start and end under the same decoded page name.
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun pause() {
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun destroy() {
        binding.splashContainer?.removeAllViews()
        binding.flSloganLayout?.removeAllViews()
        // A null token clears every pending callback and message on mHandler, mainRunnable
        // included; mAdCloseRunnable sits on QjMainApp and is not removed here.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun currentPageId(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun isFlashHot(): Boolean {
        return false
    }
}
