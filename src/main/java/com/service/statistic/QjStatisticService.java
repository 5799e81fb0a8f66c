/*
 * ARouter provider contract that exposes three statistic values, each returned as a String.
 */
package com.service.statistic;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 统计模块：设备 id、激活类型与启动次数，随请求参数上报。 */
public interface QjStatisticService extends IProvider {

    String getBddid();

    String getActivationType();

    String getStartTimes();
}
