/*
 * Loads the sleep-music tag types from the server and turns them into one SleepMusicListFragment
 * page per tag. getMusicTagTypeList fills list_title from the response and calls getFragment,
 * which relies on list_title having the same size as the bean list. The view receives the
 * fragments, the titles and a network-error flag through loadFragment.
 */
package com.cw.nxwear.mvp.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cw.nxwear.bean.MusicListBean;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.fragment.SleepMusicListFragment;
import com.cw.nxwear.mvp.view.viewInterface.ISleepingMusicView;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SleepingMusicPresenter<T extends ISleepingMusicView> extends BaseBlueTooth<T> {
    /**
     * Holds the titles from the last successful load; they persist between calls and are also sent
     * on failure.
     */
    private List<String> list_title = new ArrayList<>();

    public SleepingMusicPresenter(T view) {
        super(view);

    }

    public void getMusicTagTypeList() {
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .getMusicTagTypeList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        // On failure the view still gets a call with null fragments, the titles
                        // from the last successful load (empty if none) and whether the failure
                        // was a network error.
                        ToastUtil.show(t.getMessage());
                        if (isBaseView())
                            viewRef.get().loadFragment(null, list_title, isNetWorkError);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The response is cast to a list of MusicListBean without a type check.
                        List<MusicListBean> beans = (List<MusicListBean>) o;
                        // A reload starts the titles afresh, so they stay one for each bean.
                        list_title.clear();
                        for (MusicListBean bean : beans) {
                            list_title.add(bean.getTagTypeName());
                        }
                        if (isBaseView())
                            viewRef.get().loadFragment(getFragment(beans), list_title, false);
                    }
                });

    }

    private List<Fragment> getFragment(List<MusicListBean> beans) {
        List<Fragment> list = new ArrayList<>();
        // The loop bound is list_title's size, which onSuccess has just made equal to the number
        // of beans. For 3 beans it builds 3 fragments, and the i-th fragment carries bean i's
        // tagTypeId under the "tagTypeId" key.
        for (int i = 0; i < list_title.size(); i++) {
            Fragment fragment = new SleepMusicListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tagTypeId", beans.get(i).getTagTypeId());
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        return list;
    }

    public void initFragment() {
    }
}
