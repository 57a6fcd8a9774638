/*
 * Contract for loading stored photos. photoLiveData is an interface field, so a single static
 * instance is shared by all implementers and observers.
 */
package com.cw.nxwear.mvp.model.modelInterface;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.List;

public interface IBaseShowPhotoModel {
    //手表遥控拍下的照片 (新的在前)
    MutableLiveData<List<File>> photoLiveData = new MutableLiveData<>();

    void getPhotoData(Context context);
}
