package unnamed

suspend fun unnamed.CouponCallbackNullLambda(callback: CouponCallback) {
                callback.onCouponList(null)
            }
