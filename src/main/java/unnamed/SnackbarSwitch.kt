package unnamed

/** 是否允许 [AppActivityManager.showSnackbar] 弹出 Snackbar */
object SnackbarSwitch {
    @JvmField
    var enabled: Boolean = true
}
