// Stand-in for the outside ad SDK's system helper (com.halomobi.ssp.base.utils.SystemUtils): a plain stand-in, not the
// real SDK.
package com.halomobi.ssp.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class SystemUtils {

    private SystemUtils() {
    }

    /** Opens the url in the system browser. */
    public static void loopWeb(String url) {
        Context context = Utils.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.w("no browser for " + url);
        }
    }
}
