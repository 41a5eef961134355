// Stand-in for the Mercury SDK self-rendered native ad loader (only declared by the ToBid adapter).
package com.melsaro.sdk.core.nativ;

public class NativeAD {
}
