// Stand-in for the outside Kuaishou ad SDK's ad image (com.kwad.sdk.api.KsImage): a plain stand-in, not the real SDK.
package com.kwad.sdk.api;

public interface KsImage {

    boolean isValid();

    String getImageUrl();
}
