// Stand-in for Alicom fusion auth (not served; a sign-in service): an event code and message reported to the app.
package com.alicom.fusion.auth.error;

import java.util.Map;

public class AlicomFusionEvent {
    private final String mErrorCode;
    private final String mErrorMsg;
    public Map<String, Object> extendData;

    public AlicomFusionEvent(String errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String toString() {
        return "AlicomFusionEvent{" + mErrorCode + ", " + mErrorMsg + "}";
    }
}
