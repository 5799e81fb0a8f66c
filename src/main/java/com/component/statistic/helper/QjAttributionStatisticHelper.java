/*
 * Reports attribution request bodies, failures, report status and SDK initialisation as custom
 * events. Each method builds a fresh HashMap keyed by decoded strings and passes it, with a
 * decoded event key, to QjStatistic.onCustom. No state is kept between calls.
 */
package com.component.statistic.helper;

import com.component.statistic.base.QjStatistic;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * 归因
 */
public class QjAttributionStatisticHelper {
    /**
     * 处理请求
     *
     * @param reqBody  请求
     * @param respBody 返回
     */
    public static void disposeRequest(String reqBody, String respBody) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // Request and response bodies go in as given, so the event carries the full text of each.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqBody);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), respBody);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * 归因上报失败
     *
     * @param reqBody    请求
     * @param failCounts 失败次数
     * @param respBody   返回
     */
    public static void guiyinFail(String reqBody, int failCounts, String respBody) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqBody);
        // failCounts is autoboxed to Integer, so the map value stays numeric rather than being
        // turned into a string.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), failCounts);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), respBody);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * 归因上报
     *
     * @param status 状态
     * @param coolTime 间隔时间
     */
    public static void guiyinReport(String status, long coolTime) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        // coolTime is autoboxed to Long and keeps its numeric type in the event map.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), coolTime);
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }

    /**
     * 初始化Hs SDK上报
     */
    public static void initHsSdk() {
        // The map stays empty, so this event carries only its event key.
        final HashMap<String, Object> map = new HashMap<String, Object>();
        QjStatistic.Companion.onCustom(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
    }
}
