/*
 * Passes null to the callback's onResult instead of a coupon list.
 */
package unnamed

suspend fun CouponCallbackNullLambda(callback: CouponCallback) {
                callback.onResult(null)
            }
