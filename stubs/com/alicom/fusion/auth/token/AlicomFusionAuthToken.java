// Stand-in for Alicom fusion auth (not served; a sign-in service): the server-issued token the SDK starts with.
package com.alicom.fusion.auth.token;

public class AlicomFusionAuthToken {
    private String mAuthToken;

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    public String getAuthToken() {
        return mAuthToken;
    }
}
