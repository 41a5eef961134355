/*
 * Mirrors the envelope returned for a token request: a status code, a body with code, message,
 * model, requestId and success, and the response headers. Gson maps the hyphenated header keys
 * through SerializedName onto fields whose names drop the hyphens, because Java identifiers cannot
 * contain hyphens.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class TokenBack {
    @SerializedName("body")
    public BodyDTO body;
    @SerializedName("headers")
    public HeadersDTO headers;
    @SerializedName("statusCode")
    public int statusCode;

    public static class BodyDTO {
        @SerializedName("code")
        public String code;
        @SerializedName("message")
        public String message;
        /**
         * Read as a string, so the JSON must carry model as a string value; Gson's string adapter
         * fails on a nested object here.
         */
        @SerializedName("model")
        public String model;
        @SerializedName("requestId")
        public String requestId;
        @SerializedName("success")
        public boolean success;
    }

    /**
     * Each header is kept as a single string, so a header whose value is a JSON array cannot be
     * parsed into these fields.
     */
    public static class HeadersDTO {
        @SerializedName("access-control-allow-origin")
        public String accesscontrolalloworigin;
        @SerializedName("access-control-expose-headers")
        public String accesscontrolexposeheaders;
        @SerializedName("connection")
        public String connection;
        @SerializedName("content-type")
        public String contenttype;
        @SerializedName("date")
        public String date;
        @SerializedName("keep-alive")
        public String keepalive;
        @SerializedName("transfer-encoding")
        public String transferencoding;
        @SerializedName("vary")
        public String vary;
        @SerializedName("x-acs-request-id")
        public String xacsrequestid;
        @SerializedName("x-acs-trace-id")
        public String xacstraceid;
    }
}
