// Stand-in for the outside channel-reading SDK (com.bytedance.hume.readapk.HumeSDK): a plain stand-in, not the real
// SDK. The real one reads a channel written into the APK signing block; this stand-in reads none and answers null.
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {

    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
