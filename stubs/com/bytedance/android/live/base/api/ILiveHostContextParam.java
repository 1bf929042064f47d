// Stand-in for the Douyin live plugin's API (com.bytedance.android.live), which no registry here serves: the host's
// details the plugin starts with.
package com.bytedance.android.live.base.api;

import com.bytedance.android.douyin_sdk.internal.live.LiveHostPermission;
import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth;

public interface ILiveHostContextParam {

    final class Builder {
        public String appName;
        public String channel;
        public String partner;
        public String partnerSecret;
        public String version;
        public int versionCode;
        public LiveHostPermission hostPermission;
        public IHostTokenInjectionAuth injectionAuth;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPartner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder setPartnerSecret(String partnerSecret) {
            this.partnerSecret = partnerSecret;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setHostPermission(LiveHostPermission hostPermission) {
            this.hostPermission = hostPermission;
            return this;
        }

        public Builder setInjectionAuth(IHostTokenInjectionAuth injectionAuth) {
            this.injectionAuth = injectionAuth;
            return this;
        }
    }
}
