// Stand-in for the Mercury SDK request callback.
package com.solraren.sdk.basic.net;

public interface BYReqCallBack {
    void onSuccess(String result);

    void onFailed(int errorCode, String reason);
}
