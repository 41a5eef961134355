// Stand-in for the AdvanceSDK server-side reward info (the app reads nothing from it).
package com.bravevan;

public interface RewardServerCallBackInf {
}
