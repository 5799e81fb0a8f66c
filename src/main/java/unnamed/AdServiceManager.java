/*
 * Gives shared access to the ad library and ad config services. The single eager INSTANCE looks up
 * each implementation from ServiceLocator on first use and caches it in a public field. The
 * remaining methods hand status, enablement, ad requests and cache clearing on to those services.
 */
package unnamed;

import com.comm.ads.config.OsAdConfigService;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdRequestParams;

/** 广告服务管理类 */
public class AdServiceManager {
  public static final String configKey = StringDecoder.decode(new byte[] {},
      new byte[] {});

  /**
   * Created at class load; the implicit public constructor still allows other instances, each with
   * its own cached services.
   */
  public static final AdServiceManager INSTANCE = new AdServiceManager();

  /** 广告服务接口的实现类 */
  public OsAdLibService adLibService = null;

  /** 广告配置服务接口的实现类 */
  public OsAdConfigService adConfigService = null;

  public static AdServiceManager getInstance() {
    return INSTANCE;
  }

  /** 获取广告配置服务接口的实现类 */
  public final OsAdConfigService getConfigService() {
    // The lookup runs only while the field is null, so a null result is retried on the next call
    // and a found one is reused.
    if (adConfigService == null) {
      adConfigService = ServiceLocator.getInstance().getService(OsAdConfigService.class);
    }
    return adConfigService;
  }

  /** 获取广告服务接口的实现类 */
  public final OsAdLibService getLibService() {
    if (adLibService == null) {
      adLibService = ServiceLocator.getInstance().getService(OsAdLibService.class);
    }
    return adLibService;
  }

  /** 获取单个广告的配置状态，无配置时返回0 */
  public int getAdStatus(String type) {
    AdConfig se = getConfigService().getAdConfig(type);
    if (se != null) {
      return se.getStatus();
    }
    return 0;
  }

  public boolean isAdEnabled(String adId) {
    return getConfigService().isAdEnabled(adId);
  }

  /** 请求广告数据，广告服务不可用时不请求 */
  public void requestAd(OsAdRequestParams request, AdListener adLoadViewListener) {
    // When no OsAdLibService is registered, the request is dropped and this method never calls the
    // listener.
    if (getLibService() != null) {
      getLibService().requestAd(request, adLoadViewListener);
    }
  }

  public void clearAdCache() {
    getConfigService().clearAdCache();
  }
}
