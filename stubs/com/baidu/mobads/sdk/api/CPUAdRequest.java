// Stand-in for the outside Baidu ad SDK's content feed request (com.baidu.mobads.sdk.api): a plain stand-in, not the real SDK.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    private final String customUserId;
    private final String subChannelId;

    private CPUAdRequest(Builder builder) {
        this.customUserId = builder.customUserId;
        this.subChannelId = builder.subChannelId;
    }

    public static class Builder {
        private String customUserId;
        private String subChannelId;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
