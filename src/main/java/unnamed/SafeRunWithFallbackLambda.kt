package unnamed

suspend fun unnamed.SafeRunWithFallbackLambda(request: AdRequest) {
        try {
            cb.a { FetchRightsContinuation(request) }
        } catch (e: Exception) {
            e.printStackTrace()
            n6.c(rd.c()) {
                ClearRightsContinuation(request)
            }
        }
    }
