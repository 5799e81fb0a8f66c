// Stand-in for the outside ad aggregation SDK's client (com.hling.sdk.HlAdClient): a plain stand-in, not the real SDK.
package com.hling.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HlAdClient {

    /** Which ad network app ids have been initialised, by app id. */
    public static final Map<String, Boolean> initSuccessMap = new ConcurrentHashMap<>();
}
