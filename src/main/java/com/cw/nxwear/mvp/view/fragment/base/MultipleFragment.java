/*
 * Base for the app's fragments: subclasses supply a presenter, a layout id and activity and
 * context getters, and override initView and initData. onCreateView creates the presenter,
 * registers it as a lifecycle observer, builds the root from the layout or a chain of fallback
 * hooks and binds ButterKnife. onViewCreated then calls initView before initData, and onDestroy
 * unbinds, unregisters and detaches the presenter. It also offers shortcuts for opening activities
 * and for checking or pausing the shared music service.
 */
package com.cw.nxwear.mvp.view.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.services.MusicService;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: attach后建P层, 建布局并绑定ButterKnife, 再调用初始化钩子
 */
public abstract class MultipleFragment<V, P extends BaseFmPresenter> extends Fragment {
    public FragmentActivity mActivity;
    public Context mContext;
    /**
     * mPresenter and presenter hold the same object, set together in onCreateView; a null from
     * createPresenter leaves both null and skips lifecycle registration.
     */
    public P mPresenter;
    public P presenter;
    private Unbinder unbinder;

    public abstract BaseFmPresenter createPresenter();

    public abstract int getLayoutId();

    public abstract FragmentActivity getSelfActivity();

    public abstract Context getSelfContext();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured at attach so that subclasses can use mActivity and mContext in every later
        // callback.
        mActivity = requireActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs each time a view is created, not once per fragment.
        mPresenter = presenter = (P) createPresenter();
        if (mPresenter != null)
            getLifecycle().addObserver(mPresenter);
        View root;
        // A layout id of 0 tries createView, createContentView, inflateRootView and initView in
        // that order, stopping at the first non-null view.
        if (getLayoutId() != 0) {
            root = inflater.inflate(getLayoutId(), container, false);
        } else {
            root = createView();
            if (root == null)
                root = createContentView();
            if (root == null)
                root = inflateRootView();
            if (root == null)
                root = initView();
        }
        // ButterKnife binding needs a root; with none, unbinder stays null and onDestroy skips
        // unbind.
        if (root != null)
            unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView comes first so views are looked up before initData starts loading into them.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public View createView() {
        return null;
    }

    public View createContentView() {
        return null;
    }

    public View inflateRootView() {
        return null;
    }

    public View initView() {
        return null;
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
        if (mPresenter != null) {
            getLifecycle().removeObserver(mPresenter);
            // The observer is removed before detaching, so the presenter gets no further lifecycle
            // events from this fragment.
            mPresenter.detachView();
        }
    }

    public void openActivity(Class<?> clazz) {
        // Every open and launch variant ends in openActivityWithBundle; a null bundle adds no
        // extras.
        openActivityWithBundle(clazz, null);
    }

    public void openActivityWithBundle(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void launchActivity(Class<?> clazz) {
        openActivityWithBundle(clazz, null);
    }

    public void launchActivityWithExtras(Class<?> clazz, Bundle bundle) {
        openActivityWithBundle(clazz, bundle);
    }

    public void startActivity(Class<?> clazz) {
        openActivityWithBundle(clazz, null);
    }

    //助眠音乐是否未在播放
    public boolean isMusicStopped() {
        MusicService.MusicServiceBinder binder = MyApplication.getInstance().getServiceBinder();
        // A missing service binder counts as stopped.
        return binder == null || !binder.isPlaying();
    }

    //stop为true且音乐在播放时暂停
    public void stopMusics(boolean stop) {
        // playOrPause is reached only while music is playing, so a false stop or an idle player
        // does nothing.
        if (stop && !isMusicStopped())
            MyApplication.getInstance().getServiceBinder().playOrPause();
    }
}
