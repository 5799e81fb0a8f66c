/*
 * Reads and writes string values in one MMKV store chosen by storeId; each getPrefs or getEditor
 * call asks MMKV for that store again.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class MmkvPrefs {

    public static final String storeId = tx1.a(new byte[]{}, new byte[]{});

    public static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public static SharedPreferences getPrefs(){
        return MMKV.mmkvWithID(storeId, Context.MODE_PRIVATE);
    }

    public static String getValue(String key){
        try {

            // Appending "" turns a null key into the text "null"; a missing key or any exception
            // returns an empty string.
            key += "";
            return getPrefs().getString(key, "");
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    public static void putValue(String key, String value){
        getEditor().putString(key, value);
    }
}
