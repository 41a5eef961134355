// Stand-in for Pangle / GroMore (com.bytedance.sdk.openadsdk), not served here: the mediation side of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    void destroy();
}
