/*
 * Shared helpers for Mercury ad adapters that plug into three mediation interfaces:
 * ATCustomLoadListener with ATBiddingListener, MediationCustomAdBaseLoader, and
 * IWMCustomBaseEvent. The init helpers check ids from server-supplied extras and start MercuryAD
 * once, guarded by the shared MercuryCusManager.getInstance().hasInit flag. They then pass the
 * slot id to a callback, or report a failure code declared here to the listener. The
 * getExtStringByKey family and getTBExtStringByKey look a config key up in server data first and
 * local extras second, turning values into strings. Result helpers turn Mercury ADError values
 * into each listener's failure form, and almost every method catches Throwable so errors stay
 * inside.
 */
package com.solraren.sdk.cus;

import android.content.Context;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingListener;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATBiddingResult;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.solraren.sdk.basic.itf.BYAbsCallBack;
import com.solraren.sdk.basic.itf.BYBaseCallBack;
import com.solraren.sdk.basic.util.BYLog;
import com.solraren.sdk.basic.util.BYStringUtil;
import com.solraren.sdk.tpon.MercuryBiddingNotice;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomAdBaseLoader;
import com.melsaro.sdk.core.BaseAbstractAD;
import com.melsaro.sdk.core.config.MercuryAD;
import com.melsaro.sdk.util.ADError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.custom.IWMCustomBaseEvent;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 聚合适配的公共功能
 */
public class MercuryADNUtil {

    /**
     * Fallback integer code used by callFailed and caseMercuryErrToWMErr when the ADError passed
     * in is null.
     */
    public static final int ERR_CODE_DEFAULT = 9999;

    /**
     * Keys read from the server extra map by initMercuryOkTopOn; all three must be present and
     * non-empty before the SDK is started.
     */
    public static final String MAP_KEY_APP_ID = "app_id";
    public static final String MAP_KEY_APP_KEY = "app_key";
    public static final String MAP_KEY_AD_ID = "slot_id";
    /**
     * String and int forms of the same codes: the string forms go to
     * ATCustomLoadListener.onAdLoadError, the int forms to WMAdapterError. 9001 marks missing ids
     * and 9002 an exception during init.
     */
    public static final String MRY_ERR_CODE_EMPTY = "9001";
    public static final int MRY_ERR_CODE_EMPTY_INT = 9001;
    public static final String MRY_ERR_CODE_CODE_ERR = "9002";
    public static final int MRY_ERR_CODE_CODE_ERR_INT = 9002;
    public static final String MRY_ERR_CODE_AD_NULL = "9003";
    public static final int MRY_ERR_CODE_AD_NULL_INT = 9003;
    public static final String MRY_ERR_CODE_AD_LOAD = "9004";
    public static final String NETWORK_NAME = "Custom Mercury";
    /**
     * Prefix put on every log line and on the failure messages sent to listeners, so adapter
     * output can be filtered.
     */
    public static final String NETWORK_TAG = "[Mercury_ADN] ";

    /**
     * 配置开屏广告是否强制不能关闭
     */
    public static final String MRY_CUS_KEY_SPLASH_FORCE_CLOSE = "mry_spl_force_close";
    /**
     * 开启开屏，开屏广告处于非底部时，是否防遮挡
     */
    public static final String MRY_CUS_KEY_SPLASH_SHOW_NOTCH = "mry_spl_notch_show";

    public static final String MRY_CUS_KEY_TIME_OUT = "mry_time_out_ms";
    /**
     * 自渲染是否为模板渲染的key
     */
    public static final String MRY_CUS_KEY_NATIVE_IS_EXPRESS = "mry_native_is_express";
    /**
     * 自渲染广告获取个数
     */
    public static final String MRY_CUS_KEY_NATIVE_COUNT = "mry_native_count";
    /**
     * 自渲染广告高度设置
     */
    public static final String MRY_CUS_KEY_NATIVE_H_DP = "mry_native_h_dp";
    /**
     * 自渲染广告宽度设置
     */
    public static final String MRY_CUS_KEY_NATIVE_W_DP = "mry_native_w_dp";
    /**
     * 自渲染广告视频静音设置
     */
    public static final String MRY_CUS_KEY_NATIVE_V_MUTE = "mry_native_v_mute";

    /**
     * 自渲染广告视频自动播放
     */
    public static final String MRY_CUS_KEY_NATIVE_V_AUTOPLAY = "mry_native_v_autoplay";
    /**
     * 自渲染广告视频左右空隙设置
     */
    public static final String MRY_CUS_KEY_NATIVE_BLANK_DP = "mry_native_blank_dp";
    /**
     * 插屏是否使用新接口
     */
    public static final String MRY_CUS_KEY_ITR_NEW_API = "mry_itr_new_api";

    public static final String MRY_CUS_KEY_ITR_VIDEO_MUTE = "mry_itr_v_mute";
    public static final String MRY_CUS_KEY_ITR_SHOW_POP = "mry_itr_pop_show";
    /**
     * 插屏 横竖屏设置
     */
    public static final String MRY_CUS_KEY_ITR_ORIENTATION = "mry_itr_orientation";
    /**
     * 插屏 最大宽度
     */
    public static final String MRY_CUS_KEY_ITR_MAX_WIDTH_DP = "mry_itr_max_dpw";
    /**
     * 插屏 最大高度
     */
    public static final String MRY_CUS_KEY_ITR_MAX_HEIGHT_DP = "mry_itr_max_dph";

    /**
     * 激励能力 服务器服务的参数（用户id信息）
     */
    public static final String MRY_CUS_KEY_REWARD_OPTION_USER_ID = "mry_reward_option_user_id";
    /**
     * 激励能力 服务器下发的参数（激励附加信息）
     */
    public static final String MRY_CUS_KEY_REWARD_OPTION_REWARD_ACCOUNT = "mry_reward_option_reward_account";
    /**
     * 激励能力 服务器下发的参数（激励奖励名称）
     */
    public static final String MRY_CUS_KEY_REWARD_OPTION_REWARD_NAME = "mry_reward_option_reward_name";
    /**
     * 激励能力 服务器下发的参数（业务方自定义奖励）
     */
    public static final String MRY_CUS_KEY_REWARD_OPTION_EXT_CUSTOM = "mry_reward_option_ext_custom";
    /**
     * 激励视频是否静音播放
     */
    public static final String MRY_CUS_KEY_REWARD_VIDEO_MUTE = "mry_reward_v_mute";
    /**
     * 激励视频控制横竖屏
     */
    public static final String MRY_CUS_KEY_REWARD_VIDEO_ORIENTATION = "mry_reward_orientation";
    /**
     * banner广告刷新时间 单位s
     */
    public static final String MRY_CUS_KEY_BANNER_REFRESH_SEC = "mry_banner_refresh_sec";

    /**
     * banner广告控件宽度
     */
    public static final String MRY_CUS_KEY_BANNER_W_DP = "mry_banner_w_dp";
    /**
     * banner广告控件高度
     */
    public static final String MRY_CUS_KEY_BANNER_H_DP = "mry_banner_h_dp";
    /**
     * Keys for the IWMCustomBaseEvent path; only TOBID_KEY_AD_ID is read here, by
     * initMercuryTobidAdapter.
     */
    public static final String TOBID_KEY_AD_ID = "placementId";
    public static final String TOBID_KEY_APP_ID = "appid";
    public static final String TOBID_KEY_APP_KEY = "appkey";

    /**
     * Needs app_id, app_key and slot_id in serverExtra; on success it starts the SDK at most once
     * and passes slot_id to initOK, otherwise it reports MRY_ERR_CODE_EMPTY or
     * MRY_ERR_CODE_CODE_ERR to mLoadListener.
     */
    public static void initMercuryOkTopOn(Context context, Map<String, Object> serverExtra, ATCustomLoadListener mLoadListener, BYAbsCallBack<String> initOK){
        String initLog = "";
        String appId = "";
        String appKey = "";
        String adId = "";
        try {
            BYLog.d(NETWORK_TAG + "init check ， serverExtra = " + serverExtra);
            if (serverExtra != null && serverExtra.containsKey(MAP_KEY_APP_ID) && serverExtra.containsKey(MAP_KEY_APP_KEY) && serverExtra.containsKey(MAP_KEY_AD_ID)) {
                // The casts throw ClassCastException for a non-String value, such as a number; the
                // catch below then reports code 9002 rather than 9001.
                appId = (String) serverExtra.get(MAP_KEY_APP_ID);
                appKey = (String) serverExtra.get(MAP_KEY_APP_KEY);
                adId = (String) serverExtra.get(MAP_KEY_AD_ID);
                if(BYStringUtil.isEmpty(appId) || BYStringUtil.isEmpty(appKey) || BYStringUtil.isEmpty(adId)){
                    initLog = NETWORK_TAG + "必要id信息为空";
                    BYLog.d(initLog);
                    if (mLoadListener != null) {
                        mLoadListener.onAdLoadError(MRY_ERR_CODE_EMPTY, initLog);
                    }
                }else{
                    // hasInit is set only after initSDK returns, so if initSDK throws the flag
                    // stays false and the next call tries again.
                    if(!MercuryCusManager.getInstance().hasInit){
                        BYLog.d(NETWORK_TAG + "init start");
                        MercuryAD.initSDK(context, appId, appKey);
                        MercuryCusManager.getInstance().hasInit = true;
                    }
                    BYLog.d(NETWORK_TAG + "init success， adId = " + adId);
                    if(initOK != null){
                        // initOK runs on every valid call, even when initialization was skipped;
                        // an exception it throws is caught below and reported as 9002.
                        initOK.invoke(adId);
                    }
                }
            }else{
                initLog = NETWORK_TAG + "未获取到必要id信息为空";
                BYLog.d(initLog);
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(MRY_ERR_CODE_EMPTY, initLog);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            initLog = NETWORK_TAG + "初始化执行异常";
            BYLog.d(initLog);
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(MRY_ERR_CODE_CODE_ERR, initLog);
            }
        }
    }

    /**
     * Server extras take priority even when their value converts to an empty string: a key mapped
     * to a List in serverExtra yields "" and localExtra is not consulted.
     */
    public static String getExtStringByKey(Map<String, Object> serverExtra, Map<String, Object> localExtra, String key) {
        String result = "";
        try {
            if (serverExtra != null && serverExtra.containsKey(key)) {
                result = getResultByObj(serverExtra.get(key));
                BYLog.d(NETWORK_TAG + "服务端配置中获取到 " + key + "：" + result);
            } else if (localExtra != null && localExtra.containsKey(key)) {
                result = getResultByObj(localExtra.get(key));
                BYLog.d(NETWORK_TAG + "本地广告位配置中获取到 " + key + "：" + result);
            } else {
                BYLog.d(NETWORK_TAG + "未获取到该key下配置信息： " + key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            BYLog.d(NETWORK_TAG + "获取配置信息异常： " + key);
        }
        return result;
    }
    /**
     * 从配置的数据中获取对应的数据
     *
     * @param tempResult
     * @return
     */
    private static String getResultByObj(Object tempResult) {
        // Only String, Integer, Float, Double, Long and Boolean are recognised; for example
        // Integer 5 becomes "5" and Double 1.5 becomes "1.5", while null or any other type, such
        // as Short, gives "".
        String result = "";
        try {
            if (tempResult instanceof String) {
                result = (String) tempResult;
            } else if (tempResult instanceof Integer) {
                result = (Integer) tempResult + "";
            } else if (tempResult instanceof Float) {
                result = (Float) tempResult + "";
            } else if (tempResult instanceof Double) {
                result = (Double) tempResult + "";
            } else if (tempResult instanceof Long) {
                result = (Long) tempResult + "";
            } else if (tempResult instanceof Boolean) {
                // Booleans are encoded as "1" for true and "0" for false, so callers compare
                // against those strings.
                boolean b = (Boolean) tempResult;
                result = b ? "1" : "0";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reports a loaded ad to the load listener first and then a successful C2S bid with the same
     * basead to the bidding listener; either listener may be null.
     */
    public static void onAdSuccess(BaseAbstractAD abstractAD, double price, ATCustomLoadListener mLoadListener, ATBiddingListener biddingListener, String tagExt, BaseAd basead){
        try {
            if(mLoadListener != null){
                // A null basead selects the no-argument onAdCacheLoaded overload.
                if(basead == null){
                    mLoadListener.onAdCacheLoaded();
                }else{
                    mLoadListener.onAdCacheLoaded(basead);
                }
            }
            // The price is sent unchanged in the RMB_CENT unit, so callers must pass a value
            // already in that unit.
            ATAdConst.CURRENCY currency = ATAdConst.CURRENCY.RMB_CENT;
            // A fresh random token is made for each success report.
            String token = UUID.randomUUID().toString();
            // The notice carries the Mercury ad object and tagExt along with the bidding result.
            ATBiddingNotice biddingNotice = new MercuryBiddingNotice(abstractAD, tagExt);
            if(biddingListener != null){
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.success(price, token, biddingNotice, currency), basead);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same failure to both listeners; a null adError gives error code "" and message
     * "onAdFailed".
     */
    public static void onAdFailed(ADError adError, ATCustomLoadListener mLoadListener, ATBiddingListener biddingListener){
        try {
            String errCode = adError == null ? "" : adError.errCode;
            String errMsg = adError == null ? "onAdFailed" : adError.errMsg;
            if (mLoadListener != null) {
                mLoadListener.onAdLoadError(errCode, errMsg);
            }
            if(biddingListener != null){
                // A failed bid carries only the message, and no ad object.
                biddingListener.onC2SBiddingResultWithCache(ATBiddingResult.fail(errMsg), null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * ==============================================topon end===========================================
     */
    ////////////////////////////////////////////////////// 公共内容 /////////////////////////////////////////////////////////////////////
    public static void initMercury(Context context, String appID, String appKey, BYBaseCallBack callBack) {
        // Same once-only guard as initMercuryOkTopOn but with no id checks; if initSDK throws,
        // callBack is not called and the error is only printed.
        try {
            if(!MercuryCusManager.getInstance().hasInit){
                BYLog.d(NETWORK_TAG + "init start");
                MercuryAD.initSDK(context, appID, appKey);
                MercuryCusManager.getInstance().hasInit = true;
            }
            BYLog.d(NETWORK_TAG + "init success");
            if(callBack != null){
                callBack.call();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * opt returns null for an absent key, which converts to ""; null or malformed JSON also ends
     * in "" through the catch. For example, {"a":true} with key "a" gives "1".
     */
    public static String getExtStringByKey(String serverJson, String key) {
        String result = "";
        try {
            JSONObject jsonObj = new JSONObject(serverJson);
            Object tempResult = jsonObj.opt(key);
            result = getResultByObj(tempResult);
            BYLog.d(NETWORK_TAG + "json配置中获取到 " + key + "：" + result);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each stage has its own try, so malformed JSON or a failing AdSlot lookup still lets the
     * other source be used.
     */
    public static String getExtStringByKey(String serverJson, AdSlot csjmAdSlot, String key) {
        String result = "";
        Object serverObjet = null;
        try {
            JSONObject jsonObj = new JSONObject(serverJson);
            // A key holding JSON null comes back as JSONObject.NULL rather than null, so the
            // server branch still wins and yields "".
            serverObjet = jsonObj.opt(key);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Map<String, Object> localExtra = null;
        try {
            // Local extras come from the slot's mediation part; a null csjmAdSlot throws here and
            // leaves localExtra null.
            localExtra = csjmAdSlot.getMediationAdSlot().getExtraObject();
            BYLog.d(NETWORK_TAG + "get localExtra  :" + localExtra);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (serverObjet != null) {
                result = getResultByObj(serverObjet);
                BYLog.d(NETWORK_TAG + "服务端json配置中获取到 " + key + "：" + result);
            } else if (localExtra != null && localExtra.containsKey(key)) {
                result = getResultByObj(localExtra.get(key));

                BYLog.d(NETWORK_TAG + "本地广告位配置中获取到 " + key + "：" + result);
            } else {
                BYLog.d(NETWORK_TAG + "未获取到该key下配置信息： " + key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            BYLog.d(NETWORK_TAG + "获取配置信息异常： " + key);
        }
        return result;
    }

    /**
     * Uses the integer code and msg of ADError, defaulting to 9999 and "err default" when error is
     * null, and reports through callLoadFail.
     */
    public static void callFailed(MediationCustomAdBaseLoader loader, ADError error) {
        int errc = ERR_CODE_DEFAULT;
        String msg = "err default";
        try {
            if (error != null) {
                errc = error.code;
                msg = error.msg;
            }
            if (loader != null) {
                loader.callLoadFail(errc, msg);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * ==============================================toBid start===========================================
     */

    public static void initMercuryTobidAdapter(Map<String, Object> serverExtra, IWMCustomBaseEvent mLoadListener, BYAbsCallBack<String> initOK){
        // This local flag is separate from the shared MercuryCusManager flag; it is set before
        // initOK so that an exception thrown by initOK produces no failure callback. The method
        // itself only checks placementId and starts no SDK.
        boolean hasInit = false;//已经初始化成功了
        String initLog = "";
        String adId = "";
        try {
            BYLog.d(NETWORK_TAG + "initMercuryTobidAdapter ， serverExtra = " + serverExtra);
            if (serverExtra != null && serverExtra.containsKey(TOBID_KEY_AD_ID)) {
                // A non-String placementId throws ClassCastException here, which the catch reports
                // as 9002.
                adId = (String) serverExtra.get(TOBID_KEY_AD_ID);
                if(BYStringUtil.isEmpty(adId)){
                    initLog = NETWORK_TAG + "Mercury代码位id信息为空";
                    BYLog.d(initLog);
                    if (mLoadListener != null) {
                        mLoadListener.callLoadFail(new WMAdapterError(MRY_ERR_CODE_EMPTY_INT, initLog));
                    }
                }else{
                    hasInit = true;
                    BYLog.d(NETWORK_TAG + "init success， adId = " + adId);
                    if(initOK != null){
                        initOK.invoke(adId);
                    }
                }
            }else{
                initLog = NETWORK_TAG + "未获取到Mercury代码位id信息";
                BYLog.d(initLog);
                if (mLoadListener != null) {
                    mLoadListener.callLoadFail(new WMAdapterError(MRY_ERR_CODE_EMPTY_INT, initLog));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if(!hasInit){//已初始化成功时不再回调失败
                // The nested try keeps an exception thrown by the listener's own callLoadFail from
                // escaping this method.
                try{
                    initLog = NETWORK_TAG + "初始化执行异常";
                    BYLog.d(initLog);
                    if (mLoadListener != null) {
                        mLoadListener.callLoadFail(new WMAdapterError(MRY_ERR_CODE_CODE_ERR_INT, initLog));
                    }
                }catch (Throwable ex){
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts the Mercury error through caseMercuryErrToWMErr and passes it to callLoadFail; a
     * null event does nothing.
     */
    public static void callToBidFailed(IWMCustomBaseEvent iwmCustomBaseEvent, ADError error) {
        try {
            if (iwmCustomBaseEvent != null) {
                iwmCustomBaseEvent.callLoadFail(caseMercuryErrToWMErr(error));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try of its own; a null error maps to code 9999 with message "err default".
     */
    public static WMAdapterError caseMercuryErrToWMErr(ADError error) {
        int errc = ERR_CODE_DEFAULT;
        String msg = "err default";
        if (error != null) {
            errc = error.code;
            msg = error.msg;
        }
        return new WMAdapterError(errc, msg);
    }


    public static String getTBExtStringByKey(Map<String, Object> serverExtra, Map<String, Object> localExtra, String key) {
        String result = "";
        try {
            // custom_info must hold a JSON string; a non-String value or malformed JSON is caught
            // by the inner handler and lookup falls through to localExtra.
            if (serverExtra != null && serverExtra.containsKey("custom_info")) {//从tobid服务端下发的custom_info（json）中取参数
                try {
                    String adCustomInfo = (String) serverExtra.get("custom_info");
                    JSONObject jsonObject = new JSONObject(adCustomInfo);
                    // optString returns "" for a missing key and the text form of other values, so
                    // a boolean true here gives "true", unlike getResultByObj's "1". For example,
                    // custom_info {"mry_native_count":3} gives "3".
                    result = jsonObject.optString(key);
                    // Only a non-empty server value returns early; an empty one lets localExtra be
                    // tried.
                    if(BYStringUtil.isNotEmpty(result)){
                        BYLog.d(NETWORK_TAG + "服务端配置中获取到 " + key + "：" + result);
                        return result;
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }
            if (localExtra != null && localExtra.containsKey(key)) {
                // Overwrites any empty result left by the custom_info step.
                result = getResultByObj(localExtra.get(key));
                BYLog.d(NETWORK_TAG + "本地广告位配置中获取到 " + key + "：" + result);
            } else {
                BYLog.d(NETWORK_TAG + "未获取到该key下配置信息： " + key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            BYLog.d(NETWORK_TAG + "获取配置信息异常： " + key);
        }
        return result;
    }

    /**
     * ==============================================toBid End===========================================
     */


    public static double caseStrToDouble(String val) {
        // Unparsable or null input returns 0, which callers cannot tell apart from a real "0";
        // surrounding whitespace is accepted, so " 1.5" gives 1.5.
        try {
            return Double.parseDouble(val);
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }
}
