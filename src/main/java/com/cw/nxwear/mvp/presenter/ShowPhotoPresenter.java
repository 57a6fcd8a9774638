/*
 * Presenter that connects a photo view to ShowPhotoModel and forwards photo loading to it. The
 * model comes from a ViewModelProvider scoped to the view's activity, so presenters built on the
 * same activity share one model instance. Both the constructor and getPhotoData need the view to
 * be attached.
 */
package com.cw.nxwear.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.model.ShowPhotoModel;
import com.cw.nxwear.mvp.model.modelInterface.IBaseShowPhotoModel;
import com.cw.nxwear.mvp.view.viewInterface.IShowPhotoView;

public class ShowPhotoPresenter<T extends IShowPhotoView> extends BaseBlueTooth<T> {

    public IBaseShowPhotoModel showPhotoModel;

    public ShowPhotoPresenter(T view) {
        super(view);
        showPhotoModel = new ViewModelProvider(viewRef.get().getSelfActivity(),new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(ShowPhotoModel.class);
    }

    /**
     * 获取照片
     */
    public void getPhotoData() {
        showPhotoModel.getPhotoData(viewRef.get().getSelfContext());
    }
}
