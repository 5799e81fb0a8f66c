package unnamed;

import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjPayEvent;

/**
 * The page behind a phone-bill ticket pay view: the view was closed, its pay went through (with the price and
 * ticket paid for), and the result of each pay, paid or not.
 */
public interface TicketPayCallback {

    void onClose();

    void onPaySuccess(QjPriceBean priceBean, QjCommodityBean commodityBean);

    default void onPayResult(QjPayEvent event, QjPriceBean priceBean, QjPayExtraBean payExtraBean) {
    }
}
