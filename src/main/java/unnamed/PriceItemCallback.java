package unnamed;

import com.service.user.bean.QjPriceBean;

/**
 * Told which price item of a coupon list the user tapped.
 */
public interface PriceItemCallback {
    void onPriceSelected(QjPriceBean priceBean);
}
