/*
 * Fills a regular dialog from an OsDialogBean and wires its buttons and privacy links to the
 * superclass's callback. Construction runs bindDialogData and then bindListeners, so colors, text
 * and the top image size are set before the click handlers are attached.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

open class OsRegularDialog(context: Context, dialogBean: OsDialogBean?) : RegularDialog2(context, dialogBean) {

    init {
        bindDialogData(context, dialogBean)
        bindListeners()
    }

    fun bindDialogData(context: Context, dialogBean: OsDialogBean?) {
        // A zero color or background keeps the layout's default, and a null bean skips all of this
        // styling and text.
        dialogBean?.apply {
            if (okColor != 0) {
                setViewTextColor(R.id.tv_regular_positive, okColor)
            }
            if (cancelColor != 0) {
                setViewTextColor(R.id.tv_regular_negative, cancelColor)
            }
            if (titleColor != 0) {
                setViewTextColor(R.id.tv_regular_title, titleColor)
            }
            if (contentColor != 0) {
                setViewTextColor(R.id.tv_regular_describe, contentColor)
            }
            if (smallBackground != 0) {
                setViewBackground(R.id.llyt_regular_container, smallBackground)
            }
            if (bigBackground != 0) {
                setViewBackground(R.id.llyt_regular_rootview, bigBackground)
            }

            val appName = AppConfig.getInstance().appName
            val channel = AppConfig.getInstance().channel
            val versionName = AppConfig.getInstance().version

            // title and content must be non-null format strings: title takes the app name, and
            // content takes the app name, channel, version and app name again.
            setViewText(R.id.tv_regular_title, String.format(title!!, appName))
            setViewText(R.id.tv_regular_describe, String.format(content!!, appName, channel, versionName, appName))
            setViewText(R.id.tv_regular_positive, ok)
            setViewText(R.id.tv_regular_negative, cancel)
        }

        // Runs even with a null bean, so the positive button always gets the default background.
        ButtonDrawables.applyDefaultBackground(findViewById(R.id.tv_regular_positive))

        val img_top: ImageView = findViewById(R.id.img_top)
        val lp = img_top.layoutParams as ViewGroup.MarginLayoutParams

        // Top image height is 222/295 of the screen height minus 76dp: on a 1920px screen where
        // 76dp is 228px, that gives 1692*222/295, about 1273px.
        val height = (DensityUtils.getScreenHeight(context) - DensityUtils.dpToPx(context, 76.0f)) * 222 / 295

        lp.height = height

        img_top.layoutParams = lp
    }

    fun bindListeners() {
        // Clicks reach callback only when it is set; the log line runs either way.
        setViewClickListener(R.id.tv_regular_positive, object : RegularDialog2.OnViewClickListener {
            override fun onClick(view: View) {
                callback?.onPositiveClick(view)
                Log.w("", "click ok")
            }
        })
        setViewClickListener(R.id.tv_regular_negative, object : RegularDialog2.OnViewClickListener {
            override fun onClick(view: View) {
                callback?.onNegativeClick(view)
                Log.w("", "click cancel")
            }
        })
        // Taps on the protocol or policy parts of the description text are forwarded to callback.
        PrivacyTextHelper.setPrivacyClick(findViewById(R.id.tv_regular_describe), object : OnPrivacyClickListener {
            override fun onProtocolClick() {
                callback?.onProtocolClick()
            }

            override fun onPolicyClick() {
                callback?.onPolicyClick()
            }
        })
    }
}
