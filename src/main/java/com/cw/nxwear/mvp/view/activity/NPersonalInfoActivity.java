/*
 * Edits the user's profile: avatar, nickname, sex, birth date, height and weight. initView loads
 * the first three from the local user table and the rest from preferences with defaults. Each
 * picker only changes a field and calls showInfo to redraw; nothing is saved until the complete
 * button runs saveUserInfo. That method writes the preference fields, then sends nickname, sex and
 * avatar to the server and, on success, stores the returned user in the table and in preferences.
 * After registration, exit and logout are hidden and success opens the main screen.
 */
package com.cw.nxwear.mvp.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.UserInfoTb;
import com.cw.nxwear.utils.AppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.dialog.OnSingleDialogClickListener;
import com.nortaro.commonlib.dialog.SelectSingleDialog;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人资料: 头像, 昵称, 性别, 出生日期, 身高, 体重.
 * 昵称/性别/头像存服务器和本地库, 出生日期/身高/体重存本地设置; 首次登录(IS_FORM_REGISTER)完成后进入首页
 */
public class NPersonalInfoActivity extends MultipleActivity {
    /**
     * Request code that matches the image picker's result in onActivityResult.
     */
    private static final int PICK_HEAD = 1001;
    /**
     * Read from the IS_FORM_REGISTER argument; it hides exit and logout and decides whether a
     * successful save opens the main screen.
     */
    private boolean isFormRegister;
    /**
     * Content URI string of the chosen avatar; it is sent to the server as is and shown with
     * setImageURI.
     */
    private String headIcon;
    private String nickName;
    private int sex = Constants.USERSEX.MALE;
    /**
     * Kept as "yyyy-MM-dd" text; the date picker splits it on '-' and rebuilds it in the same
     * form.
     */
    private String birthday;
    private int height;
    private int weight;

    private ImageView ivHead;
    private TextView tvNickName, tvSex, tvDateBirth, tvHeight, tvWeight;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void parseArguments(@NonNull Bundle argument) {
        isFormRegister = argument.getBoolean("IS_FORM_REGISTER");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.personal_info));
        ivHead = findViewById(R.id.iv_head);
        tvNickName = findViewById(R.id.tv_nick_name);
        tvSex = findViewById(R.id.tv_sex);
        tvDateBirth = findViewById(R.id.tv_date_birth);
        tvHeight = findViewById(R.id.tv_height);
        tvWeight = findViewById(R.id.tv_weight);
        if (isFormRegister) {
            findViewById(R.id.bt_exit).setVisibility(View.GONE);
            findViewById(R.id.bt_logout).setVisibility(View.GONE);
        }

        // With no row for the stored user id, avatar, nickname and sex keep their initial values:
        // null, null and male.
        UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager()
                .getUserInfo(SPUtils.getString("userId", ""));
        if (userInfoTb != null) {
            headIcon = userInfoTb.getHeadIcon();
            nickName = userInfoTb.getNickName();
            sex = userInfoTb.getSex();
        }
        // These defaults apply only when the keys were never saved: 1990-01-01, 170 cm and 60 kg.
        birthday = SPUtils.getString("birthday", "1990-01-01");
        height = SPUtils.getInt("height", 170);
        weight = SPUtils.getInt("weight", 60);
        showInfo();
    }

    private void showInfo() {
        // Skipped for an empty avatar, so whatever image the layout set stays in place.
        if (!TextUtils.isEmpty(headIcon)) {
            ivHead.setImageURI(Uri.parse(headIcon));
        }
        tvNickName.setText(nickName);
        tvSex.setText(sex == Constants.USERSEX.MALE ? R.string.sex_male : R.string.sex_female);
        tvDateBirth.setText(birthday);
        tvHeight.setText(height + WordUtil.getString(R.string.unit_cm));
        tvWeight.setText(weight + WordUtil.getString(R.string.unit_kg));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.rl_head) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_HEAD);
        } else if (id == R.id.rl_nickName) {
            showNickNameDialog();
        } else if (id == R.id.rl_sex) {
            String[] sexes = {WordUtil.getString(R.string.sex_female), WordUtil.getString(R.string.sex_male)};
            //下标即 Constants.USERSEX 的值
            showSelectDialog(R.string.sex, "", sexes, sex, (value, position) -> {
                // The chosen text's index in the array becomes the new sex, so female gives 0 and
                // male gives 1; the current sex also serves as the initial pick index.
                sex = Arrays.asList(sexes).indexOf(value);
                showInfo();
            });
        } else if (id == R.id.rl_date_birth) {
            // The stored month is 1-based and DatePickerDialog's is 0-based, hence the minus one
            // here and the plus one in the callback. "1990-01-01" opens at month 0, and picking
            // day 5 of month index 2 saves "1990-03-05".
            String[] date = birthday.split("-");
            new DatePickerDialog(this, (DatePicker picker, int year, int month, int day) -> {
                // Locale.US keeps ASCII digits, so Integer.parseInt can read the string back the
                // next time the picker opens.
                birthday = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                showInfo();
            }, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
        } else if (id == R.id.rl_height) {
            // 100 to 230 inclusive gives 131 entries, and value v sits at index v - 100, so 170 cm
            // opens at index 70.
            String[] heights = range(100, 230);
            showSelectDialog(R.string.height, WordUtil.getString(R.string.unit_cm), heights, height - 100, (value, position) -> {
                height = Integer.parseInt(value);
                showInfo();
            });
        } else if (id == R.id.rl_weight) {
            // 30 to 150 inclusive gives 121 entries; 60 kg opens at index 30.
            String[] weights = range(30, 150);
            showSelectDialog(R.string.weight, WordUtil.getString(R.string.unit_kg), weights, weight - 30, (value, position) -> {
                weight = Integer.parseInt(value);
                showInfo();
            });
        } else if (id == R.id.bt_complete) {
            saveUserInfo();
        } else if (id == R.id.bt_exit) {
            finish();
        } else if (id == R.id.bt_logout) {
            AppUtils.toLoginActivity();
        }
    }

    /**
     * Both ends are included: range(30, 150) yields 121 strings, "30" through "150".
     */
    private String[] range(int from, int to) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(from + i);
        }
        return values;
    }

    private void showSelectDialog(int titleRes, String unit, String[] data, int pickIndex, OnSingleDialogClickListener listener) {
        SelectSingleDialog dialog = new SelectSingleDialog(this)
                .setTitle(WordUtil.getString(titleRes))
                .setUnit(unit)
                .setLeftText(WordUtil.getString(R.string.CE_Cancel))
                .setRightText(WordUtil.getString(R.string.Confirm))
                .setOnBtnClick(null, listener);
        dialog.buildDialog();
        // The pick index is clamped into the array. A stored height of 250 gives index 150, which
        // opens at the last entry, index 130; a negative index opens at 0.
        dialog.setSelectData(data, Math.max(0, Math.min(pickIndex, data.length - 1)));
        dialog.show();
    }

    private void showNickNameDialog() {
        EditText editText = new EditText(this);
        editText.setSingleLine();
        editText.setText(nickName);
        new AlertDialog.Builder(this)
                .setTitle(R.string.nick_name)
                .setView(editText)
                .setNegativeButton(R.string.CE_Cancel, null)
                .setPositiveButton(R.string.Confirm, (dialog, which) -> {
                    // The text is trimmed before it is kept; an empty entry is accepted and shows
                    // as blank.
                    nickName = editText.getText().toString().trim();
                    showInfo();
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without a URI, leaves the current avatar untouched.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            headIcon = data.getData().toString();
            showInfo();
        }
    }

    //昵称/性别/头像存服务器, 返回的用户信息入库; 出生日期/身高/体重存本地
    private void saveUserInfo() {
        // Preferences are written before the request, so birth date, height and weight stay saved
        // even when the server call fails.
        SPUtils.putString("birthday", birthday);
        SPUtils.putInt("height", height);
        SPUtils.putInt("weight", weight);
        RetrofitFactory.getInstence().API(HttpInterface.class).updateUserInfo(nickName, sex, headIcon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(mContext, true) {
                    @Override
                    public void onSuccess(Object data) {
                        // The result is cast straight to UserInfo. The user type and token from
                        // the stored copy are carried onto it before it replaces that copy.
                        UserInfo userInfo = (UserInfo) data;
                        UserInfo saved = AppUtils.getUserInfo();
                        if (saved != null) {
                            userInfo.setUserType(saved.getUserType());
                            userInfo.setToken(saved.getToken());
                        }
                        // The same object goes to the user table and to the "USERINFO" preference,
                        // so both hold the same user.
                        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
                        SPUtils.saveObject("USERINFO", userInfo);
                        // After registration the main screen opens before this screen finishes;
                        // otherwise the screen just closes back to its caller.
                        if (isFormRegister) {
                            readyGo(NMainActivity.class);
                        }
                        finish();
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(R.string.save_failed);
                    }
                });
    }
}
