// Stand-in for the AdvanceSDK bidding supplier: the fields BiddingWinRecorder reads.
package com.bravevan.model;

public class SdkSupplier {
    public String adspotid;
    public String id;
    public String name;
    public double price;
    public double bidResultPrice;
    public double bidRatio;
}
