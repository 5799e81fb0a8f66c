package unnamed

suspend fun RequestErrorCoroutine(s:String, callback: FinishCallback?){
    try {
        cb.a {
            requestWithError(s, callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Report the failure on the main dispatcher
        n6.c(rd.c()){
            callback?.onFinish(false)
        }
    }
}

private fun requestWithError(s:String,callback: FinishCallback?){
    Logger.logError(StringDecoder.decode( byteArrayOf(), byteArrayOf()), StringDecoder.decode( byteArrayOf(), byteArrayOf())+s)
}
