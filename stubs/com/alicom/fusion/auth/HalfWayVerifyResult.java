// Stand-in for Alicom fusion auth (not served; a sign-in service): result of a partly done verification (not produced by the stand-in).
package com.alicom.fusion.auth;

public class HalfWayVerifyResult {
}
