/*
 * Carries the values the share SDK set-up needs: an app key, push secret and channel, then an id,
 * a secret or key, and a file-provider name for WeChat and for QQ. Every value is passed to the
 * constructor in one go and only read afterwards through the getters, so an instance never changes
 * once built.
 */
package unnamed;

import android.content.Context;

/** 分享 SDK（友盟、微信、QQ）的初始化参数。 */
public class ShareParams {

    private final Context context;
    private final boolean debug;
    private final String appKey;
    private final String pushSecret;
    private final String channel;
    private final String weixinAppId;
    private final String weixinSecret;
    private final String weixinFileProvider;
    private final String qqAppId;
    private final String qqAppKey;
    private final String qqFileProvider;

    /**
     * Eight of the arguments are strings in a fixed order, so swapping two of them, such as the
     * WeChat id and secret, still compiles; values are stored as given, nulls included.
     */
    public ShareParams(Context context, boolean debug, String appKey, String pushSecret, String channel,
                       String weixinAppId, String weixinSecret, String weixinFileProvider,
                       String qqAppId, String qqAppKey, String qqFileProvider) {
        this.context = context;
        this.debug = debug;
        this.appKey = appKey;
        this.pushSecret = pushSecret;
        this.channel = channel;
        this.weixinAppId = weixinAppId;
        this.weixinSecret = weixinSecret;
        this.weixinFileProvider = weixinFileProvider;
        this.qqAppId = qqAppId;
        this.qqAppKey = qqAppKey;
        this.qqFileProvider = qqFileProvider;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPushSecret() {
        return pushSecret;
    }

    public String getChannel() {
        return channel;
    }

    public String getWeixinAppId() {
        return weixinAppId;
    }

    public String getWeixinSecret() {
        return weixinSecret;
    }

    public String getWeixinFileProvider() {
        return weixinFileProvider;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }

    public String getQqFileProvider() {
        return qqFileProvider;
    }
}
