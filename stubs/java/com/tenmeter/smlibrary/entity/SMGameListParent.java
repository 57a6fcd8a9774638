// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.entity;

import java.util.ArrayList;
import java.util.List;

/** The games under one tag. */
public class SMGameListParent {
    private String tagName;
    private List<SMGameInfo> gameList = new ArrayList<>();

    public String getTagName() {
        return tagName;
    }

    public List<SMGameInfo> getGameList() {
        return gameList;
    }
}
