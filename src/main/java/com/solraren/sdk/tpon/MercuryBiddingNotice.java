/*
 * Receives bid outcome notices for one ad loaded from the network SDK, and prefixes a
 * caller-supplied tag to each log line. Only a loss does more than log: notifyBidLoss passes the
 * framework's double value to the ad's sendLossWin. Win and display notices are only logged.
 */
package com.solraren.sdk.tpon;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.solraren.sdk.basic.util.BYLog;
import com.melsaro.sdk.core.BaseAbstractAD;

import java.util.Map;

public class MercuryBiddingNotice implements ATBiddingNotice {
    public static String TAG = "[MercuryBiddingNotice] ";
    BaseAbstractAD abstractAD;
    String tagExt = "";

    /**
     * The ad may be null; notifyBidLoss then only logs.
     */
    public MercuryBiddingNotice(BaseAbstractAD ad, String tag) {
        this.tagExt = tag;
        this.abstractAD = ad;
    }

    @Override
    public void notifyBidWin(double cost, double loss, Map<String, Object> map) {
        BYLog.d(TAG + tagExt + "notifyBidWin , costPrice = " + cost + " , secondPrice = " + loss);

    }

    @Override
    public void notifyBidLoss(String notifyPrice, double loss, Map<String, Object> map) {
        BYLog.d(TAG + tagExt + "notifyBidLoss ,  lossCode = " + notifyPrice + ", winPrice = " + loss);
        if (abstractAD != null) {
            abstractAD.sendLossWin(loss);
        }
    }


    @Override
    public void notifyBidDisplay(boolean b, double v) {
        BYLog.d(TAG + tagExt + "notifyBidDisplay , isWinner = " + b + ", displayPrice = " + v);
    }


    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return null;
    }
}
