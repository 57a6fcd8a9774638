/*
 * Lists the files in a "camera" folder under the app's external Pictures directory and posts them,
 * newest first, to the static photoLiveData shared through IBaseShowPhotoModel.
 */
package com.cw.nxwear.mvp.model;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.cw.nxwear.mvp.model.modelInterface.IBaseShowPhotoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 遥控拍照的照片: 存在应用的图片目录下
 */
public class ShowPhotoModel extends AndroidViewModel implements IBaseShowPhotoModel {

    public ShowPhotoModel(@NonNull Application application) {
        super(application);
    }

    public static File getPhotoDir(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera");
        // Ensures the folder exists before it is listed or written to. The boolean result is
        // ignored, and the call does nothing when the folder already exists.
        dir.mkdirs();
        return dir;
    }

    @Override
    public void getPhotoData(Context context) {
        List<File> list = new ArrayList<>();
        File[] files = getPhotoDir(context).listFiles();
        // listFiles returns null when the folder cannot be read. An empty list is still posted, so
        // observers always get a value.
        if (files != null) {
            list.addAll(Arrays.asList(files));
            // Descending lastModified order: a file stamped 2000 ms is placed before one stamped
            // 1000 ms.
            list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        }
        photoLiveData.postValue(list);
    }
}
