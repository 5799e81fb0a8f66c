package unnamed;

import com.service.user.bean.QjCommodityBean;

/**
 * Answer of a commodity request: the commodity with its price levels, or null when none was found.
 */
public interface CommodityCallback {

    void onCommodityLoaded(QjCommodityBean commodity);
}
