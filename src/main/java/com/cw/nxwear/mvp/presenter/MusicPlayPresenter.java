/*
 * Keeps a track's favourite state in line with the server and supplies the sleep-timer options.
 * All three server calls go through request, which on success pushes 0 or 1 to the view. For
 * collect and cancel that value is the fixed state passed in, 1 or 0; for the query it is the
 * server's answer. A failure only shows a toast with the exception message.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.viewInterface.IMusicPlayView;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 播放界面P层: 收藏状态 (服务器), 定时关闭的可选分钟数
 */
public class MusicPlayPresenter<V extends IMusicPlayView> extends BasePresenter<V> {
    //定时关闭: 第一项为"无", 其余为分钟
    public List<String> timeList = new ArrayList<>();

    public MusicPlayPresenter(V view) {
        super(view);
        // Index 0 is the localized "none" label and indexes 1 to 8 hold minute strings, 9 entries
        // in all; index 3, for example, is "15".
        timeList.add(WordUtil.getString(R.string.none));
        timeList.addAll(Arrays.asList("5", "10", "15", "20", "30", "45", "60", "90"));
    }

    //是否已收藏: 0 未收藏, 1 已收藏
    public void getWhetherCollectionMusic(int musicId) {
        // -1 tells request to take the state from the server response instead of a fixed value.
        request(RetrofitFactory.getInstence().API(HttpInterface.class).getWhetherCollectionMusic(musicId), -1);
    }

    public void musicCollection(int musicId) {
        request(RetrofitFactory.getInstence().API(HttpInterface.class).musicCollection(musicId), 1);
    }

    public void cancelMusicCollection(int musicId) {
        request(RetrofitFactory.getInstence().API(HttpInterface.class).cancelMusicCollection(musicId), 0);
    }

    //state 为 -1 时收藏状态取服务器返回值
    private void request(Observable observable, int state) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object o) {
                        if (isBaseView())
                            viewRef.get().refreshCollectStatus(state == -1 ? (o == null ? 0 : ((Number) o).intValue()) : state);
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        // Only failures are overridden, so code errors stay with GeneralObserver's
                        // own handling and show no toast here.
                        ToastUtil.show(t.getMessage());
                    }
                });
    }
}
