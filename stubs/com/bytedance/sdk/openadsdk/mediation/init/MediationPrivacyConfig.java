// Stand-in for the Pangle GroMore mediation SDK: the app's ad-personalisation switches, each answered by the app.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {

    public abstract boolean isLimitPersonalAds();

    public abstract boolean isProgrammaticRecommend();
}
