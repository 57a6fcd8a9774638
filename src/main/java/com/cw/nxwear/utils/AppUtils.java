package com.cw.nxwear.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.GestureControlBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.view.activity.NLoginActivity;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AppUtils {

    //是否已登录(登录成功后保存 ISLOGIN)
    public static boolean isLogin() {
        return SPUtils.getBoolean("ISLOGIN", false);
    }

    //未登录即游客
    public static boolean isTourist() {
        return !isLogin();
    }

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    //邮箱格式校验
    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    //登录时保存的用户信息, 未登录为 null
    public static UserInfo getUserInfo() {
        return (UserInfo) SPUtils.readObject("USERINFO");
    }

    //已登录用服务器的用户id, 游客用本机生成一次的唯一id
    public static String getUserIdOrUniqueId() {
        String userId = SPUtils.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        String uniqueId = SPUtils.getString("uniqueId", "");
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            SPUtils.putString("uniqueId", uniqueId);
        }
        return uniqueId;
    }

    //去登录页(游客登录), 不清除本地数据
    public static void goLoginActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), NLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    //退出登录: 清除登录信息, 关闭其它页面, 回到登录页
    public static void toLoginActivity() {
        SPUtils.putBoolean("ISLOGIN", false);
        SPUtils.putString("userId", "");
        SPUtils.putString("token", "");
        SPUtils.putString("USERINFO", "");
        Intent intent = new Intent(MyApplication.getInstance(), NLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
        ActivityManager.getAppManager().finishActivityNoByCls(NLoginActivity.class);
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
