/*
 * Keeps an app start counter and a short-lived activation type in one MMKV store, opened lazily in
 * MMKV's multi-process mode (2) and cached in sMMKV. plusStartTimes reads the count, adds one,
 * logs it and writes it back. saveActivation stores the type together with the current time, and
 * getActivationType hands the type back only within 15 minutes of that time, clearing it once it
 * has expired.
 */
package com.component.statistic.utils;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import unnamed.Logger;
import unnamed.StringDecoder;



public class QjStatisticCacheUtil {

    public static final String FILE_NAME =StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_START_TIMES =StringDecoder.decode(new byte[]{}, new byte[]{});

    public static  final String KEY_ACTIVATION_TYPE =StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  final String KEY_ACTIVATION_TYPE_TIME =StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * Created on the first call to getMMKV and reused by every method after that.
     */
    private static MMKV sMMKV = null;


    private static MMKV getMMKV() {
        if (sMMKV == null) {
            sMMKV = MMKV.mmkvWithID(FILE_NAME, 2);
        }
        return sMMKV;
    }

    public static void saveStarTimes(int count) {
        getMMKV().putInt(KEY_START_TIMES, count);
    }

    public static int getStartTimes() {
        return getMMKV().getInt(KEY_START_TIMES,0);
    }

    /**
     * The count is read and written back in two separate steps, not one atomic update.
     */
    public static void plusStartTimes() {
        int count = getStartTimes();
        count++;
        Logger.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})+count);
        saveStarTimes(count);
    }




    /**
     * The timestamp written next to the type is what lets getActivationType expire it.
     */
    public static void saveActivation(String activationType) {
        getMMKV().putString(KEY_ACTIVATION_TYPE, activationType);
        getMMKV().putLong(KEY_ACTIVATION_TYPE_TIME, System.currentTimeMillis());
    }

    public static String getActivationType() {
        String activationType = getMMKV().getString(KEY_ACTIVATION_TYPE, "");
        // A missing key and a stored empty string both count as no activation, so the result is
        // null.
        if (TextUtils.isEmpty(activationType)){

            return null;
        }
        // A missing time reads as 0, so the elapsed time is huge and the type counts as expired;
        // if it was saved at t, a read at t+10 min returns it (600000 < 900000), while a read at
        // t+20 min clears it.
        long saveTime = getMMKV().getLong(KEY_ACTIVATION_TYPE_TIME,0);
        // The saved activation type is only valid for 15 minutes
        if (System.currentTimeMillis() - saveTime < 15 * 60 * 1000) {
            return activationType;
        } else {
            // Once it is cleared to "", later calls return null at the emptiness check without
            // reading the time.
            getMMKV().putString(KEY_ACTIVATION_TYPE, "");
            return null;
        }

    }

}
