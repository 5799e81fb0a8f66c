// Stand-in for the outside analytics SDK's entry point (com.bytedance.applog.AppLog): a plain stand-in, not the real
// SDK. Instances keep events in memory and upload nothing.
package com.bytedance.applog;

public final class AppLog {

    private static boolean encryptAndCompress;

    private AppLog() {
    }

    public static IAppLogInstance newInstance() {
        return new MemoryAppLogInstance();
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }
}
