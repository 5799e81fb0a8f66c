package unnamed
val com.comm.ads.lib.bean.OsAdCommModel<*>.adStyle: String? get() = null
