// Stand-in for the Mercury SDK request description.
package com.solraren.sdk.basic.net;

import org.json.JSONObject;

public class BYReqModel {
    public String reqUrl;
    public JSONObject reqBody;
    public int timeoutMs;
}
