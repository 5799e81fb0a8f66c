/*
 * Parses a JSON area-code reply into an AreaCodeResponse using the app component's Gson, and logs
 * the raw text first.
 */
package com.component.searchengines.helper;

import android.content.Context;
import android.text.TextUtils;

import com.comm.common_sdk.base.response.AreaCodeResponse;

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.UiHelper;

public class QjParseHelper {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static AreaCodeResponse parseAreaCodeResponse(Context context, String jsonStr) {
        // A null context or empty text gives null without logging. A Gson failure is printed and
        // also gives null, so callers only need a null check.
        if (context == null || TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
        try {
            return UiHelper.getAppComponent(context).gson().fromJson(jsonStr, AreaCodeResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
