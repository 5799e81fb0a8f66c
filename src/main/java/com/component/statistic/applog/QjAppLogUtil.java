/*
 * Holds one analytics SDK instance in sSaasAppLog. init builds a config, creates and starts the
 * instance only on the first call, registers the attribution listeners, and stores the OAID in
 * preferences and request headers when it arrives. onEvent turns a params map into JSON through
 * Gson before reporting it. Attribution reporting runs through extracted, guarded by the in-memory
 * hasUpload flag and a persisted preference flag. It is triggered either when attribution data
 * arrives or by the remote-id callback, which retries once after 1.5 s if no data has arrived yet.
 * Getters return null and setters do nothing before init.
 */
package com.component.statistic.applog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.alink.IALinkListener;
import com.bytedance.applog.picker.Picker;
import com.component.statistic.helper.QjAttributionStatisticHelper;
import com.component.statistic.user.QjAttributionRequestHelper;
import com.component.statistic.utils.QjStatisticCacheUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DelayedTaskPoster;
import unnamed.Logger;
import unnamed.PreferenceHelper;
import unnamed.StringDecoder;

public class QjAppLogUtil {

    public static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first init. Every wrapper checks it, so calls made earlier are silently
     * ignored.
     */
    public static IAppLogInstance sSaasAppLog = null;
    /**
     * Set once extracted handles attribution. The remote-id callback and the delayed retry check
     * it so they do not report again; a preference flag holds the persisted counterpart.
     */
    public static boolean hasUpload = false;
    private static Gson gson = new Gson();

    /**
     * The config is rebuilt on every call, but only the first call uses it. Later calls keep the
     * existing instance, and their channel is ignored.
     */
    public static void init(Application app, Context currentContext, String channel) {
        InitConfig config = getInitSasSConfig(app, channel);
        config.enableDeferredALink();
        if (sSaasAppLog == null) {
            sSaasAppLog = AppLog.newInstance();
            // initListener reads sSaasAppLog, so it must follow newInstance. It runs before init
            // so the listeners are in place when the SDK starts.
            initListener();
            sSaasAppLog.init(currentContext, config);
            QjAttributionStatisticHelper.initHsSdk();
            //设置oaid
            sSaasAppLog.setOaidObserver((IOaidObserver.Oaid oaid) -> {
                // The OAID is persisted and also sent as a request header through setOaId.
                PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid.id);
                setOaId(oaid.id);
            });
        }

    }

    public static void init(Application app, Activity currentContext, String channel) {
        InitConfig config = getInitSasSConfig(app, channel);
        config.enableDeferredALink();
        if (sSaasAppLog == null) {
            sSaasAppLog = AppLog.newInstance();
            initListener();
            // Unlike the Context overload, the SDK receives the application context plus the
            // current activity.
            sSaasAppLog.init(app.getApplicationContext(), config, currentContext);
            QjAttributionStatisticHelper.initHsSdk();
            //设置oaid
            sSaasAppLog.setOaidObserver((IOaidObserver.Oaid oaid) -> {
                PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid.id);
                setOaId(oaid.id);
            });
        }

    }

    /**
     * 辅助初始化，部分参数使用默认配置
     */
    @NonNull
    private static InitConfig getInitSasSConfig(Application application, String appId) {
        // The channel passed to init arrives here as appId and becomes the second constructor
        // argument.
        InitConfig config = new InitConfig(
                StringDecoder.decode(new byte[]{}, new byte[]{}), appId
        );
        config.setUriConfig(0);
        config.setAbEnable(true);
        //自定义log
        config.setLogger(new ILogger() {
            @Override
            public void log(final String msg, final Throwable e) {
                // The throwable is dropped and only the message is logged; msg + "" turns a null
                // message into the text "null".
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), msg + "");
            }
        });
        config.setLogEnable(true);
        // 日志总开关
        config.setPicker(new Picker(application, config));
        // 选择器采集
        config.setAutoTrackEnabled(true);
        config.setH5CollectEnable(false);
        // This setting is static on AppLog, so it applies to the whole SDK and not just this
        // config.
        AppLog.setEncryptAndCompress(true);
        config.setAutoStart(true);
        return config;
    }


    /**
     * Sends a one-entry header map. Does nothing before init.
     */
    public static void setOaId(String oaid) {
        if (sSaasAppLog != null) {
            HashMap<String, Object> oaIdDid = new HashMap<>();
            oaIdDid.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            sSaasAppLog.setHeaderInfo(oaIdDid);
        }
    }

    public static void setUserUniqueID(String uniqueID) {
        if (sSaasAppLog != null) {
            sSaasAppLog.setUserUniqueID(uniqueID);
        }
    }

    public static String getSsid() {
        if (sSaasAppLog != null) {
            return sSaasAppLog.getSsid();
        }
        return null;
    }

    /**
     * Returns the SDK device id. extracted treats an empty value as "not ready" and does nothing.
     */
    public static String getBddid() {
        if (sSaasAppLog != null) {
            return sSaasAppLog.getDid();
        }
        return null;
    }

    /**
     * The map is serialized to JSON text by Gson and parsed into a JSONObject. On a JSONException
     * the stack trace is printed and the event is not sent.
     */
    public static void onEvent(String event, Map params) {
        if (sSaasAppLog != null) {
            try {
                String msg = gson.toJson(params);
                sSaasAppLog.onEventV3(event, new JSONObject(msg));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns early without setting any flag while the device id is empty, so a later callback can
     * try again. With no data: when the persisted flag read at init (userUpload) is false, the
     * flags are set and a default activation is saved, reported and attributed; when it is true,
     * nothing happens. Elapsed time is measured from listener registration; e.g. registered at
     * 1000 ms and data handled at 3500 ms reports 2500.
     */
    private static void extracted(Map<String, String> dataMap, boolean userUpload, long time) {
        if (TextUtils.isEmpty(getBddid())) {
            return;
        }
        if (dataMap == null || dataMap.isEmpty()) {
            if (!userUpload) {
                hasUpload = true;
                PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                String defaultActivation = StringDecoder.decode(new byte[]{}, new byte[]{});
                QjStatisticCacheUtil.saveActivation(defaultActivation);
                QjAttributionStatisticHelper.guiyinReport(defaultActivation, System.currentTimeMillis() - time);
                QjAttributionRequestHelper.Companion.attribute(defaultActivation, null, "");
            }
            return;
        }

        hasUpload = true;
        PreferenceHelper.getInstance().putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        String activation = dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String attributionParam = dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String attributionExtra = dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjAttributionStatisticHelper.guiyinReport(activation, System.currentTimeMillis() - time);
        QjAttributionRequestHelper.Companion.attribute(activation, attributionParam, attributionExtra);
        // Clearing the shared map leaves it empty for any later callback.
        dataMap.clear();
    }


    public static void initListener() {
        // Captured once, so every report measures time from listener registration.
        long time = System.currentTimeMillis();
        // Read once here, so the callbacks below keep this value even after extracted updates the
        // preference.
        boolean userUpload = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + userUpload);
        // Shared by the attribution callback, the remote-id callback and the delayed retry. It
        // holds only the latest attribution payload.
        Map mAppLogMap = new HashMap<>();
        sSaasAppLog.setALinkListener(new IALinkListener() {
            @Override
            public void onAttributionData(@Nullable final Map<String, String> dataMap, @Nullable final Exception e) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + dataMap);
                // Cleared and refilled so stale data never mixes with a new payload. A null
                // payload leaves it empty, which sends extracted down the default path.
                mAppLogMap.clear();
                if (dataMap != null) {
                    mAppLogMap.putAll(dataMap);
                }
                extracted(mAppLogMap, userUpload, time);

                // Runs after extracted whatever its outcome. When dataMap is null, the cached
                // activation becomes null, replacing any default saved by extracted; the start
                // count is then set to 1.
                String activation = dataMap == null ? null : dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                QjStatisticCacheUtil.saveActivation(activation);
                QjStatisticCacheUtil.saveStarTimes(1);
            }

            @Override
            public void onALinkData(@Nullable final Map<String, String> map, @Nullable final Exception e) {
            }
        });

        sSaasAppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onRemoteConfigGet(final boolean b, final JSONObject jsonObject) {
            }

            @Override
            public void onIdLoaded(final String s, final String s1, final String s2) {
            }

            @Override
            public void onRemoteAbConfigGet(final boolean b, final JSONObject jsonObject) {
            }

            @Override
            public void onAbVidsChange(final String s, final String s1) {
            }

            @Override
            public void onRemoteIdGet(final boolean b, final String s, final String s1, final String s2, final String s3, final String s4, final String s5) {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBddid());
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + b + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}) + s1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + s5);
                boolean uploaded = PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // Proceeds only when neither the in-memory flag nor the persisted flag shows a
                // report already made.
                if (!hasUpload && !uploaded) {
                    if (mAppLogMap == null || mAppLogMap.isEmpty()) {
                        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //归因数据还未到，延迟1.5s再尝试
                        DelayedTaskPoster.postDelayed(() -> {
                            if (hasUpload) {
                                return;
                            }
                            QjAppLogUtil.extracted(mAppLogMap, userUpload, time);
                        }, 1500L);
                    } else {
                        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Attribution data is already present, so the report is made immediately.
                        extracted(mAppLogMap, userUpload, time);
                    }
                }
            }
        });

    }

}
