package com.cw.nxwear.utils;

import android.content.Context;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.GestureControlBean;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtils {

    //是否已登录(登录成功后保存 ISLOGIN)
    public static boolean isLogin() {
        return SPUtils.getBoolean("ISLOGIN", false);
    }

    //未登录即游客
    public static boolean isTourist() {
        return !isLogin();
    }

    //手势选项, 已保存的模式默认选中
    public static List<GestureControlBean> getGestureControlItems(int storedId) {
        int[] names = {R.string.gesture_raise_wrist, R.string.gesture_turn_wrist, R.string.gesture_shake_wrist};
        int[] icons = {R.mipmap.ic_gesture_raise, R.mipmap.ic_gesture_turn, R.mipmap.ic_gesture_shake};
        List<GestureControlBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new GestureControlBean(i + 1, WordUtil.getString(names[i]), icons[i], storedId == i + 1));
        }
        return list;
    }

    //问题反馈的类型标签
    public static List<String> getQuestionFeedbackType(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.feedback_type));
    }
}
