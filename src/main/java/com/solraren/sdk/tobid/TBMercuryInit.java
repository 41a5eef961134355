/*
 * Initializes the ad network for WindMill custom adapters. initializeADN parses the "custom_info"
 * string in the map as JSON and reads "appid" and "appkey". If either is empty it reports failure;
 * otherwise it calls MercuryAD.initSDK only when the shared MercuryCusManager flag is unset, and
 * then reports success. Any exception thrown along the way is caught and reported as an adapter
 * load error.
 */
package com.solraren.sdk.tobid;

import android.content.Context;

import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.cus.MercuryCusManager;
import com.melsaro.sdk.core.config.MercuryAD;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class TBMercuryInit extends WMCustomAdapterProxy {

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        try {
            // A missing key gives null, and a non-string value throws ClassCastException. Both end
            // in the catch below.
            String appCustomInfo = (String) map.get("custom_info");
            BYLog.dev("[Mercury_ADN]  appCustomInfo = "+ appCustomInfo );
            // The JSONObject constructor throws on null or malformed text. optString returns ""
            // for an absent key, so the empty check below covers missing keys as well as empty
            // ones.
            JSONObject jsonObject = new JSONObject(appCustomInfo);
            String appID = jsonObject.optString("appid");
            String appKey = jsonObject.optString("appkey");
            if (BYStringUtil.isEmpty(appID) || BYStringUtil.isEmpty(appKey)) {
                String initLog = "[Mercury_ADN] 必要媒体参数信息为空";
                BYLog.d(initLog);
                callInitFail(9001, initLog);
                return;
            }
            // The flag lives on a shared singleton, so later calls skip initSDK but still reach
            // callInitSuccess.
            if (!MercuryCusManager.getInstance().hasInit) {
                BYLog.d("[Mercury_ADN] TBMercuryInit init start");
                MercuryAD.initSDK(context, appID, appKey);
                MercuryCusManager.getInstance().hasInit = true;
            }
            BYLog.d("[Mercury_ADN] TBMercuryInit init success");
            callInitSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }

    }

    @Override
    public String getNetworkSdkVersion() {
        // Reports the version exposed by the underlying SDK.
        return MercuryAD.getVersion();
    }

    /**
     * 适配器所基于的 ToBid 自定义适配器版本
     */
    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void notifyPrivacyStatusChange() {

    }

}
