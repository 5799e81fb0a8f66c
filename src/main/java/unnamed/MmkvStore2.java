/*
 * Opens one MMKV instance on first use, under a fixed ID in multi-process mode, and keeps it in
 * the shared static kvStore. String reads and writes all go through that instance.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvStore2 {
    public static MMKV kvStore = null;
    public static final String MMKV_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static MMKV getKvStore(){
        if(kvStore==null){
            kvStore=MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        }
        return kvStore;
    }
    /**
     * 获取String
     */
    public static String getString5(String key) {
        try{
            // A missing key and any exception both give an empty string. Concatenating with ""
            // turns a null key into the lookup key "null".
            return getKvStore().getString(""+key,"");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
    /**
     * 保存String
     */
    public static void putString5(String key,String value) {
         // Writes are not wrapped in try/catch, so failures reach the caller.
         getKvStore().putString(key, value);
    }
}
