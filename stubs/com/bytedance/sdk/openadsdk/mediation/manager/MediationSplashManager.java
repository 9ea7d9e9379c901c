// Stand-in for the Pangle GroMore mediation SDK: mediation details of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {

    void destroy();
}
