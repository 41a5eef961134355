// Stand-in for ToBid (WindMill) mediation, not served here: a custom adapter's bid (fen, as text).
package com.windmill.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
