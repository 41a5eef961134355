// Stand-in for the Mercury SDK error: numeric code and message, with their string forms.
package com.melsaro.sdk.util;

public class ADError {
    public int code;
    public String msg;
    public String errCode;
    public String errMsg;

    public ADError(int code, String msg) {
        this.code = code;
        this.msg = msg;
        this.errCode = String.valueOf(code);
        this.errMsg = msg;
    }

    @Override
    public String toString() {
        return "ADError{code=" + code + ", msg=" + msg + "}";
    }
}
