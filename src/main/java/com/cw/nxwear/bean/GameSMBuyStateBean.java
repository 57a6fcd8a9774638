/*
 * Purchase status of one game: a member flag, a state string, and the price kept as text with its
 * currency symbol in a separate field, so the two are joined only for display.
 */
package com.cw.nxwear.bean;

/**
 * 单个游戏的购买状态: state "1" = 付费游戏(未购买)
 */
public class GameSMBuyStateBean {

    private boolean vip;
    /**
     * A string, so checks must use equals("1") and not a numeric comparison.
     */
    private String state;
    private String gamePrice;
    private String symbol;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getGamePrice() {
        return gamePrice;
    }

    public void setGamePrice(String gamePrice) {
        this.gamePrice = gamePrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
