// Stand-in for the outside analytics SDK's instance interface (com.bytedance.applog): a plain stand-in, not the real SDK.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import org.json.JSONObject;

import java.util.HashMap;

public interface IAppLogInstance {

    void init(Context context, InitConfig config);

    void init(Context context, InitConfig config, Activity activity);

    void setOaidObserver(IOaidObserver observer);

    void setHeaderInfo(HashMap<String, Object> headerInfo);

    void setUserUniqueID(String uniqueId);

    /** The server-assigned session id; null until the device is registered. */
    String getSsid();

    /** The server-assigned device id; null until the device is registered. */
    String getDid();

    void onEventV3(String event, JSONObject params);

    void setALinkListener(IALinkListener listener);

    void addDataObserver(IDataObserver observer);
}
