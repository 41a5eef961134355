// Stand-in for Alicom fusion auth (not served; a sign-in service): accepts a non-empty server token, and each number-auth scene lets the app dress the page, then hands back a verify token (on the main thread).
package com.alicom.fusion.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;

import java.util.UUID;

public class AlicomFusionBusiness {
    private static final String NODE_NUMBER_AUTH = "number_auth";
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthCallBack mCallBack;
    private AlicomFusionAuthUICallBack mUICallBack;
    private AlicomFusionAuthToken mToken;
    private boolean mAuthed;
    private boolean mDestroyed;
    private String mScene;

    public void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken token) {
        mToken = token;
        mMainHandler.post(() -> {
            if (mDestroyed || mCallBack == null) {
                return;
            }
            if (token == null || TextUtils.isEmpty(token.getAuthToken())) {
                mCallBack.onSDKTokenAuthFailure(token, new AlicomFusionEvent("600001", "鉴权token为空"));
            } else {
                mAuthed = true;
                mCallBack.onSDKTokenAuthSuccess();
            }
        });
    }

    public void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) {
        mCallBack = callBack;
    }

    public void startSceneWithTemplateId(Context context, String templateId) {
        startSceneWithTemplateId(context, templateId, null);
    }

    /** uiCallBack, when given, is kept for later scenes started without one. */
    public void startSceneWithTemplateId(Context context, String templateId, AlicomFusionAuthUICallBack uiCallBack) {
        if (uiCallBack != null) {
            mUICallBack = uiCallBack;
        }
        mMainHandler.post(() -> {
            if (mDestroyed || mCallBack == null) {
                return;
            }
            if (!mAuthed) {
                mCallBack.onVerifyFailed(new AlicomFusionEvent("600002", "SDK未鉴权"), NODE_NUMBER_AUTH);
                return;
            }
            mScene = templateId;
            FusionNumberAuthModel model = new FusionNumberAuthModel();
            if (mUICallBack != null) {
                mUICallBack.onPhoneNumberVerifyUICustomView(templateId, NODE_NUMBER_AUTH, model);
            }
            if (mDestroyed || model.isQuit() || !templateId.equals(mScene)) {
                return;
            }
            // The carrier confirms this phone's number: a one-time token bound to the server's auth token.
            String verifyToken = mToken.getAuthToken() + "." + UUID.randomUUID().toString().replace("-", "");
            mCallBack.onVerifySuccess(verifyToken, NODE_NUMBER_AUTH, new AlicomFusionEvent("600000", "成功"));
        });
    }

    public void stopSceneWithTemplateId(String templateId) {
        if (templateId != null && templateId.equals(mScene)) {
            mScene = null;
        }
    }

    public void destory() {
        mDestroyed = true;
        mScene = null;
    }
}
