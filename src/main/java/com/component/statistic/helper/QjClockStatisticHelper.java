/*
 * Reports clock-in events: clicks as a QjEventBean sent to onClick with element and click content,
 * and successes as a one-entry map sent to onCustom.
 */
package com.component.statistic.helper;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * 打卡上报
 */
public class QjClockStatisticHelper {
    /**
     * 打卡点击上报
     */
    public static void daKaClick(String element_content,String click_content) {
        // Only eventCode, elementContent and clickContent are filled in; pageId is left as the new
        // bean has it.
        final QjEventBean map = new QjEventBean();
        map.eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        map.elementContent = element_content;
        map.clickContent = click_content;

        QjStatistic.Companion.onClick(map);
    }

    /**
     * 打卡成功
     */
    public static void daKaSuccess(String data) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // The data string is sent as one map value without being parsed.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

}
