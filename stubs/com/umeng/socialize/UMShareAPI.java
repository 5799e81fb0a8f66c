// Stand-in for the outside share SDK's API entry (com.umeng.socialize.UMShareAPI): a plain stand-in, not the real SDK.
// No platform page is ever opened, so there is no activity result to handle.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
