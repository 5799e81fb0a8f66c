/*
 * Plays two view animations loaded from resources, each overriding the resource's duration to 500
 * ms, easing with accelerate-decelerate and holding the final frame afterward.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import com.pelnovo.tianqi.R
import kotlin.jvm.JvmStatic

class DialogAnimHelper{
    companion object {
        /**
         * Exposed as a static method to Java; playButtonScaleAnim has no such annotation and is
         * reached through Companion.
         */
        @JvmStatic
        public fun playEnterAnim(act: Activity,viewLayout:View?) {
            // A null layout makes the call a no-op.
            if (viewLayout == null) {
                return
            }
            val anim =
                AnimationUtils.loadAnimation(act,
                    R.anim.os_dialog_enter_scale_anim
                )
            anim.duration = 500
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.fillAfter = true
            viewLayout.startAnimation(anim)
        }

        public fun playButtonScaleAnim(view: View, context: Context) {
            // Cancels any running animation so repeated taps restart the scale from the start.
            view.clearAnimation()
            val anim =
                AnimationUtils.loadAnimation(context, R.anim.os_btn_scale_anim)
            anim.duration = 500
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.fillAfter = true
            view.startAnimation(anim)
        }
    }



}
