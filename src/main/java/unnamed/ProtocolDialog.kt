/*
 * A regular dialog whose only change is supplying the protocol layout resource as its custom
 * content.
 */
package unnamed

import android.content.Context
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R

class ProtocolDialog(context: Context,dialogBean: OsDialogBean?) : OsRegularDialog(context,dialogBean) {
    override fun getCustomLayoutId(): Int {
        return R.layout.os_regular_dialog_protocol1
    }
}
