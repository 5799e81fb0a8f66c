/*
 * Stores the voice on/off switch and the voice word list as raw JSON in a lazily opened
 * multi-process MMKV instance, and parses that JSON into QjVoiceWordEntity objects on read.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.module.voicenew.bean.QjVoiceWordEntity;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 语音话语配置本地存储（MMKV）
 * <p>
 * 存储内容：开关状态和话语列表
 */
public class VoiceWordStore {

    public static final String MMKV_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV mmkv = null;

    public static MMKV getMmkv() {
        // Opened on first access, then reused by every accessor through the static field.
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        }
        return mmkv;
    }

    /**
     * 保存语音启用状态
     * @param enabled 启用状态
     */
    public static void setVoiceEnabled(boolean enabled) {
        getMmkv().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
    }

    /**
     * 获取语音启用状态
     * @return true=启用，false=禁用
     */
    public static boolean isVoiceEnabled() {
        // Returns false when nothing has been stored yet.
        return getMmkv().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * 保存语音话语配置列表（原始JSON）
     * @param json JSON字符串
     */
    public static void setVoiceWordsJson(String json) {
        getMmkv().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * 获取语音话语配置列表（原始JSON）
     * @return JSON字符串，未保存时为空字符串
     */
    public static String getVoiceWordsJson() {
        return getMmkv().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * 获取语音话语列表
     * @return QjVoiceWordEntity列表，如果解析失败返回null
     */
    public static List<QjVoiceWordEntity> getVoiceWords() {
        try {
            String json = getVoiceWordsJson();
            // Any parse exception is printed and turned into null, so callers must handle null as
            // well as whatever the parser returns when nothing was stored.
            return (List) JsonParser2.fromJson(json, new TypeToken<List<QjVoiceWordEntity>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
