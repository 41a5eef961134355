/*
 * Initialises the Mercury SDK for the mediation SDK and reports its version. Success is signalled
 * only when MercuryADNUtil's callback fires.
 */
package com.solraren.sdk.csjm;

import android.content.Context;

import com.solraren.sdk.basic.itf.BYBaseCallBack;
import com.solraren.sdk.cus.MercuryADNUtil;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.melsaro.sdk.core.config.MercuryAD;

import java.util.Map;

public class MercuryInit extends MediationCustomInitLoader {

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        try {
            // callInitSuccess() runs only from this callback. If initMercury throws, the error is
            // printed and success is never reported.
            MercuryADNUtil.initMercury(context, mediationCustomInitConfig.getAppId(), mediationCustomInitConfig.getAppKey(), new BYBaseCallBack() {
                @Override
                public void call() {
                    callInitSuccess();
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        // The version comes directly from the Mercury SDK.
        return MercuryAD.getVersion();
    }
}
