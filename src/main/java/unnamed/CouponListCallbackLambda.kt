/*
 * Forwards the given coupon list, which may be null, unchanged to the callback.
 */
package unnamed

import com.service.user.bean.QjCouponBean

suspend fun CouponListCallbackLambda(callback: CouponCallback, coupons: List<QjCouponBean>?) {
                callback.onResult(coupons)
            }
