// Stand-in for the Pangle GroMore mediation SDK: mediation details of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    MediationAdEcpmInfo getShowEcpm();
}
