// Stand-in for Alicom fusion auth (not served; a sign-in service): the SMS-code page (the stand-in has no SMS scene).
package com.alicom.fusion.auth.smsauth;

public class AlicomFusionVerifyCodeView {
}
