// Stand-in for the AdvanceSDK loaded native express item (handed to onAdLoaded; read by nobody).
package com.bravevan;

public class AdvanceNativeExpressAdItem {
}
