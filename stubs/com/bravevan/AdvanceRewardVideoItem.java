// Stand-in for the AdvanceSDK loaded reward-video item (handed to onAdLoaded; the app reads nothing from it).
package com.bravevan;

public class AdvanceRewardVideoItem {
}
