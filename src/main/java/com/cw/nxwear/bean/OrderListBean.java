/*
 * One entry in the order history: a type code, name, order number, price with a currency symbol,
 * creation time, state and image. Type and state are strings matched against fixed values, and the
 * price stays text so it is shown exactly as sent.
 */
package com.cw.nxwear.bean;

/**
 * 订单列表项: orderType 1 月卡 2 季卡 3 年卡 5 永久卡 4 单个游戏; state PAID / PENDING / 其它为已取消
 */
public class OrderListBean {

    /**
     * A string code, so matching needs equals("4") and not a numeric comparison.
     */
    private String orderType;
    private String orderName;
    private String orderNumber;
    private String gamePriceSymbol;
    private String price;
    /**
     * The only numeric field, held as long so a millisecond timestamp fits.
     */
    private long createdAt;
    private String state;
    private String imgUrl;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGamePriceSymbol() {
        return gamePriceSymbol;
    }

    public void setGamePriceSymbol(String gamePriceSymbol) {
        this.gamePriceSymbol = gamePriceSymbol;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
