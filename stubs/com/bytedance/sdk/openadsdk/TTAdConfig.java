// Stand-in for the ByteDance (Pangle) ad SDK com.bytedance.sdk.openadsdk (not served by any
// registry). Plain: it loads no ad; every load reports the failure through the error callback.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
