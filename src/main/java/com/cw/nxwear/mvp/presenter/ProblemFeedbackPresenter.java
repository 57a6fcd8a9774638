/*
 * Uploads a feedback form as one multipart request. The content, contact and labels strings each
 * become a text/plain part, and each image path becomes a file part. The request runs on the io
 * scheduler and its result is handled on the main thread. A success shows a toast and closes the
 * hosting activity, a server error code shows the server's message, and a transport failure shows
 * a generic network error.
 */
package com.cw.nxwear.mvp.presenter;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.mvp.view.viewInterface.IProblemFeedbackView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 问题反馈 P层: 文字与图片一起上传
 */
public class ProblemFeedbackPresenter<T extends IProblemFeedbackView> extends BaseBlueTooth<T> {
    public ProblemFeedbackPresenter(T view) {
        super(view);
    }

    public void sendProblemFeedBack(String content, String contact, String labels, List<String> images) {
        MediaType text = MediaType.parse("text/plain");
        List<MultipartBody.Part> pictures = new ArrayList<>();
        // images must be non-null; an empty list sends the request with no picture parts. Every
        // file goes under the same field name "pictures" and is labelled image/jpeg whatever its
        // real format.
        for (String path : images) {
            File file = new File(path);
            pictures.add(MultipartBody.Part.createFormData("pictures", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)));
        }
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .sendProblemFeedBack(RequestBody.create(text, content), RequestBody.create(text, contact), RequestBody.create(text, labels), pictures)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showToast(R.string.feedback_success);
                        // Checked again because the view may have been released while the upload
                        // was running.
                        if (isBaseView())
                            viewRef.get().getSelfActivity().finish();
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.showToast(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.showToast(R.string.network_error);
                    }
                });
    }
}
