// Stand-in for the Pangle (CSJ / GroMore) ad SDK: the app's privacy switches, each answered by the app.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public abstract class TTCustomController {

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUseAndroidId();

    public abstract String getMacAddress();

    public abstract boolean alist();

    public abstract MediationPrivacyConfig getMediationPrivacyConfig();
}
