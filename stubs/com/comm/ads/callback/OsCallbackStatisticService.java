// Stand-in for the outside ad library's statistic callback interface (com.comm.ads): a plain stand-in, not the real
// library. The app implements it (QjCallbackStatisticServiceImpl) to receive ad events.
package com.comm.ads.callback;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.ads.callback.bean.OsAdStatisticBean;

import java.util.Map;

public interface OsCallbackStatisticService extends IProvider {

    void onAdEvent(String eventCode, Map<Object, Object> extra);

    void onAdRequest(OsAdStatisticBean bean);

    void onAdSuccess(OsAdStatisticBean bean);

    void onAdExposed(OsAdStatisticBean bean);

    void onAdError(OsAdStatisticBean bean, int errorCode, String errorMsg);

    void onAdClicked(OsAdStatisticBean bean);

    void onAdClose(OsAdStatisticBean bean);
}
