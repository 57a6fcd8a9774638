/*
 * One sleep upload point made of a timestamp and a stage type string, serialised by property name,
 * so renaming a getter changes the JSON key.
 */
package com.cw.nxwear.bean;

/**
 * 每日同步上传的点 (fastjson 序列化, 键名即属性名), t 为秒
 */
public class UpLoadSynSleepModel {
    private long t;
    private String type;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
