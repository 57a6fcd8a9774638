// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One game of the game service. */
public class SMGameInfo implements Parcelable {
    private final int gid;
    private final int gameType;
    private final String gname;
    private final String details;
    private final String urls;
    private final String background;

    protected SMGameInfo(Parcel in) {
        gid = in.readInt();
        gameType = in.readInt();
        gname = in.readString();
        details = in.readString();
        urls = in.readString();
        background = in.readString();
    }

    public static final Creator<SMGameInfo> CREATOR = new Creator<SMGameInfo>() {
        @Override
        public SMGameInfo createFromParcel(Parcel in) {
            return new SMGameInfo(in);
        }

        @Override
        public SMGameInfo[] newArray(int size) {
            return new SMGameInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gid);
        dest.writeInt(gameType);
        dest.writeString(gname);
        dest.writeString(details);
        dest.writeString(urls);
        dest.writeString(background);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGid() {
        return gid;
    }

    public int getGameType() {
        return gameType;
    }

    public String getGname() {
        return gname;
    }

    public String getDetails() {
        return details;
    }

    /** Comma-separated banner images and videos. */
    public String getUrls() {
        return urls == null ? "" : urls;
    }

    public String getBackground() {
        return background;
    }
}
