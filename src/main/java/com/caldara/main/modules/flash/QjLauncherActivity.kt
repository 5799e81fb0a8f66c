/*
 * Runs the app's launch screen. It sizes a default splash image, waits for privacy consent, then
 * plays an animation and starts the startup chain 2.5 seconds later. The chain is statistics, a
 * remote config request, user or login callbacks, ad initialization and then a hand-off to the
 * next screen. The steps run strictly in that order because each is started from the previous
 * step's callback. The delayed runnable is shared between onCreate, which posts it, and onDestroy,
 * which cancels it.
 */
package com.caldara.main.modules.flash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity
import com.component.statistic.applog.QjAppLogUtil
import com.component.statistic.helper.QjAttributionStatisticHelper
import com.component.statistic.utils.QjStatisticCacheUtil
import com.caldara.main.app.QjMainApp
import com.caldara.main.databinding.QjActivityLauncherLayoutBinding
import unnamed.AdConfigCallback
import unnamed.AdManager
import unnamed.AppConfig
import unnamed.ConfigCallback
import unnamed.ConfigManager
import unnamed.DensityUtils
import unnamed.LauncherState
import unnamed.PrivacyAgreeCallback
import unnamed.PrivacyManager
import unnamed.ReportHelper
import unnamed.StringDecoder
import unnamed.WeatherServiceFacade2

class QjLauncherActivity : BaseBusinessActivity<QjActivityLauncherLayoutBinding>() {
    private val TAG = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )
    /**
     * Kept as a field so the same instance that onCreate posts can be cancelled in onDestroy. A
     * fresh lambda at each site could not be removed.
     */
    private val flashRunnable = Runnable { startFlashActivity() }

    /**
     * Registers the user callback straight away when getBddid is non-empty, or after a 500 ms
     * delay when it is empty. In both branches a failed user callback falls back to the login
     * callback, and both paths end in requestAdConfig.
     */
    fun autoLogin() {
        if (TextUtils.isEmpty(QjAppLogUtil.getBddid())) {
            QjMainApp.postDelayed({
                WeatherServiceFacade2.addUserCallback { success: Boolean ->
                    if (!success) {
                        // loginSuccess is never checked, so requestAdConfig runs whether or not
                        // login succeeded.
                        WeatherServiceFacade2.addLoginCallback { loginSuccess: Boolean ->
                            requestAdConfig()
                        }
                    } else {
                        requestAdConfig()
                    }
                }
            }, 500)
        } else {
            WeatherServiceFacade2.addUserCallback { success: Boolean ->
                if (!success) {
                    WeatherServiceFacade2.addLoginCallback { loginSuccess: Boolean ->
                        requestAdConfig()
                    }
                } else {
                    requestAdConfig()
                }
            }
        }
    }
    override fun initView() {
        val layoutParams =
            binding.launcherDefaultSplash.layoutParams
        val screenWidth = DensityUtils.getScreenWidth(this)
        layoutParams.width = screenWidth
        // Keeps a 375:557 width-to-height ratio. Multiplying before dividing keeps integer
        // precision; for example, a width of 1080 gives 557 * 1080 / 375 = 1604.
        layoutParams.height = 557 * screenWidth / 375
        binding.launcherDefaultSplash.layoutParams = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReportHelper.recordEnd(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        ReportHelper.recordEnd(
            TAG + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // The animation and the delayed startup begin only after consent. If the dialog is never
        // agreed to, nothing is posted and the screen stays on the splash.
        if (PrivacyManager.isAgreed()) {
            initAnim()
            QjMainApp.postDelayed(flashRunnable, 2500)
        } else {
            PrivacyManager.showPrivacyDialog(this,
                object : PrivacyAgreeCallback {
                    override fun onAgreed() {
                        initAnim()
                        QjMainApp.postDelayed(flashRunnable, 2500)
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a still-pending startFlashActivity if the screen closes within the 2.5-second
        // delay, so startup never runs against a destroyed activity.
        QjMainApp.removeCallbacks(flashRunnable)
    }

    override fun preInit() {
        enalbeTranslation = false
        // requestWindowFeature inside initTheme must run before any content view is set, so this
        // call has to stay in a step that comes before the layout is attached.
        initTheme()
    }

    private fun initAnim() {
        binding.launcherLoading.visibility = View.GONE
        binding.lottieAnim.playAnimation()
    }

    private fun initTheme() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The flags let the splash draw under the navigation bar and past the window limits. Any
        // exception from setting them is only logged, so theming never blocks launch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The short-edges cutout mode lets the full-screen splash extend into notch areas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
    }

    fun requestAdConfig() {
        QjAttributionStatisticHelper.disposeRequest(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        val pid = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        // Both onFailed and onSuccess forward to startActivity, so an ad setup failure never holds
        // the user on this screen.
        AdManager.getInstance().initWithCallback(this, pid, object : AdConfigCallback {
            override fun onFailed(errorCode: Int, errorMsg: String) {
                super.onFailed(errorCode, errorMsg)
                startActivity()
            }

            override fun onSuccess() {
                super.onSuccess()
                startActivity()
            }
        })
    }

    /**
     * Picks QjFlashActivity or QjMasterActivity based on AppConfig.isAoscEnabled. It copies this
     * launch intent's extras across and finishes, so the launcher is not left on the back stack.
     */
    fun startActivity() {
        if (AppConfig.isAoscEnabled()) {
            val intent = getIntent()
            val targetIntent = Intent(this, QjFlashActivity::class.java)
            if (intent != null) {
                targetIntent.putExtras(intent)
            }
            startActivity(targetIntent)
            finish()
        } else {
            val intent = getIntent()
            val targetIntent = Intent(this, QjMasterActivity::class.java)
            if (intent != null) {
                targetIntent.putExtras(intent)
            }
            startActivity(targetIntent)
            finish()
        }
        // finish() does not stop execution, so this event is still recorded after the next
        // activity has been started.
        ReportHelper.recordEvent(
            TAG + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
    }


    fun startFlashActivity() {
        // Sets the entry source before any config or login step runs, so later code sees it
        // already in place.
        LauncherState.entrySource =
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        QjAttributionStatisticHelper.disposeRequest(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // 统计应用启动次数
        QjStatisticCacheUtil.plusStartTimes()
        ReportHelper.recordEnd(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // A throw from requestConfig still leads to autoLogin, so startup proceeds even when the
        // config request cannot be made.
        try {
            ConfigManager.getInstance().requestConfig(this, object : ConfigCallback {
                override fun onConfigSuccess() {
                    ReportHelper.recordEvent(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                    autoLogin()
                }

                // The error code is ignored; a failed config goes on to login the same way a
                // success does.
                override fun onConfigFailed(errorCode: Int) {
                    autoLogin()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            autoLogin()
        }
    }
}
