package com.service.ranking;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 排行模块回调主模块。 */
public interface QjRankingCallbackService extends IProvider {
}
