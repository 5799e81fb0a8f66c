// Stand-in for the outside analytics SDK's attribution link listener (com.bytedance.applog.alink): a plain stand-in,
// not the real SDK.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {

    void onALinkData(Map<String, String> map, Exception e);

    void onAttributionData(Map<String, String> map, Exception e);
}
