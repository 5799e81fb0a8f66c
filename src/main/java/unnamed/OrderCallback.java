package unnamed;

import com.service.user.bean.QjPayResultBean;

/**
 * Answer of an order request: the order to pay with (WeChat or Alipay), or null when no order was made.
 */
public interface OrderCallback {

    void onOrderResult(QjPayResultBean result);
}
