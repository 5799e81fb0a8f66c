package unnamed

import com.service.user.bean.QjCouponBean

suspend fun unnamed.CouponListCallbackLambda(callback: CouponCallback, coupons: List<QjCouponBean>?) {
                callback.onCouponList(coupons)
            }
