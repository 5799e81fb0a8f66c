// Stand-in for the outside Kuaishou ad SDK's ad request (com.kwad.sdk.api.KsScene): a plain stand-in, not the real SDK.
package com.kwad.sdk.api;

public class KsScene {

    private final long posId;
    private final int adNum;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.adNum = builder.adNum;
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
