/*
 * One heart-rate upload point made of a timestamp and an int reading, serialised by property name,
 * so renaming a getter changes the JSON key.
 */
package com.cw.nxwear.bean;

/**
 * 每日同步上传的点 (fastjson 序列化, 键名即属性名), t 为秒
 */
public class UpLoadSynHrModel {
    private long t;
    private int hr;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }
}
