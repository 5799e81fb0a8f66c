// Stand-in for the outside Kuaishou ad SDK's app download listener (com.kwad.sdk.api): a plain stand-in, not the real SDK.
package com.kwad.sdk.api;

public interface KsAppDownloadListener {

    void onIdle();

    void onDownloadStarted();

    void onProgressUpdate(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void onInstalled();
}
