// Stand-in for the outside push SDK's manager (com.igexin.sdk.PushManager): a plain stand-in, not the real SDK.
// Push registers nothing: initialize starts no connection and tags are not sent.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    /** Result of setTag: the push service is not connected. */
    public static final int RESULT_NOT_CONNECTED = -1;

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        return RESULT_NOT_CONNECTED;
    }
}
