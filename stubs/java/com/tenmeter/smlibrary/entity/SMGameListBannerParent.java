// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.entity;

/** One banner: an image, or a video when its type is 99. */
public class SMGameListBannerParent {
    private int id;
    private int bannerType;
    private String bannerImage;
    private String video;
    private String redirectUrl = "";

    public int getId() {
        return id;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
