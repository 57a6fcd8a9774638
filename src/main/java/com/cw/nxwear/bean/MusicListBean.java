/*
 * One music category made of a display name and an int id, with plain getters and setters.
 */
package com.cw.nxwear.bean;

/**
 * 睡眠音乐分类
 */
public class MusicListBean {

    private String tagTypeName;
    private int tagTypeId;

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }

    public int getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(int tagTypeId) {
        this.tagTypeId = tagTypeId;
    }
}
