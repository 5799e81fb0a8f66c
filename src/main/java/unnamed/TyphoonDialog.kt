/*
 * Decides whether to show a typhoon popup once the popup request succeeds. onSuccess dismisses and
 * stops when AOT is off, when no list loads, or when every non-null typhoon's name is already in a
 * comma-joined preference string. Otherwise it appends the first unshown name, builds the dialog
 * and attaches it. TyphoonDialogClickHandler sends the dialog's buttons back to this handler's
 * dismissDialog.
 */
package unnamed

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonSingleNew

class TyphoonDialog(activity: FragmentActivity) : BaseRequestHandler(activity) {
    init {
        this.expectedCode = 200
    }

    override fun onSuccess(dialogEntity: PopupItem) {
        if (!AppConfig2.isAotEnabled()) {
            dismissDialog()
            return
        }
        TyphoonListLoader.loadTyphoon { typhoonEntity ->
            if (typhoonEntity == null) {
                dismissDialog()
                return@loadTyphoon
            }
            val typhoonShown = PreferenceHelper.getInstance().getString(StringCipher.decode(byteArrayOf(), byteArrayOf()), "")
            // Pick the first typhoon whose name has not been shown yet
            var filtered: QjTyphoonSingleNew? = null
            for (item in typhoonEntity) {
                if (item == null) {
                    continue
                }
                // The match is a case-insensitive substring test on the whole stored string. So a
                // name that is part of a stored name also counts as shown, e.g. stored "Malin"
                // skips "lin".
                if (!typhoonShown!!.contains(item.name, ignoreCase = true)) {
                    filtered = item
                    break
                }
                Log.w(StringCipher.decode(byteArrayOf(), byteArrayOf()), StringCipher.decode(byteArrayOf(), byteArrayOf()) + item.name)
            }
            if (filtered == null) {
                dismissDialog()
                return@loadTyphoon
            }
            val isEmpty = TextUtils.isEmpty(typhoonShown)
            // The name is stored before the dialog is built, so it counts as shown even when
            // createTyphoonDialog returns null. For example, stored "A" plus typhoon B gives
            // "A,B".
            val newShown = if (isEmpty) filtered.name else typhoonShown + "," + filtered.name
            PreferenceHelper.getInstance().putString(StringCipher.decode(byteArrayOf(), byteArrayOf()), newShown)

            DialogFactory.createTyphoonDialog(activity, filtered.title, TyphoonDialog.TyphoonDialogClickHandler(this@TyphoonDialog)).let {
                if (it == null) {
                    dismissDialog()
                } else {
                    attachDialog(it)
                }
            }
        }
    }

    class TyphoonDialogClickHandler(private val host: TyphoonDialog) : TyphoonDialogCallback {
        override fun onConfirm() {
            AppNavigator.openTyphoonDetail(host.activity)
            // Dismissal waits 300 ms after the detail screen is opened. Handler() posts to the
            // looper of the thread that calls onConfirm.
            Handler().postDelayed({ host.dismissDialog() }, 300)
        }

        override fun onCancel() {
            host.dismissDialog()
        }
    }
}
