/*
 * Holder for one cached purchase; all four fields are set once in the constructor and exposed only
 * through getters, with no setters.
 */
package com.nortaro.commonlib.bean;

/**
 * 本地缓存的谷歌支付订单, 用于补单
 */
public class LocalOrderInfoBean {
    private String purchaseToken;
    private String priceCurrencyCode;
    /**
     * Price in millionths of the currency unit, so 1990000 with code USD means 1.99.
     */
    private long priceAmountMicros;
    private String mOrderId;

    public LocalOrderInfoBean(String purchaseToken, String priceCurrencyCode, long priceAmountMicros, String mOrderId) {
        this.purchaseToken = purchaseToken;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
        this.mOrderId = mOrderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getmOrderId() {
        return mOrderId;
    }
}
