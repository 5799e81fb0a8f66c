package unnamed

suspend fun CheckCoroutine(callback: FinishCallback?){
    try {
        cb.a {
            FetchCoroutine(callback)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Report the failure on the main dispatcher
        n6.c(rd.c()){
            callback?.onFinish(false)
        }
    }
}
