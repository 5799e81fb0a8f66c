package com.service.umpush;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 友盟推送消息接收。 */
public interface UmPushReceiverDelegate extends IProvider {
}
