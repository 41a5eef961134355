// Stand-in for the carrier number-auth SDK (not served; a sign-in service): only named by the app (a field type); the one-tap flow runs through AlicomFusionBusiness.
package com.mobile.auth.gatewayauth;

/**
 * Unlike the SDK's helper, which is obtained through getInstance and requests login tokens, this
 * stub has no members.
 */
public class PhoneNumberAuthHelper {
}
