// Stand-in for ToBid (WindMill) mediation, not served here: its error kinds.
package com.windmill.sdk;

public enum WindMillError {
    ERROR_AD_ADAPTER_LOAD(600100, "adapter load error"),
    ERROR_AD_ADAPTER_PLAY(600101, "adapter play error"),
    ERROR_AD_PLAY(600102, "ad play error");

    private final int errorCode;
    private final String message;

    WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
