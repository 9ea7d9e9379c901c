// Stand-in for the Pangle GroMore mediation SDK: mediation settings given at init.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {

    private JSONObject customLocalConfig;

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setCustomLocalConfig(JSONObject localConfig) {
            config.customLocalConfig = localConfig;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
