package unnamed

suspend fun SafeRunWithFallbackLambda(request: AdRequest) {
        try {
            cb.a { VipRightsSync.fetchRights(request) }
        } catch (e: Exception) {
            e.printStackTrace()
            n6.c(rd.c()) {
                VipRightsSync.clearLocalRights(request)
            }
        }
    }
