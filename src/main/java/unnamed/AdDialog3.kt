/*
 * Shows a supplied ad view full-screen in a dialog that cannot be cancelled by back press or
 * outside touch. The window feature is set in init, then onCreate inflates the layout and places
 * the ad view into its container. If no ad view was given, show dismisses the dialog at once.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.comm.ads.lib.bean.OsAdCommModel
import com.pelnovo.tianqi.R

class AdDialog3(
    activity: Activity,
    private val adContentView: View?,
    private val adModel: OsAdCommModel<*>
) :
    Dialog(activity, R.style.MyDialogTheme) {
    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var adLayout: FrameLayout? = null

    init {
        // Done in init because requestFeature must run before any content is set on the window.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
    }

    fun attachAdView() {
        adLayout = findViewById<FrameLayout>(R.id.fl_ads_layout)
        // Clearing first lets attachAdView run again without adding a second copy of the ad view.
        adLayout!!.removeAllViews()
        adContentView?.let { adLayout!!.addView(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.qj_fortyfive_dialog_home_interaction)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        attachAdView()
    }

    override fun onStart() {
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun show() {
        super.show()
        // With a null ad view the container stays empty, so the dialog closes straight after
        // opening.
        if (adContentView == null) {
            dismiss()
        }
    }

}
