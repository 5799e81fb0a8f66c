package unnamed;

import com.component.statistic.QjPageId;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

/**
 * Statistics of the goods dialog and its ads ({@link ShoppingAdDialogController}): the ad at the bottom shown,
 * the goods dialog's ad shown and clicked, with the goods' names.
 */
public class DCCutGoDialog {

    /** the ad below the goods shown */
    public static void bottomMoreAdExposure(String elementContent) {
        final QjEventBean map = new QjEventBean();
        map.pageId = QjPageId.getInstance().getPageId();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = elementContent;
        QjStatistic.Companion.onShow(map);
    }

    /** the goods dialog's ad shown */
    public static void popupDialogExposure(String commodityNames, String elementContent) {
        final QjEventBean map = new QjEventBean();
        map.pageId = QjPageId.getInstance().getPageId();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = elementContent;
        map.getEvents().put(StringDecoder.decode(new byte[]{}, new byte[]{}), commodityNames);
        QjStatistic.Companion.onShow(map);
    }

    /** the goods dialog's ad clicked */
    public static void popupDialogAdClick(String commodityNames, String elementContent) {
        final QjEventBean map = new QjEventBean();
        map.pageId = QjPageId.getInstance().getPageId();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = elementContent;
        map.getEvents().put(StringDecoder.decode(new byte[]{}, new byte[]{}), commodityNames);
        QjStatistic.Companion.onClick(map);
    }
}
