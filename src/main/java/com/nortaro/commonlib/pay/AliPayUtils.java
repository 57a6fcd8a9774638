/*
 * Runs an Alipay payment and reports the result through PayListener. pay starts a new thread that
 * calls the blocking PayTask.payV2, then posts the result map to mHandler. The handler parses
 * resultStatus from the map's string form and maps statuses 9000, 8000 and 6001 to this class's
 * success, pending and cancel codes; any other status counts as failure. resultStatus is a field
 * kept across payments, so a later result without that entry reuses the earlier status.
 */
package com.nortaro.commonlib.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import ce.com.cenewbluesdk.uitl.Logger;

import com.alipay.sdk.app.PayTask;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Map;

public class AliPayUtils {

    /**
     * Message tag for the payment result, separate from the result codes below. The codes are this
     * class's own: cancel is reported as 6000, although the Alipay status checked for it is 6001.
     */
    public static final int SDK_PAY_FLAG = 10000;
    public static final int PAY_CANCEL_CODE = 6000;
    public static final int PAY_SUC_CODE = 9000;
    public static final int PAY_FAIL_CODE = 7000;
    public static final int PAY_DOING_CODE = 8000;
    public static final int PAY_INIT_CODE = 10400;
    public static final int PAY_GOODS_CODE = 18400;

    private String resultStatus;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Logger.e("aaa", "SDK_PAY_FLAG");
                    Object o = msg.obj;
                    if (o != null) {
                        String[] split = String.valueOf(o).split(";");
                        for (String s : split) {
                            // Only a segment starting with "{resultStatus" is parsed, so the
                            // status must be the first entry in the map's string form.
                            if (s.startsWith("{resultStatus")) {
                                resultStatus = gatValue(s, "resultStatus");
                            }
                        }
                    }
                    if (payListener != null) {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 判断resultStatus 为9000则代表支付成功
                            // 支付宝支付成功
                            payListener.onPayResult(PAY_SUC_CODE, WordUtil.getString(R.string.pay_successful));
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            payListener.onPayResult(PAY_DOING_CODE, "支付结果确认中");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户中途取消支付操作
                            payListener.onPayResult(PAY_CANCEL_CODE, WordUtil.getString(R.string.pay_cancel));
                        } else {
                            // 其他值就可以判断为支付失败
                            payListener.onPayResult(PAY_FAIL_CODE, WordUtil.getString(R.string.pay_failed));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private Activity mContext;
    private PayListener payListener;

    public AliPayUtils(Activity context, PayListener payListener) {
        mContext = context;
        this.payListener = payListener;
    }

    /**
     * key is the text segment and string is the entry name. For "{resultStatus=6001, memo=x}" the
     * start is 1+13=14 and the end is the first comma, giving "6001". The value must be followed
     * by a comma, or substring gets an end index of -1 and throws.
     */
    private String gatValue(String key, String string) {
        string = string + "=";
        int startInex = key.indexOf(string) + string.length();
        int endIndex = key.indexOf(",");
        key = key.substring(startInex, endIndex);
        return key;
    }

    public void pay(String orderInfo) throws Exception {

        // The empty-order check only runs when a listener is set; with no listener the payment
        // thread starts anyway.
        if (payListener != null && TextUtils.isEmpty(orderInfo)) {
            payListener.onPayResult(PAY_INIT_CODE, "提交信息异常");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs on its own thread and posts
                // its result back through the handler.
                PayTask alipay = new PayTask(mContext);
                Logger.e("aaa", "payV2 :" + orderInfo);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public PayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }
}
