/*
 * One blood-oxygen upload point made of a timestamp and an int reading, serialised by property
 * name, so renaming a getter changes the JSON key.
 */
package com.cw.nxwear.bean;

/**
 * 每日同步上传的点 (fastjson 序列化, 键名即属性名), t 为秒
 */
public class UpLoadSynBoxyModel {
    private long t;
    private int spo;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public int getSpo() {
        return spo;
    }

    public void setSpo(int spo) {
        this.spo = spo;
    }
}
