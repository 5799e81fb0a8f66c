/*
 * Builds and shows four permission prompts: kept location, phone, storage and location. Each fills
 * a fresh OsDialogBean with an icon, decoded texts and color resources, then hands it to a
 * PermissionRequestHelper display method along with a private callback adapter. The phone, storage
 * and location paths first ask PermissionChecker whether the dialog is suppressed; if it is, they
 * report onCancelled to the caller and show nothing. The kept-location path has no such check.
 * Every adapter forwards button events to the caller's optional PermissionCallback2, routes grant,
 * result and lifecycle events to PermissionCallbacks, and writes the process-wide
 * PermissionFlags.isConfirmed flag that all four adapters share.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jalriria.component.regular.bean.OsDialogBean
import com.pelnovo.tianqi.R
import kotlin.jvm.internal.Ref

/**
 * Holds only a companion object, so every member is reached through the class name and no instance
 * state exists.
 */
class PermissionDialogs2 {
    companion object {

        @JvmField
        val firstKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val secondKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val thirdKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Shows the kept-location prompt through the rationale path. Unlike the other three entry
         * points, it never consults PermissionChecker, so it cannot be suppressed and never
         * reports onCancelled up front.
         */
        fun showKeepLocationDialog(
            destActivity: FragmentActivity,
            dialogCallback: PermissionCallback2?
        ) {

            // A new bean is built on every call, so nothing carries over between prompts except
            // the shared isConfirmed flag written by the adapters.
            val dialogBean = OsDialogBean()
            dialogBean.isBlur = false
            // Set to an empty array, so the bean itself names no permissions; the permission
            // string handed to the adapter is kept separately.
            dialogBean.permissions = arrayOf<String>()
            dialogBean.icon = R.mipmap.qj_icon_regular_location_keep
            dialogBean.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // permissionTips is filled only in this dialog; the other three leave it at whatever
            // OsDialogBean defaults to.
            dialogBean.permissionTips = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.titleColor = R.color.app_theme_text_first_level
            // The content uses color_permission_high here, while the phone and storage dialogs use
            // the second-level text color.
            dialogBean.contentColor = R.color.color_permission_high
            dialogBean.content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.tipsColor = R.color.app_theme_text_second_level
            dialogBean.okColor = R.color.white
            dialogBean.ok = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.cancelColor = R.color.app_theme_text_third_level
            dialogBean.cancel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // The title is read after it has been assigned, so the adapter's title box holds the
            // decoded title, not the bean's initial value.
            val title = dialogBean.title
            val permission = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The Ref.ObjectRef boxes let the adapter read bean, title and permission through
            // .element when an event fires. Whatever those boxes hold at that moment is what gets
            // logged.
            val bean = Ref.ObjectRef<OsDialogBean>().apply {
                element = dialogBean
            }
            // The rationale display is used here, while phone and storage use showSettingDialog
            // and location uses showConfirmDialog; the same bean shape feeds all three.
            PermissionRequestHelper.showRationaleDialog(
                destActivity,
                dialogBean,
                KeepLocationCallback(
                    dialogCallback, bean, Ref.ObjectRef<String>().apply { element = title },
                    Ref.ObjectRef<String>().apply { element = permission })
            )
        }

        /**
         * Shows the phone prompt through the settings path, unless PermissionChecker reports it
         * suppressed for this activity.
         */
        fun showPhoneDialog(
            destActivity: FragmentActivity,
            dialogCallback: PermissionCallback2?
        ) {

            // The dialog is skipped and reported as cancelled when the checker suppresses it
            if (PermissionChecker.getInstance().isDialogSuppressed(
                    destActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                // With a null callback the suppressed case returns with no notification at all.
                if (dialogCallback != null) {
                    dialogCallback.onCancelled()
                }
                return
            }

            val desc =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Unlike the kept-location bean, this one sets no permissionTips; its content is the
            // decoded description read just above.
            val dialogBean = OsDialogBean()
            dialogBean.isBlur = false
            dialogBean.permissions = arrayOf<String>()
            dialogBean.icon = R.mipmap.qj_icon_regular_phone
            dialogBean.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.titleColor = R.color.app_theme_text_first_level
            dialogBean.contentColor = R.color.app_theme_text_second_level
            dialogBean.content = desc

            dialogBean.okColor = R.color.white
            dialogBean.ok = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.cancelColor = R.color.app_theme_text_third_level
            dialogBean.cancel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val title = dialogBean.title
            val permission = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val bean = Ref.ObjectRef<OsDialogBean>().apply {
                element = dialogBean
            }
            // Phone and storage share showSettingDialog and differ only in icon, texts and adapter
            // class.
            PermissionRequestHelper.showSettingDialog(
                destActivity, dialogBean, PhoneCallback(
                    dialogCallback, bean, Ref.ObjectRef<String>().apply { element = title },
                    Ref.ObjectRef<String>().apply { element = permission })
            )
        }

        /**
         * Same flow as showPhoneDialog with the storage icon and texts: suppression check, bean
         * build, then showSettingDialog with a StorageCallback.
         */
        fun showStorageDialog(
            destActivity: FragmentActivity,
            dialogCallback: PermissionCallback2?
        ) {

            // When suppressed, no bean is built and the caller only receives onCancelled, if a
            // callback was given.
            if (PermissionChecker.getInstance().isDialogSuppressed(
                    destActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                if (dialogCallback != null) {
                    dialogCallback.onCancelled()
                }
                return
            }

            val desc =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val dialogBean = OsDialogBean()
            dialogBean.isBlur = false
            dialogBean.permissions = arrayOf<String>()
            dialogBean.icon = R.mipmap.qj_icon_regular_storage
            dialogBean.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.titleColor = R.color.app_theme_text_first_level
            dialogBean.contentColor = R.color.app_theme_text_second_level
            dialogBean.content = desc

            dialogBean.okColor = R.color.white
            dialogBean.ok = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.cancelColor = R.color.app_theme_text_third_level
            dialogBean.cancel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val title = dialogBean.title
            val permission = StringDecoder.decode(byteArrayOf(), byteArrayOf())


            val bean = Ref.ObjectRef<OsDialogBean>().apply {
                element = dialogBean
            }
            PermissionRequestHelper.showSettingDialog(
                destActivity,
                dialogBean,
                StorageCallback(
                    dialogCallback,
                    bean,
                    Ref.ObjectRef<String>().apply { element = title },
                    Ref.ObjectRef<String>().apply { element = permission })
            )
        }

        /**
         * Same flow as the phone and storage dialogs, but shown through showConfirmDialog with a
         * LocationCallback.
         */
        fun showLocationDialog(
            destActivity: FragmentActivity,
            dialogCallback: PermissionCallback2?
        ) {

            // The suppression check here takes its own decoded key, so each dialog type can be
            // suppressed independently.
            if (PermissionChecker.getInstance().isDialogSuppressed(
                    destActivity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                if (dialogCallback != null) {
                    dialogCallback.onCancelled()
                }
                return
            }

            val desc =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val dialogBean = OsDialogBean()
            dialogBean.isBlur = false
            dialogBean.permissions = arrayOf<String>()
            dialogBean.icon = R.mipmap.qj_icon_regular_location
            dialogBean.title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The title and content colors are swapped relative to the phone and storage dialogs:
            // here the title is second-level and the content first-level.
            dialogBean.titleColor = R.color.app_theme_text_second_level
            dialogBean.contentColor = R.color.app_theme_text_first_level
            dialogBean.content = desc

            dialogBean.okColor = R.color.white
            dialogBean.ok = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            dialogBean.cancelColor = R.color.app_theme_text_third_level
            dialogBean.cancel = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val title = dialogBean.title
            val permission = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val bean = Ref.ObjectRef<OsDialogBean>().apply {
                element = dialogBean

            }
            PermissionRequestHelper.showConfirmDialog(
                destActivity,
                dialogBean,
                LocationCallback(
                    dialogCallback, bean, Ref.ObjectRef<String>().apply { element = title },
                    Ref.ObjectRef<String>().apply { element = permission })
            )
        }

        /**
         * Called by every adapter on onConfirmed with the bean's ok label and on onDismissed with
         * its cancel label, each paired with the title captured when the dialog was built.
         */
        fun logAccepted(
            name: String,
            title: String?
        ) {
        }

        /**
         * Called by every adapter on denial, permanent denial and cancellation, with the
         * permission string from the adapter's box plus a second decoded string chosen by the
         * event.
         */
        fun logDenied(
            permission: String?,
            grant: String?
        ) {
        }

        /**
         * Adapter for the location prompt. Only callback is public; the three boxes stay private
         * and are read only when an event arrives.
         */
        private class LocationCallback(
            val callback: PermissionCallback2?,
            private val bean: Ref.ObjectRef<OsDialogBean>,
            private val title: Ref.ObjectRef<String>,
            private val permission: Ref.ObjectRef<String>
        ) : PermissionCallback2 {
            /**
             * Grants are passed to PermissionCallbacks with this adapter, not to the caller's
             * callback.
             */
            override fun onGranted(grantedList: List<String>) {
                PermissionCallbacks.onGranted(this, grantedList)
            }

            /**
             * A denial clears the confirmed flag and is logged but is not forwarded to the
             * caller's callback.
             */
            override fun onDenied(deniedList: List<String>) {
                PermissionFlags.isConfirmed = false
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onPermanentlyDenied(permanentlyDeniedList: List<String>) {
                PermissionFlags.isConfirmed = false
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            /**
             * The flag is cleared before the caller is told, so the caller's onCancelled already
             * sees isConfirmed as false.
             */
            override fun onCancelled() {
                PermissionFlags.isConfirmed = false
                callback?.onCancelled()
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onAttach() {
                PermissionCallbacks.onAttach(this)
            }

            override fun onDetach() {
                PermissionCallbacks.onDetach(this)
            }

            /**
             * The flag is set to true before forwarding, so the caller's onConfirmed can rely on
             * it. The ok label is read from the bean box at this moment.
             */
            override fun onConfirmed(`object`: View) {
                PermissionFlags.isConfirmed = true
                callback?.onConfirmed(`object`)
                logAccepted(
                    bean.element.ok,
                    title.element
                )
            }

            /**
             * Dismissal leaves isConfirmed untouched, so it keeps whatever the previous event
             * wrote, and it logs the cancel label, not the ok label.
             */
            override fun onDismissed(`object`: View) {
                callback?.onDismissed(`object`)
                logAccepted(
                    bean.element.cancel,
                    title.element
                )
            }

            /**
             * Result and lifecycle events, onAttach and onDetach, all go to PermissionCallbacks
             * with this adapter as the first argument.
             */
            override fun onResult(hasSelected: Boolean) {
                PermissionCallbacks.onResult(this, hasSelected)
            }
        }

        /**
         * Adapter for the kept-location prompt. Its event handling matches LocationCallback step
         * for step, including flag writes, forwarding and log arguments.
         */
        private class KeepLocationCallback(
            val callback: PermissionCallback2?,
            private val bean: Ref.ObjectRef<OsDialogBean>,
            private val title: Ref.ObjectRef<String>,
            private val permission: Ref.ObjectRef<String>
        ) : PermissionCallback2 {
            override fun onGranted(grantedList: List<String>) {
                PermissionCallbacks.onGranted(this, grantedList)
            }

            override fun onDenied(deniedList: List<String>) {
                PermissionFlags.isConfirmed = false
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onPermanentlyDenied(permanentlyDeniedList: List<String>) {
                PermissionFlags.isConfirmed = false
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            /**
             * As in the location adapter, the flag is cleared first, then the caller is notified,
             * then the event is logged.
             */
            override fun onCancelled() {
                PermissionFlags.isConfirmed = false
                callback?.onCancelled()
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onAttach() {
                PermissionCallbacks.onAttach(this)
            }

            override fun onDetach() {
                PermissionCallbacks.onDetach(this)
            }

            /**
             * Sets isConfirmed to true; that flag is shared with every other adapter, so the most
             * recent event from any dialog determines its value.
             */
            override fun onConfirmed(`object`: View) {
                PermissionFlags.isConfirmed = true
                callback?.onConfirmed(`object`)
                logAccepted(
                    bean.element.ok,
                    title.element
                )
            }

            override fun onDismissed(`object`: View) {
                callback?.onDismissed(`object`)
                logAccepted(
                    bean.element.cancel,
                    title.element
                )
            }

            override fun onResult(hasSelected: Boolean) {
                PermissionCallbacks.onResult(this, hasSelected)
            }
        }

        /**
         * Adapter for the phone prompt. Its vals are public, and it takes nullable Views and
         * MutableLists, which it forwards unchanged; its behaviour otherwise matches the location
         * adapters.
         */
        private class PhoneCallback(
            val callback: PermissionCallback2?,
            val bean: Ref.ObjectRef<OsDialogBean>,
            val title: Ref.ObjectRef<String>,
            val permission: Ref.ObjectRef<String>
        ) : PermissionCallback2 {
            /**
             * A null view is forwarded as is to the caller's onConfirmed.
             */
            override fun onConfirmed(view: View?) {
                PermissionFlags.isConfirmed = true
                callback?.onConfirmed(view)
                logAccepted(
                    bean.element.ok,
                    title.element
                )
            }

            /**
             * As elsewhere, a denial reaches only the flag and the log, not the caller.
             */
            override fun onDenied(deniedList: MutableList<String>) {
                PermissionFlags.isConfirmed = false

                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onPermanentlyDenied(permanentlyDeniedList: MutableList<String>) {
                PermissionFlags.isConfirmed = false
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            /**
             * The order is: clear the flag, notify the caller, then log.
             */
            override fun onCancelled() {
                PermissionFlags.isConfirmed = false
                callback?.onCancelled()
                logDenied(
                    permission.element,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }

            override fun onGranted(grantedList: MutableList<String>) {
                PermissionCallbacks.onGranted(this, grantedList)
            }

            override fun onResult(hasSelected: Boolean) {
                PermissionCallbacks.onResult(this, hasSelected)
            }

            override fun onAttach() {
                PermissionCallbacks.onAttach(this)
            }

            override fun onDetach() {
                PermissionCallbacks.onDetach(this)
            }

            /**
             * Forwards a possibly null view and logs the cancel label without changing
             * isConfirmed.
             */
            override fun onDismissed(view: View?) {
                callback?.onDismissed(view)
                logAccepted(
                    bean.element.cancel,
                    title.element
                )
            }
        }

        /**
         * Adapter for the storage prompt, with the same signatures and behaviour as PhoneCallback.
         */
        private class StorageCallback(
            val callback: PermissionCallback2?,
            val bean: Ref.ObjectRef<OsDialogBean>,
            val title: Ref.ObjectRef<String>,
            val permission: Ref.ObjectRef<String>
        ) : PermissionCallback2 {
            /**
             * Confirming sets the shared flag true before the caller hears of it.
             */
            override fun onConfirmed(view: View?) {
                PermissionFlags.isConfirmed = true
                callback?.onConfirmed(view)
                logAccepted(bean.element.ok, title.element)
            }

            override fun onDenied(deniedList: MutableList<String>) {
                PermissionFlags.isConfirmed = false
                // Permanent denial below follows the same path: flag cleared, nothing forwarded,
                // logged with its own decoded string.
                logDenied(permission.element, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onPermanentlyDenied(permanentlyDeniedList: MutableList<String>) {
                PermissionFlags.isConfirmed = false
                logDenied(permission.element, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            /**
             * Cancellation is the only negative outcome that reaches the caller's callback.
             */
            override fun onCancelled() {
                PermissionFlags.isConfirmed = false
                callback?.onCancelled()
                logDenied(permission.element, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onGranted(grantedList: MutableList<String>) {
                PermissionCallbacks.onGranted(this, grantedList)
            }

            override fun onResult(hasSelected: Boolean) {
                PermissionCallbacks.onResult(this, hasSelected)
            }

            override fun onAttach() {
                PermissionCallbacks.onAttach(this)
            }

            override fun onDetach() {
                PermissionCallbacks.onDetach(this)
            }

            /**
             * Dismissal forwards the view and logs the cancel label; the flag keeps its previous
             * value.
             */
            override fun onDismissed(view: View?) {
                callback?.onDismissed(view)
                logAccepted(bean.element.cancel, title.element)
            }
        }
    }
}
