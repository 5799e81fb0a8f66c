/*
 * Loads a native library when the class loads and exposes its getAuthKey method.
 */
package com.comm.common_sdk.utils;

import android.content.Context;

import unnamed.StringDecoder;

public class SignUtil {

    public native String getAuthKey(Context context);

    static {
        System.loadLibrary(StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
