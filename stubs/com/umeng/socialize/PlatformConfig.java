// Stand-in for the outside share SDK's platform keys (com.umeng.socialize.PlatformConfig): a plain stand-in, not the
// real SDK. The keys are kept in memory; no platform is linked in to use them.
package com.umeng.socialize;

public final class PlatformConfig {

    private static String weixinAppId;
    private static String weixinSecret;
    private static String weixinFileProvider;
    private static String qqZoneAppId;
    private static String qqZoneAppKey;
    private static String qqFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinSecret = appSecret;
    }

    public static void setWXFileProvider(String authorities) {
        weixinFileProvider = authorities;
    }

    public static void setQQZone(String appId, String appKey) {
        qqZoneAppId = appId;
        qqZoneAppKey = appKey;
    }

    public static void setQQFileProvider(String authorities) {
        qqFileProvider = authorities;
    }
}
