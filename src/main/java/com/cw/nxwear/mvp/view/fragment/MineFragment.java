package com.cw.nxwear.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.mvp.presenter.base.BaseFmPresenter;
import com.cw.nxwear.mvp.view.fragment.base.MultipleFragment;
import com.cw.nxwear.mvp.view.viewInterface.fg.IMineView;

/**
 * A placeholder "mine" page on the MultipleFragment and IMineView contracts. Each hook returns
 * null, 0 or nothing, so it creates no presenter, layout or setup of its own.
 */
public class MineFragment extends MultipleFragment implements IMineView {


	@Override
	public BaseFmPresenter createPresenter() {
		return null;
	}

	@Override
	public void initView(Bundle savedInstanceState) {

	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public FragmentActivity getSelfActivity() {
		return null;
	}

	@Override
	public Context getSelfContext() {
		return null;
	}

}
