/*
 * Sleep-music track holding an id, a name, image and file URLs, a price, a favourite state and a
 * list of subject strings. It is Serializable with a fixed serialVersionUID, so it can travel in
 * an Intent or Bundle. imgUrl and isOnlineMusic are public fields that can be set directly,
 * bypassing the setters.
 */
package com.cw.nxwear.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 睡眠音乐; state 0 = 未收藏, 1 = 已收藏; price 0 = 免费
 */
public class MusicBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int musicId;
    private String musicName;
    public String imgUrl;
    private String fileUrl;
    private double price;
    private int state;
    private List<String> subiectList;
    /**
     * Public flag with no accessor methods; false for a new bean until set.
     */
    public boolean isOnlineMusic;

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<String> getSubiectList() {
        return subiectList;
    }

    public void setSubiectList(List<String> subiectList) {
        this.subiectList = subiectList;
    }
}
