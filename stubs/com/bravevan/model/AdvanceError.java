// Stand-in for the AdvanceSDK error: a code and a message.
package com.bravevan.model;

public class AdvanceError {
    public String code;
    public String msg;

    public AdvanceError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdvanceError parseErr(String code) {
        return parseErr(code, "");
    }

    public static AdvanceError parseErr(String code, String msg) {
        return new AdvanceError(code, msg);
    }

    @Override
    public String toString() {
        return "AdvanceError{code=" + code + ", msg=" + msg + "}";
    }
}
