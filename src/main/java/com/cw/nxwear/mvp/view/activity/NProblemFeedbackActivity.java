/*
 * Runs a feedback form. The user selects category labels, writes text with a character counter,
 * and can attach gallery images with a counter out of 4. The contact field is prefilled from the
 * stored user's email. ButterKnife binds the fields and routes bt_sure clicks to onClick. Submit
 * is enabled only while at least one label is selected and the text is non-empty. Sending also
 * requires the agreement checkbox, after which the presenter receives the text, contact, joined
 * labels and image paths. Images flow from openAlbum through the picker result to compression and
 * into the grid adapter, and delImage removes them.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.presenter.ProblemFeedbackPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.adapter.ProblemFeedbackPicAdapter;
import com.cw.nxwear.mvp.view.viewInterface.IProblemFeedbackView;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.utils.CopyFileByUri;
import com.nortaro.commonlib.utils.ImageCompressionUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.LabelsView;
import com.nortaro.commonlib.widget.StateButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NProblemFeedbackActivity extends MultipleActivity implements IProblemFeedbackView, ProblemFeedbackPicAdapter.ItemOnClickListener {
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.et_content)
    public AppCompatEditText etContent;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.et_contact)
    public TextView etContact;
    @BindView(R.id.labelView)
    public LabelsView labelView;
    @BindView(R.id.bt_sure)
    public StateButton bt_sure;
    @BindView(R.id.cb_agree)
    public CheckBox cb_agree;
    @BindView(R.id.tv_pic_count)
    public TextView tvPicCount;
    @BindView(R.id.gridview)
    public GridView gridview;
    private ProblemFeedbackPicAdapter adapter;
    /**
     * The request code that links the picker started in openAlbum to its result in
     * onActivityResult.
     */
    private static final int CODE_SELECT = 12;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problemfeedback;
    }

    @Override
    public BasePresenter createPresenter() {
        return new ProblemFeedbackPresenter<>(this);
    }

    @Override
    public void delImage(int position) {
        adapter.removeItemByPosition(position);
        // The counter shows the adapter's count against a fixed 4; for example, deleting one of
        // three images shows "2/4".
        tvPicCount.setText(adapter.getAddCount() + "/4");
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setToolbarTitle(WordUtil.getString(com.nortaro.commonlib.R.string.problem_feedback));
        setStatusBarDarkFont(true);
        // The activity is passed to the adapter as its ItemOnClickListener.
        adapter = new ProblemFeedbackPicAdapter(selfContext, this);
        gridview.setAdapter(adapter);
        List<String> pictures = new ArrayList<>();
        // The grid starts with an empty list, so the counter is first set from that empty state.
        adapter.setDataList(pictures);
        tvPicCount.setText(adapter.getAddCount() + "/4");
        labelView.setLabels(AppUtils.getQuestionFeedbackType(selfContext));
        labelView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Any label click can change the selection, so the submit state is checked again.
                setBtSureState();
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The counter uses the full text length; "hello" shows "5/200".
                    tvCount.setText(s.toString().length() + "/" + 200);
                } else {
                    tvCount.setText("0/200");
                }
                setBtSureState();
            }
        });
        // The stored user is read under the "USERINFO" key; if none is stored, the contact field
        // keeps its layout text.
        UserInfo loginInfo = (UserInfo) SPUtils.readObject("USERINFO");
        if (loginInfo != null){
            String email = loginInfo.getEmail();
            // A null or empty email is written as an empty string.
            etContact.setText(!TextUtils.isEmpty(email) ? email : "");
        }
    }

    private void setBtSureState() {
        List<String> selectLabelDatas = labelView.getSelectLabelDatas();
        // Submit is enabled only with at least one selected label and non-empty content. Text made
        // only of spaces passes this check, while onClick sends the trimmed text.
        if (!selectLabelDatas.isEmpty() && !TextUtils.isEmpty(etContent.getText())) {
            bt_sure.setEnabled(true);
        } else {
            bt_sure.setEnabled(false);
        }
    }

    /**
     * Joins the selected labels with commas and no trailing comma; ["A","B"] gives "A,B", and no
     * selection gives "".
     */
    private String getSelectLabs() {
        List<String> selectLabelDatas = labelView.getSelectLabelDatas();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectLabelDatas.size(); i++) {
            sb.append(selectLabelDatas.get(i));
            if (i != selectLabelDatas.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful picker result that carries a URI is handled; anything else goes
        // straight to super.
        if (requestCode == CODE_SELECT && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            try {
                Uri imageUri = data.getData();
                // The URI is resolved to a file path, compressed at gear 3, and the absolute path
                // of the compressed file is added to the grid.
                String imagePath = CopyFileByUri.getPath(selfContext, imageUri);
                File compressedFile = ImageCompressionUtil.get(selfContext)
                        .load(new File(imagePath))
                        .putGear(3)
                        .launch();
                adapter.addItem(compressedFile.getAbsolutePath());
                tvPicCount.setText(adapter.getAddCount() + "/4");
            } catch (NullPointerException e) {

            }
        }
        // Every result, handled here or not, is also passed to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.bt_sure})
    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the submit button is checked.
        super.onClick(v);
        if (v.getId() == R.id.bt_sure) {
            // Without the agreement checkbox, a toast is shown and nothing is sent.
            if (!cb_agree.isChecked()) {
                ToastUtil.showToast(com.nortaro.commonlib.R.string.share_logs_agree);
                return;
            }
            ((ProblemFeedbackPresenter<IProblemFeedbackView>) presenter).sendProblemFeedBack(etContent.getText().toString().trim(),
                    etContact.getText().toString().trim(), getSelectLabs(), adapter.getAddImages());
        }
    }

    @Override
    public void openAlbum() {
        // Opens a picker over external-storage images; its result comes back with CODE_SELECT.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, CODE_SELECT);
    }

    private void showFeedBackDialog(String title, String content) {
    }

}
