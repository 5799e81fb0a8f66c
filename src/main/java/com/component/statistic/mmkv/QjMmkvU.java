/*
 * Static helpers that read and write int and string values in one MMKV store, reopened through
 * getMmkv by ID on every call. The getters catch any exception, print it and return a fallback,
 * while the setters let exceptions reach the caller.
 */
package com.component.statistic.mmkv;

import com.tencent.mmkv.MMKV;

import unnamed.StringDecoder;

public class QjMmkvU {
    private static String fileName= StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_SAME_DAY=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_GG_SHOW=StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_VIDEO_GG_SHOW=StringDecoder.decode(new byte[]{},
            new byte[]{});





    /**
     * A missing key yields 0, and so does any exception thrown during the lookup.
     */
    public static int getInt(String key){
        try{
            return  getMmkv().getInt(key,0);
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }
    /**
     * On an exception the result is "" rather than defaultValue.
     */
    public static String getString(String key,String defaultValue){
        try{
            return  getMmkv().getString(key,defaultValue);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Nothing is cached here; each get or put asks MMKV for the instance by ID again.
     */
    private static MMKV getMmkv() {
        return   MMKV.mmkvWithID(fileName, 0);
    }

    public static void putInt(String key, int values){
        getMmkv().putInt(key,values);
    }
    public static void putString(String key, String values){
        getMmkv().putString(key,values);
    }
}
