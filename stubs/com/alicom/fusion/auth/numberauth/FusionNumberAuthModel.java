// Stand-in for Alicom fusion auth (not served; a sign-in service): the number-auth page's settings and the views the app adds; the stand-in keeps them and shows no page.
package com.alicom.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class FusionNumberAuthModel {
    private final Builder mBuilder = new Builder();
    private final Map<String, AuthRegisterViewConfig> mViewConfigs = new LinkedHashMap<>();
    private boolean mQuit;

    public Builder getBuilder() {
        return mBuilder;
    }

    /** The stand-in registers no XML layouts, so there is nothing to remove. */
    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        mViewConfigs.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        mViewConfigs.put(name, config);
    }

    /** Closes the page; a scene whose page is closed hands back no token. */
    public void quitPrivacyPage() {
        mQuit = true;
    }

    public boolean isQuit() {
        return mQuit;
    }

    public static class Builder {
        private final Map<String, Object> mValues = new LinkedHashMap<>();

        private Builder put(String key, Object value) {
            mValues.put(key, value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return put("statusBarColor", value);
        }

        public Builder setLightColor(boolean value) {
            return put("lightColor", value);
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("statusBarHidden", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return put("statusBarUIFlag", value);
        }

        public Builder setNavColor(int value) {
            return put("navColor", value);
        }

        public Builder setNavText(String value) {
            return put("navText", value);
        }

        public Builder setNavTextColor(int value) {
            return put("navTextColor", value);
        }

        public Builder setNavReturnImgPath(String value) {
            return put("navReturnImgPath", value);
        }

        public Builder setNavReturnHidden(boolean value) {
            return put("navReturnHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("navHidden", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumberSizeDp(int value) {
            return put("numberSizeDp", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setNumberLayoutGravity(int value) {
            return put("numberLayoutGravity", value);
        }

        public Builder setNumberFieldOffsetX(int value) {
            return put("numberFieldOffsetX", value);
        }

        public Builder setSloganText(String value) {
            return put("sloganText", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setSloganTextSizeDp(int value) {
            return put("sloganTextSizeDp", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("logBtnTextColor", value);
        }

        public Builder setLogBtnTextSizeDp(int value) {
            return put("logBtnTextSizeDp", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            return put("logBtnMarginLeftAndRight", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return put("logBtnBackgroundPath", value);
        }

        public Builder setSwitchAccTextColor(int value) {
            return put("switchAccTextColor", value);
        }

        public Builder setSwitchAccTextSizeDp(int value) {
            return put("switchAccTextSizeDp", value);
        }

        public Builder setSwitchOffsetY(int value) {
            return put("switchOffsetY", value);
        }

        public Builder setSwitchAccHidden(boolean value) {
            return put("switchAccHidden", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setPrivacyOperatorColor(int value) {
            return put("privacyOperatorColor", value);
        }

        public Builder setProtocolAction(String value) {
            return put("protocolAction", value);
        }

        public Builder setPackageName(String value) {
            return put("packageName", value);
        }

        public Builder setPrivacyOffsetY_B(int value) {
            return put("privacyOffsetY_B", value);
        }

        public Builder setPrivacyAlertIsNeedShow(boolean value) {
            return put("privacyAlertIsNeedShow", value);
        }

        public Builder setPageBackgroundPath(String value) {
            return put("pageBackgroundPath", value);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", name + "|" + url);
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", name + "|" + url);
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return put("appPrivacyColor", baseColor + "|" + protocolColor);
        }
    }
}
