/*
 * Configuration record for one switch, holding its open flag, a per-version channel map and an
 * attribute bean. containsAreacode checks whether the area code cached in ConfigManager appears in
 * the bean's delimited area list. containsChannel and containsChannelExamine look up the channel
 * list for the running app's version name and test whether the current APK channel is in it.
 */
package com.comm.common_sdk.config.bean;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import unnamed.AppVersionProvider;
import unnamed.ApkChannelReader;
import unnamed.ConfigManager;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * desc : 配置实体
 */
public class ConfigEntity {

    public boolean isOpen;
    /**
     * Raw map keyed by version name; each value is cast to List when read, so a non-List value
     * throws ClassCastException.
     */
    public Map bmockMap;


    /**
     * Lazily filled by containsChannel from ApkChannelReader and reused on later calls.
     */
    private String channelName;

    /**
     * 开关名称
     */
    public String switcherName;

    /**
     * 属性map
     */
    public AttributeMapBean attributeMap;
    /**
     * Key under which ConfigManager holds the cached location area code.
     */
    private static final String LOCATION_AREACODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public boolean containsAreacode() {
        if (attributeMap == null) {
            return false;
        }
        if (TextUtils.isEmpty(attributeMap.bmock_areas)) {
            return false;
        }
        String cacheAreaCode = ConfigManager.getInstance()
                .getString(LOCATION_AREACODE, "");
        // Matching is exact string equality against each split token, and the cached code defaults
        // to an empty string when absent.
        String areaCodes[] = attributeMap.bmock_areas.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (areaCodes != null) {
            int size = areaCodes.length;
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    if (cacheAreaCode.equals(areaCodes[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断灰度配置里面是否包含了当前渠道号
     */
    public boolean containsChannel() {

        if (bmockMap == null) {
            return false;
        }

        String currentVersionCode = AppVersionProvider.getVersionName();
        // Despite the variable name, the lookup uses the version name: if that name maps to
        // channels a and b, channel b yields true, while a missing or empty list logs an error and
        // yields false.
        List channels = (List) bmockMap.get(currentVersionCode);
        if (channels == null || channels.isEmpty()) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentVersionCode);
            return false;
        }

        if (TextUtils.isEmpty(channelName)) {
            channelName = ApkChannelReader.getChannel();
        }
        return channels.contains(channelName)?true:false;
    }

    public boolean containsChannelExamine() {

        if (bmockMap == null) {
            return false;
        }

        // Same check as containsChannel, but it logs the whole map and the matched list and reads
        // the channel fresh on each call without caching it in channelName.
        String currentVersionCode = AppVersionProvider.getVersionName();
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bmockMap.toString());

        List channels = (List) bmockMap.get(currentVersionCode);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVersionCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + channels);

        if (channels == null || channels.isEmpty()) {

            return false;
        }
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channels.toString());
        String currentChannel = ApkChannelReader.getChannel();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentChannel);
        return channels.contains(currentChannel)?true:false;
    }

    /**
     * Attribute values kept as strings; of these, this class only reads bmock_areas.
     */
    public static class AttributeMapBean {

        public String day_show_limit;
        public String ad_is_update;
        public String bmock_areas;

        public int isValid;
        public String name2;
        public String loopRule;
        public String upTime;
        public String downTime;
        public String operating_type;
        public String operating_style;

        public String advertising_style;
        public String closeBtn;
        public String advertising_source;
        public String advertising_reqTime;
        public String url;
        public String advertising_type;
        public String new_user_block_days;
        public String iconUrl;
        public String name;
        public String ad_list;
        public String render;
    }

}
