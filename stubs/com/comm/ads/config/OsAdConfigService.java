// Stand-in for the outside ad library's ad configuration service (com.comm.ads): a plain stand-in, not the real library.
// The stand-in knows no ad positions: each position reads as closed; see OsAdConfigServiceImpl.
package com.comm.ads.config;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import unnamed.AdConfig;
import unnamed.AdConfigCallback;

public interface OsAdConfigService extends IProvider {

    void init(Context context, String appId, AdConfigCallback callback);

    void requestAdConfig(Context context, String appId, AdConfigCallback callback);

    void preload(String appId, AdConfigCallback callback);

    /** The configuration of an ad position, or null when the position is unknown. */
    AdConfig getAdConfig(String adPosition);

    /** 0 when the position is open. */
    int getAdStatus(String adPosition);

    int getAdSwitchState(String adPosition);

    int getAdPositionState(String adPosition);

    int getConfigValue(String key);

    boolean isAdAvailable(String adPosition);

    boolean isAdEnabled(String adPosition);

    boolean isReady(String adPosition);

    void showAd(Context context, String adPosition, AdConfigCallback callback);

    void clearAdCache();

    void onResume();

    void onPause();

    void onDestroy();

    void onHotStart();

    /** Called under this name by QjCityAdEngineService.isOpen: the status of a position, 0 when open. */
    int V(String adPosition);

    /** Called under this name by QjCityAdEngineService.resetAdCloseClick. */
    void J2();

    /** Called under this name by QjCityAdEngineService.resetHeader. */
    void l4();

    /** Called under this name by QjCityAdEngineService.requestAdConfig. */
    void s3(Context context, String appId, AdConfigCallback callback);

    /** Called under this name by QjCityAdEngineService.requestYywConfig. */
    void x3(String appId, AdConfigCallback callback);

    /** Called under this name by QjCityAdEngineService.loadLocalConfig. */
    void a0(Context context, String fileName);
}
