// Stand-in for the Mercury SDK request helper (reward verification). Ad services are not rebuilt and nothing
// is fetched: every request fails on the main thread.
package com.solraren.sdk.basic.net;

import com.solraren.sdk.basic.util.BYThreadUtil;

public class BYNetRequest {
    public static final int ERR_NO_NETWORK = -1;

    public static void post(final BYReqModel model, final BYReqCallBack callBack) {
        if (callBack == null) {
            return;
        }
        BYThreadUtil.switchMainThread(() -> callBack.onFailed(ERR_NO_NETWORK, "ad requests are not sent: " + (model == null ? null : model.reqUrl)));
    }
}
