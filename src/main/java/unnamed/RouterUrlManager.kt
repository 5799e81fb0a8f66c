package unnamed

/** 以路由路径查找的服务的路径 */
object RouterUrlManager {

    /** 新语音服务（QjVoiceNewServiceImpl 的路由） */
    @JvmStatic
    fun getVoiceNewService(): String = "/voicenew/server"
}
