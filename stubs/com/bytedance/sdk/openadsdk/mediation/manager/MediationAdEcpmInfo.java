// Stand-in for the Pangle GroMore mediation SDK: price and source of a shown ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {

    double getEcpm();

    String getSdkName();

    String getSlotId();
}
