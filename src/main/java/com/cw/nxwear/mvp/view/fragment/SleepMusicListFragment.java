/*
 * Fetches the music list for one tag id taken from the arguments and fills a MusicSubItemAdapter
 * in a vertical RecyclerView. The request runs on the RxJava io scheduler and reports back on the
 * main thread, where success fills the list and failure shows the error message as a toast. The
 * adapter must exist before the response lands, and the base class ensures this by calling
 * initView before initData.
 */
package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.view.adapter.MusicSubItemAdapter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.ToastUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 一个音乐标签 ("tagTypeId") 下的音乐列表, 点击进入播放界面
 */
public class SleepMusicListFragment extends MultipleFragment {
    private MusicSubItemAdapter adapter;

    @Override
    public BaseFmPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_music_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MusicSubItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing arguments and a missing key both give tag id 0.
        int tagTypeId = getArguments() == null ? 0 : getArguments().getInt("tagTypeId");
        RetrofitFactory.getInstence()
                .API(HttpInterface.class)
                .getMusicList(tagTypeId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object o) {
                        // Responses that land after the view is gone are dropped.
                        if (getView() != null)
                            adapter.setList((List) o);
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        ToastUtil.show(t.getMessage());
                    }
                });
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
