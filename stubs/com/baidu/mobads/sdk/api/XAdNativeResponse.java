// Stand-in for the outside Baidu ad SDK's feed ad class (com.baidu.mobads.sdk.api.XAdNativeResponse): a plain
// stand-in, not the real SDK. The stand-in serves no ads, so none is ever made.
package com.baidu.mobads.sdk.api;

public abstract class XAdNativeResponse implements NativeResponse {
}
