// Stand-in for the AdvanceSDK config singleton: only the bidding-win record switch is asked for.
package com.bravevan;

public class AdvanceConfig {
    private static final AdvanceConfig INSTANCE = new AdvanceConfig();
    /** On, as BiddingWinRecorder is there to keep these records. */
    private boolean enableBiddingWinRecord = true;

    public static AdvanceConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnableBiddingWinRecord() {
        return enableBiddingWinRecord;
    }
}
