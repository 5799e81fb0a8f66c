// Stand-in for the outside analytics SDK's instance (com.bytedance.applog): a plain stand-in, not the real SDK.
// It accepts events and keeps the latest ones in memory; nothing is uploaded, so the device is never registered
// (no device or session id) and the attribution, id and OAID observers are never called.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class MemoryAppLogInstance implements IAppLogInstance {

    /** How many events are kept; older ones are dropped. */
    private static final int MAX_EVENTS = 200;

    private final ArrayDeque<Object[]> events = new ArrayDeque<>();
    private final HashMap<String, Object> headerInfo = new HashMap<>();
    private final List<IDataObserver> dataObservers = new ArrayList<>();
    private InitConfig config;
    private String userUniqueId;
    private IOaidObserver oaidObserver;
    private IALinkListener aLinkListener;

    @Override
    public void init(Context context, InitConfig config) {
        this.config = config;
    }

    @Override
    public void init(Context context, InitConfig config, Activity activity) {
        init(context, config);
    }

    @Override
    public void setOaidObserver(IOaidObserver observer) {
        this.oaidObserver = observer;
    }

    @Override
    public synchronized void setHeaderInfo(HashMap<String, Object> headerInfo) {
        if (headerInfo != null) {
            this.headerInfo.putAll(headerInfo);
        }
    }

    @Override
    public void setUserUniqueID(String uniqueId) {
        this.userUniqueId = uniqueId;
    }

    @Override
    public String getSsid() {
        return null;
    }

    @Override
    public String getDid() {
        return null;
    }

    @Override
    public synchronized void onEventV3(String event, JSONObject params) {
        if (events.size() >= MAX_EVENTS) {
            events.removeFirst();
        }
        events.addLast(new Object[]{event, params, System.currentTimeMillis()});
    }

    @Override
    public void setALinkListener(IALinkListener listener) {
        this.aLinkListener = listener;
    }

    @Override
    public synchronized void addDataObserver(IDataObserver observer) {
        if (observer != null) {
            dataObservers.add(observer);
        }
    }
}
