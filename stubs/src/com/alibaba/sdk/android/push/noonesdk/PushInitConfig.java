// Stand-in for the Aliyun push SDK (not served): init settings. The local stand-in needs
// none of them, so the builder only accepts them.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {
    private PushInitConfig() {
    }

    public static class Builder {
        public Builder application(Application application) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder appSecret(String appSecret) {
            return this;
        }

        public Builder loopStartChannel(boolean loopStartChannel) {
            return this;
        }

        public Builder loopInterval(long loopInterval) {
            return this;
        }

        public PushInitConfig build() {
            return new PushInitConfig();
        }
    }
}
