package unnamed;

import com.service.user.bean.QjCouponBean;

import java.util.List;

/**
 * Answer of a coupon-list request: the user's usable coupons, or null when there are none or the request failed.
 */
public interface CouponCallback {

    void onResult(List<QjCouponBean> coupons);
}
