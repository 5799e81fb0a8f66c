/*
 * Packs a URL, an optional title and a cookie flag into a Bundle, and routes it with
 * ActivityRouter to a decoded destination.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 加载网页
 */
public class WebPageLauncher {

    /** 
     * 跳转内置网页 
     */
    public static void openWebPage(Context context, String title, String url, boolean isSaveCookie) {
        // This overload takes title before url but forwards url first, so the argument order
        // differs between the two methods.
        openWebPageWithBundle(context, url, title, isSaveCookie, false, true);
    }

    /** 
     * 跳转内置网页 
     */
    public static void openWebPageWithBundle(Context context, String url, String title, boolean isSaveCookie, boolean onlyUseAppOrGood, boolean newTask) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        // A null or empty title leaves its key out, rather than storing an empty value.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        }
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isSaveCookie);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        ActivityRouter.navigate(context, StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }
}
