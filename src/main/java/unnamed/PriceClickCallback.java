package unnamed;

import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPriceBean;

/**
 * Taps on a price level, or on a commodity (a phone-bill ticket) of a price list.
 */
public interface PriceClickCallback {

    void onPriceClick(QjPriceBean priceBean);

    default void onCommodityClick(QjCommodityBean commodityBean) {
    }
}
