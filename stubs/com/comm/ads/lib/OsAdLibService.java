// Stand-in for the outside ad library's ad service (com.comm.ads): a plain stand-in, not the real library.
// Every request answers that there is no ad; see OsAdLibServiceImpl.
package com.comm.ads.lib;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.ads.lib.bean.OsInitParamModel;

import unnamed.AdListener;
import unnamed.AdListener2;

public interface OsAdLibService extends IProvider {

    void init(OsInitParamModel initParamModel);

    void loadAd(OsAdRequestParams requestParams, AdListener2 listener);

    void loadAd(OsAdRequestParams requestParams, AdListener listener);

    void requestAd(OsAdRequestParams requestParams, AdListener2 listener);

    void requestAd(OsAdRequestParams requestParams, AdListener listener);

    /** Called under this name by QjCityAdEngineService, QjCityRequestAdHelper, QjAnglingSiteActivity, CommItemAdHolder: loads an ad. */
    void L1(OsAdRequestParams requestParams, AdListener2 listener);

    void L1(OsAdRequestParams requestParams, AdListener listener);

    void preloadAd(OsAdRequestParams requestParams);

    void setPersonalized(boolean personalized);

    void setDebug(boolean debug);

    void setListener(AdListener listener);

    /** Called under this name by QjCityAdEngineService.setBdAdConfig: switches the Baidu ad source on or off. */
    void g3(boolean open);
}
