// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameInfo;

import java.util.List;

public interface IGameListCallback {
    void onSuccessFul(List<SMGameInfo> list);

    void onError(String msg);
}
