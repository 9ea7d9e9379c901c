// Stand-in for the Pangle (CSJ / GroMore) ad SDK: how a request is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
