// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;

public interface IGameListBannerCallback {
    void onSuccessFul(List<SMGameListBannerParent> list);

    void onError(String msg);
}
