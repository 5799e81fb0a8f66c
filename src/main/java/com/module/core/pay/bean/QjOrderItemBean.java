/*
 * List row that wraps one QjOrderBean so that an order can sit in a CommItemBean list.
 */
package com.module.core.pay.bean;

import com.comm.common_res.entity.CommItemBean;

/**
 * 订单列表项
 */
public class QjOrderItemBean extends CommItemBean {
    public QjOrderBean orderBean;
}
