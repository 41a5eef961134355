// Stand-in for the Mercury SDK request parameters (passed along, read by nobody here).
package com.melsaro.sdk.core;

public class AdRequestParams {
}
