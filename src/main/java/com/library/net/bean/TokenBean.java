/*
 * Request body for a token call. It names the app by platform, package name, package signature or
 * bundle id, sets the scheme code and owner fields, and gives a lifetime in durationSeconds. An
 * int field that is never set is sent as 0.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class TokenBean {
    @SerializedName("platform")
    public String platform;
    @SerializedName("schemeCode")
    public String schemeCode;
    @SerializedName("packageName")
    public String packageName;
    @SerializedName("packageSign")
    public String packageSign;
    @SerializedName("bundleId")
    public String bundleId;
    @SerializedName("resourceOwnerId")
    public int resourceOwnerId;
    @SerializedName("resourceOwnerAccount")
    public String resourceOwnerAccount;
    @SerializedName("ownerId")
    public int ownerId;
    @SerializedName("durationSeconds")
    public int durationSeconds;
}
