/*
 * Eager singleton; each init overwrites all four fields, so the last call wins, and initialized
 * stays false until the first call.
 */
package unnamed;

import android.app.Application;

/**
 * 统计/崩溃上报的初始化入口。上报服务不在本工程内重建：这里只记下初始化参数。
 */
public class CrashReporter {

    private static final CrashReporter instance = new CrashReporter();

    public Application application;
    public String appKey = "";
    public int channelType;
    public boolean initialized = false;

    public static CrashReporter getInstance() {
        return instance;
    }

    public void init(Application application, String appKey, int channelType) {
        this.application = application;
        this.appKey = appKey;
        this.channelType = channelType;
        this.initialized = true;
    }
}
