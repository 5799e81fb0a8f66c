/*
 * Hot-start splash screen that first waits for a full-screen dialog ad, then requests a double
 * splash ad into flAdsLayout and moves on when that ad closes, fails or times out. Control runs
 * from loadAd to loadRichAd to the ad listener callbacks, which either call startMainActivityByAd
 * or leave a pending runnable to run. The shared timers are mainRunnable on mHandler, the
 * load-timeout fallback, and mAdCloseRunnable on QjMainApp, armed for 5000 ms after a load. Each
 * callback cancels the timers that no longer apply. Separately, requestSplashImage sizes the
 * default splash image and swaps in a remote one when the splash config returns a URL.
 */
package com.caldara.main.modules.flash

import android.content.Intent
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.comm.ads.lib.bean.OsAdCommModel
import com.comm.ads.lib.bean.OsAdRequestParams
import com.component.statistic.base.QjStatistic
import com.pelnovo.tianqi.R
import com.caldara.main.app.QjMainApp
import com.caldara.main.databinding.QjActivityFlashBinding
import com.caldara.main.modules.flash.entitys.QjSplashEntity

import kotlinx.coroutines.launch
import unnamed.AdListener2
import unnamed.AdManager
import unnamed.AppConfig2
import unnamed.AppDispatchers
import unnamed.AppScope
import unnamed.ConfigManager
import unnamed.DensityUtils
import unnamed.FullInteractionAdHelper
import unnamed.Logger
import unnamed.SplashCallback
import unnamed.StringDecoder

@Route(path = "/main/FlashHotActivity")
class QjFlashHotActivity : QjAbsBaseActivity<QjActivityFlashBinding>() {

    /**
     * Set by loadAd once the dialog await finishes, and read by onAdExposed to close that same
     * dialog; null until then.
     */
    var loadZyyAdPojo: FullInteractionAdHelper.DialogResult? = null
    override fun currentPageId(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun isMaster(): Boolean {
        return false
    }

    override fun isFlashHot(): Boolean {
        return true
    }

    override fun isRequestPartConfig(): Boolean {
        return true
    }

    override fun loadAd() {
        // Runs on the main dispatcher because the result is used to add a lifecycle observer and
        // touch views, and the rich ad is requested only after the dialog step finishes.
        AppScope.launch(AppDispatchers.main) {
            val result = FullInteractionAdHelper.awaitDialog(
                this@QjFlashHotActivity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Stored before any branch so the listener in loadRichAd can reach the same dialog
            // later.
            loadZyyAdPojo = result
            // Both conditions must hold to skip the rich ad entirely; a failed dialog or an unset
            // flag falls through to the observer check and loadRichAd.
            if (result.success && AppConfig2.isAstanDisabled()) {
                startMainActivityByAd()
                return@launch
            }
            // The dialog is tied to the pause event only when this ad position isn't ready;
            // otherwise closing it is left to onAdExposed.
            if (!AdManager.getInstance().isReady(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                lifecycle.addObserver(PauseDismissObserver(result))
            }
            loadRichAd()
        }
    }

    private fun loadRichAd() {
        Logger.log.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val timeout = AdManager.getInstance().getTimeout(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Logger.log.verbose(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeout
        )
        // Arms the timeout fallback. onAdSuccess, onAdExposed and onAdError remove it, so if none
        // of them arrives within the timeout, mHandler runs mainRunnable instead.
        mHandler.postDelayed(mainRunnable, timeout)
        // Requests a double splash drawn into flAdsLayout with two ad positions; every outcome
        // comes back through the listener below.
        AdManager.getInstance().requestAd(
            OsAdRequestParams()
                .setActivity(this@QjFlashHotActivity)
                ?.setDoubleSplash(true)
                ?.setAdContainer(binding.flAdsLayout)
                ?.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ?.setAdPosition2(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
            object : AdListener2 {
                override fun onAdSuccess(osAdCommModel: OsAdCommModel<*>?) {
                    Logger.log.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    mHandler.removeCallbacks(mainRunnable)
                    // A loaded model starts the 5000 ms mAdCloseRunnable, which exposure, error or
                    // close later cancel; a null model moves on at once.
                    if (osAdCommModel != null) {
                        if (binding.flAdsLayout == null) {
                            startMainActivityByAd()
                            return
                        }
                        QjMainApp.postDelayed(mAdCloseRunnable, 5000)
                    } else {
                        startMainActivityByAd()
                    }
                }

                override fun onAdExposed(osAdCommModel: OsAdCommModel<*>?) {
                    Logger.log.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    // Once the ad shows, neither the timeout nor the close timer may fire. The
                    // dialog from loadAd is closed while the ad is on screen.
                    mHandler.removeCallbacks(mainRunnable)
                    QjMainApp.removeCallbacks(mAdCloseRunnable)
                    val pojo: FullInteractionAdHelper.DialogResult? = loadZyyAdPojo
                    if (pojo != null) {
                        val dialog = pojo.dialog
                        dialog?.dismiss()
                    }
                }

                override fun onAdError(
                    osAdCommModel: OsAdCommModel<*>?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    // Only the log needs the model; the timer cancellation and the jump happen for
                    // every error.
                    if (osAdCommModel != null) {
                        Logger.log.info(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + osAdCommModel
                        )
                    }
                    mHandler.removeCallbacks(mainRunnable)
                    QjMainApp.removeCallbacks(mAdCloseRunnable)
                    startMainActivityByAd()
                }

                override fun onAdClicked(osAdCommModel: OsAdCommModel<*>?) {
                    Logger.log.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onAdClose(osAdCommModel: OsAdCommModel<*>?) {
                    Logger.log.debug(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    QjMainApp.removeCallbacks(mAdCloseRunnable)
                    // canJump is set only here, after the user closes the ad, and before the jump
                    // call that follows.
                    canJump = true
                    startMainActivityByAd()
                }
            })
    }

    override fun destroy() {
        binding.splashContainer?.removeAllViews()
        binding.flSloganLayout?.removeAllViews()
        // Passing null drops every pending callback and message on mHandler, including
        // mainRunnable, so its fallback cannot run after destruction.
        mHandler?.removeCallbacksAndMessages(null)
    }

    override fun pause() {
        // Paired with resume so each visible stretch of the page is reported as a start and end
        // event.
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun resume() {
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun requestSplashImage() {
        super.requestSplashImage()

        // default splash image spans the screen width at a 375:557 aspect ratio
        val layoutParams = binding.ivDefaultSplash.layoutParams
        val screenWidth = DensityUtils.getScreenWidth(this)
        layoutParams.width = screenWidth
        // Integer division truncates: a 1080 px wide screen gives 1080 * 557 / 375 = 1604 px.
        layoutParams.height = screenWidth * 557 / 375
        binding.ivDefaultSplash.layoutParams = layoutParams

        // onSplashFinished does nothing here. onSplashLoaded replaces the default image only when
        // imageUrl is non-empty.
        ConfigManager.getInstance().requestSplash(this, object : SplashCallback {
            override fun onSplashFinished() {
            }

            override fun onSplashLoaded(newSplash: QjSplashEntity) {

                Logger.log.info(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + newSplash
                )
                if (!TextUtils.isEmpty(newSplash.imageUrl)) {
                    try {
                        // Glide caches all data, crossfades the image in and shows
                        // qj_splash_default_bg on error. SplashImageListener reveals ivSplashBg
                        // once the image is ready. Exceptions thrown while building the request
                        // are printed and not rethrown.
                        Glide.with(this@QjFlashHotActivity)
                            .load(newSplash.imageUrl)
                            .listener(SplashImageListener(this@QjFlashHotActivity))
                            .transition(DrawableTransitionOptions().crossFade())
                            .apply(RequestOptions().error(R.mipmap.qj_splash_default_bg))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.ivDefaultSplash)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        })
    }

    override fun startNextMasterActivity() {
        // Opens QjMasterHotActivity with no transition animation and finishes this screen, so back
        // navigation doesn't return to the splash.
        startActivity(Intent(this, QjMasterHotActivity::class.java))
        overridePendingTransition(R.anim.qj_enter_exit_anim_no, R.anim.qj_enter_exit_anim_no)
        finish()
    }
}
