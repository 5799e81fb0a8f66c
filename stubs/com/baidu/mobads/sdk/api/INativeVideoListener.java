// Stand-in for the outside Baidu ad SDK's video listener (com.baidu.mobads.sdk.api): a plain stand-in, not the real SDK.
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {

    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
