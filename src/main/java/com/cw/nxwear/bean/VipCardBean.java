/*
 * One purchasable membership card: an id, a type label, and the price and discount each kept both
 * as display text and as a double, so display and arithmetic each use their own field.
 */
package com.cw.nxwear.bean;

/**
 * 体感游戏会员卡: id 1 月卡 2 季卡 3 年卡 5 永久卡
 */
public class VipCardBean {

    private int id;
    private String memberType;
    private String gamePriceAll;
    private String preferentialAll;
    /**
     * Numeric twins of the *All strings; nothing keeps each pair in sync, so set both together.
     */
    private double preferentialNumber;
    private double gamePriceNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getGamePriceAll() {
        return gamePriceAll;
    }

    public void setGamePriceAll(String gamePriceAll) {
        this.gamePriceAll = gamePriceAll;
    }

    public String getPreferentialAll() {
        return preferentialAll;
    }

    public void setPreferentialAll(String preferentialAll) {
        this.preferentialAll = preferentialAll;
    }

    public double getPreferentialNumber() {
        return preferentialNumber;
    }

    public void setPreferentialNumber(double preferentialNumber) {
        this.preferentialNumber = preferentialNumber;
    }

    public double getGamePriceNumber() {
        return gamePriceNumber;
    }

    public void setGamePriceNumber(double gamePriceNumber) {
        this.gamePriceNumber = gamePriceNumber;
    }
}
