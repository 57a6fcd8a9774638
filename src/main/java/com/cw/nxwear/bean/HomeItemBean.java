/*
 * Home-screen card setting: a card type, whether it is shown, and its sort position. Equality and
 * hash use only the type, so a set keeps one entry per type, and contains or indexOf find a card
 * by type whatever its show or sort values.
 */
package com.cw.nxwear.bean;

import java.io.Serializable;

/**
 * 首页卡片: 类型 1 心率, 2 血氧, 3 HRV, 4 压力, 5 心理状态, 6 经期, 7 体温; 同一类型即同一张卡片
 */
public class HomeItemBean implements Serializable {
    private int itemDataType;
    private boolean show;
    private int sort;

    public HomeItemBean() {
    }

    public HomeItemBean(int itemDataType, boolean show, int sort) {
        this.itemDataType = itemDataType;
        this.show = show;
        this.sort = sort;
    }

    public int getItemDataType() {
        return itemDataType;
    }

    public void setItemDataType(int itemDataType) {
        this.itemDataType = itemDataType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HomeItemBean && ((HomeItemBean) o).itemDataType == itemDataType;
    }

    @Override
    public int hashCode() {
        return itemDataType;
    }
}
