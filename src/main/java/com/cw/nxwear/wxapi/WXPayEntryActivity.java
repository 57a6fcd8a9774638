/*
 * Starts a WeChat Pay payment from server-provided order fields and handles the payment result.
 * startWxPay saves the order number in a static field and sends a PayReq. WeChat then opens this
 * activity, whose initData parses the intent with a fresh API so onResp runs. Results are shown as
 * toasts: a cancel also asks the server to cancel the saved order, and a success posts true to
 * payLiveData. The static fields link the static call to the later activity instance, so
 * startWxPay must run before the result arrives.
 */
package com.cw.nxwear.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.OrderInfoBean;
import com.cw.nxwear.databinding.ActivityWxEntryBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WXPayEntryActivity extends MultipleActivity implements IWXAPIEventHandler {
    /**
     * Static and replaced by both startWxPay and initData; onNewIntent uses whichever instance was
     * set last.
     */
    private static IWXAPI iwxapi;
    /**
     * Holds only the most recent order; a second startWxPay before a result replaces it.
     */
    private static String outTradeNo;
    private ActivityWxEntryBinding wxEntryBinding;

    @Override
    public View createView() {
        wxEntryBinding = ActivityWxEntryBinding.inflate(getLayoutInflater());
        return wxEntryBinding.getRoot();
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Created with a null app id and used here to parse the callback intent.
        iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.handleIntent(getIntent(), this);
    }

    public static void startWxPay(Context context, OrderInfoBean orderInfoBean) {
        outTradeNo = orderInfoBean.getOutTradeNo();
        PayReq payReq = new PayReq();
        payReq.appId = orderInfoBean.getAppId();//微信开放平台审核通过的应用APPID
        payReq.partnerId = orderInfoBean.getPartnerId();//微信支付分配的商户号
        payReq.prepayId = orderInfoBean.getPrepayId();//预支付订单号，app服务器调用“统一下单”接口获取
        payReq.nonceStr = orderInfoBean.getNonceStr();//随机字符串，不长于32位，推荐随机数生成算法
        payReq.timeStamp = orderInfoBean.getTimeStamp();//时间戳，请见接口规则-参数规定
        payReq.packageValue = "Sign=WXPay";//商家根据财付通文档填写的数据和签名
        payReq.sign = orderInfoBean.getSign();//商家根据微信开放平台文档对数据做的签名

        iwxapi = WXAPIFactory.createWXAPI(context, null);
        // The result is not returned here; it comes back asynchronously through onResp.
        iwxapi.sendReq(payReq);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    //resp是处理结果
    @Override
    public void onResp(BaseResp resp) {
        //只处理微信支付的回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //errCode详见错误码对照表，0代表成功，-1代表错误，-2代表取消
            switch (resp.errCode) {
                case -2://用户取消
                    ToastUtil.showToast(WordUtil.getString(R.string.cancel_payment));
                    // Cancels on the server using the order number saved by startWxPay.
                    cancelWxOrder(outTradeNo);
                    break;
                case -1:
                    ToastUtil.showToast(WordUtil.getString(R.string.pay_error));
                    break;
                case 0:
                    ToastUtil.showToast(WordUtil.getString(R.string.payment_sucessful));
                    //支付成功，设置支付状态，标记，改变数据
                    MyLiveData.getInstance().payLiveData.postValue(true);
                    break;
                default:
                    // Unlisted codes are shown raw.
                    ToastUtil.showToast("error code:" + resp.errCode);
                    break;
            }
        }
        // Runs for every response, including responses that are not payment types.
        finish();
    }

    private void cancelWxOrder(String goodsOrderNumber) {
        // The request runs on the io scheduler and its callbacks on the main thread. Errors and
        // server error codes are shown as toasts, and success does nothing further.
        HttpInterface httpInterface = RetrofitFactory.getInstence().API(HttpInterface.class);
        httpInterface.cancelWxOrder(goodsOrderNumber)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver(this,true) {
            @Override
            public void onError(Throwable e, boolean isNetWorkError) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onCodeError(BaseEntity baseEntity) {
                ToastUtil.show(baseEntity.getMsg());
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

}
