// Stand-in for the outside analytics SDK's init configuration (com.bytedance.applog): a plain stand-in, not the real SDK.
package com.bytedance.applog;

import com.bytedance.applog.picker.Picker;

/**
 * Settings are private with no getters, so they are only stored and change nothing here, unlike
 * the library, where they configure the instance.
 */
public class InitConfig {

    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean abEnable;
    private ILogger logger;
    private boolean logEnable;
    private Picker picker;
    private boolean autoTrackEnabled;
    private boolean h5CollectEnable;
    private boolean autoStart;
    private boolean deferredALinkEnabled;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public void setPicker(Picker picker) {
        this.picker = picker;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setH5CollectEnable(boolean h5CollectEnable) {
        this.h5CollectEnable = h5CollectEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void enableDeferredALink() {
        this.deferredALinkEnabled = true;
    }
}
