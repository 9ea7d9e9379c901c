// Stand-in for the Pangle GroMore mediation SDK: mediation settings of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {

    private boolean muted;
    private boolean allowShowCloseBtn;
    private MediationSplashRequestInfo splashRequestInfo;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setAllowShowCloseBtn(boolean allow) {
            slot.allowShowCloseBtn = allow;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            slot.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
