/*
 * Loading dialog that sits in the center of the screen, sizes itself to its content and plays a
 * looping Lottie animation while it is visible. onCreate sets up the window, inflates the layout
 * and creates the animation controller. show starts playback and dismiss stops it. The ?. calls
 * skip if the controller was never created.
 */
package com.component.modifycity.dialog

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.airbnb.lottie.LottieAnimationView
import com.pelnovo.tianqi.R
import unnamed.LottieController
import unnamed.StringDecoder

class QjRequestDataLoadingDialog(context: Context) : AlertDialog(context, R.style.DialogTheme) {

    private val TAG = QjRequestDataLoadingDialog::class.java.simpleName

    private var mLottieHelper: LottieController? = null

    private fun initView() {

    }

    override fun dismiss() {
        super.dismiss()
        mLottieHelper?.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window!!
        // With no decor padding, the layout's own bounds decide the dialog's size.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        setContentView(R.layout.qj_request_data_loading_dialog)

        val lottieIntro = findViewById<View>(R.id.view_lottie) as LottieAnimationView
        lottieIntro.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The animation loops until dismiss stops the controller.
        lottieIntro.repeatCount = ValueAnimator.INFINITE
        mLottieHelper = LottieController(lottieIntro)

        // Outside taps are ignored, but the back key still cancels the dialog. Cancel goes through
        // dismiss, so the animation stops.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        initView()
    }

    override fun show() {
        // The first super.show() runs onCreate, so the controller already exists when start is
        // called.
        super.show()
        mLottieHelper?.start(context, null, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
