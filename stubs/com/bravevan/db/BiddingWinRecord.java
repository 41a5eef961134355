// Stand-in for the AdvanceSDK bidding-win row (table bidding_win_record) that BiddingWinDao reads and writes.
package com.bravevan.db;

public class BiddingWinRecord {
    private long id;
    private String adspotId;
    private String supplierId;
    private String supplierName;
    private String adType;
    private double winPrice;
    private double secondPrice;
    private double bidRatio;
    private String requestId;
    private long createTime;
    private String createDate;
    private String firstSupplierName;
    private double firstSupplierPrice;
    private String secondSupplierName;
    private double secondSupplierPrice;
    private String thirdSupplierName;
    private double thirdSupplierPrice;

    public void setId(long id) {
        this.id = id;
    }

    public String getAdspotId() {
        return adspotId;
    }

    public void setAdspotId(String adspotId) {
        this.adspotId = adspotId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public double getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(double winPrice) {
        this.winPrice = winPrice;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(double secondPrice) {
        this.secondPrice = secondPrice;
    }

    public double getBidRatio() {
        return bidRatio;
    }

    public void setBidRatio(double bidRatio) {
        this.bidRatio = bidRatio;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFirstSupplierName() {
        return firstSupplierName;
    }

    public void setFirstSupplierName(String firstSupplierName) {
        this.firstSupplierName = firstSupplierName;
    }

    public double getFirstSupplierPrice() {
        return firstSupplierPrice;
    }

    public void setFirstSupplierPrice(double firstSupplierPrice) {
        this.firstSupplierPrice = firstSupplierPrice;
    }

    public String getSecondSupplierName() {
        return secondSupplierName;
    }

    public void setSecondSupplierName(String secondSupplierName) {
        this.secondSupplierName = secondSupplierName;
    }

    public double getSecondSupplierPrice() {
        return secondSupplierPrice;
    }

    public void setSecondSupplierPrice(double secondSupplierPrice) {
        this.secondSupplierPrice = secondSupplierPrice;
    }

    public String getThirdSupplierName() {
        return thirdSupplierName;
    }

    public void setThirdSupplierName(String thirdSupplierName) {
        this.thirdSupplierName = thirdSupplierName;
    }

    public double getThirdSupplierPrice() {
        return thirdSupplierPrice;
    }

    public void setThirdSupplierPrice(double thirdSupplierPrice) {
        this.thirdSupplierPrice = thirdSupplierPrice;
    }
}
