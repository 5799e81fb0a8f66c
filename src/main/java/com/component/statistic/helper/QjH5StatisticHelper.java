/*
 * Turns H5 page click and show calls into QjEventBean events. Both entry points copy pageId,
 * eventCode and eventName, then call optionParams to fill up to five more fields from a JSON
 * string, and then send the bean with onClick or onShow. Parsing errors are caught inside
 * optionParams, so the event is still sent with whatever fields were set.
 */
package com.component.statistic.helper;

import android.text.TextUtils;

import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.StringDecoder;
import unnamed.TextTransformer;

/**
 * H5上报
 */
public class QjH5StatisticHelper {
    public static void onPageClick(String pageId, String eventCode, String eventName, String data) {
        final QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = pageId;
        eventBean.eventCode = eventCode;
        eventBean.eventName = eventName;
        // Must run before onClick, because the bean is sent as soon as that call is made.
        optionParams(data, eventBean);
        QjStatistic.Companion.onClick(eventBean);
    }

    public static void onPageShow(String pageId, String eventCode, String eventName, String data) {
        final QjEventBean eventBean = new QjEventBean();
        eventBean.pageId = pageId;
        eventBean.eventCode = eventCode;
        eventBean.eventName = eventName;
        optionParams(data, eventBean);
        QjStatistic.Companion.onShow(eventBean);
    }

    /**
     * Null data skips everything. Otherwise data first passes through TextTransformer.transform,
     * and an empty result skips parsing, leaving the five optional fields as the new bean has
     * them.
     */
    private static void optionParams(String data, QjEventBean bean) {
        if (data != null) {
            try {
                data = TextTransformer.transform(data);
                if (!TextUtils.isEmpty(data)) {
                    // getAsJsonObject throws when the text is not a JSON object. getAsString
                    // throws when a present key holds a nested object or array. Fields assigned
                    // before such a failure keep their values: if the third key holds an object,
                    // goodName and elementContent are set, while clickContent and the fields after
                    // it are not.
                    JsonObject obj = new JsonParser().parse(data).getAsJsonObject();
                    // A missing key sets the field to "" rather than leaving it untouched.
                    bean.goodName = obj.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? obj.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
                    bean.elementContent = obj.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? obj.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
                    bean.clickContent = obj.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? obj.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
                    bean.is0Yuan = obj.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? obj.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
                    bean.isPrayPay = obj.has(StringDecoder.decode(new byte[]{}, new byte[]{})) ? obj.get(StringDecoder.decode(new byte[]{}, new byte[]{})).getAsString() : "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
