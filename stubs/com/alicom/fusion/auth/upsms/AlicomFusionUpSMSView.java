// Stand-in for Alicom fusion auth (not served; a sign-in service): the upstream-SMS page (the stand-in has no SMS scene).
package com.alicom.fusion.auth.upsms;

public class AlicomFusionUpSMSView {
}
