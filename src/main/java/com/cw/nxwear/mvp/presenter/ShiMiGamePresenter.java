/*
 * Presenter for the game screen: it fetches game lists and banners from SMGameClient, forwards
 * motion data from the Bluetooth layer to the running game, and handles paid purchases.
 * Game-client callbacks arrive off the UI thread, as the in-line notes say, so each result reaches
 * the view through runOnUiThread on the view's activity. A purchase flows from showBuyDialog to
 * getWxOrderInfo or getZfbOrderInfo, then to the matching pay call. Server requests run through
 * Retrofit on the io scheduler and are observed on the main thread. Results reach the view through
 * viewRef, so the view must stay attached while a request is in flight.
 */
package com.cw.nxwear.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import ce.com.cenewbluesdk.entity.k6.k6_DATA_TYPE_MOTION_DATA;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cw.nxwear.bean.GameSMBuyStateBean;
import com.cw.nxwear.bean.OrderInfoBean;
import com.cw.nxwear.bean.VipMemberModel;
import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.view.viewInterface.IShiMiGameView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.utils.BuyBottomSheetDialog;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;
import com.cw.nxwear.wxapi.WXPayEntryActivity;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.pay.AliPayUtils;
import com.nortaro.commonlib.pay.PayListener;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;
import com.tenmeter.smlibrary.entity.SMGameListParent;
import com.tenmeter.smlibrary.listener.IGameListBannerCallback;
import com.tenmeter.smlibrary.listener.IGameListCallback;
import com.tenmeter.smlibrary.listener.IGameListForTypeCallback;
import com.tenmeter.smlibrary.utils.SMGameClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShiMiGamePresenter<T extends IShiMiGameView> extends BaseBlueTooth<T> {
    private static final String TAG = ShiMiGamePresenter.class.getSimpleName();

    // 腕戒游戏相关的
    private int roleId;                                             // 腕戒游戏的role id
    private AliPayUtils payUtils;
    /**
     * Holds the latest motion sample decoded in OnDataReceived; each MOTION_DATA message
     * overwrites it.
     */
    private k6_DATA_TYPE_MOTION_DATA dataTypeMotionData;

    public ShiMiGamePresenter(T iGamePlayView) {
        super(iGamePlayView);
    }

    /**
     * 加载游戏库
     */
    public void loadGameList(final String gameType) {
        // Fetches the full game list and filters it on the UI thread. gameType must be the decimal
        // text of a type number, because each entry's int type is turned into a string with + ""
        // and compared with equals. For example, gameType "2" keeps games of type 2 and drops
        // those of type 12, and the kept games stay in source order. gameType must not be null. An
        // empty result still reaches showTypeGamesList.
        SMGameClient.getInstance().getGameList(new IGameListCallback() {
            @Override
            public void onSuccessFul(final List<SMGameInfo> list) {
                // 子线程，在UI中不能做耗时操作
                if (viewRef != null) {
                    // The result is delivered only when a view reference exists, and the filtering
                    // runs inside the posted Runnable rather than on the callback thread.
                    viewRef.get().getSelfActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<SMGameInfo> smGameInfoList = new ArrayList<>();
                            for (SMGameInfo gameInfo : list) {
                                if (gameType.equals(gameInfo.getGameType() + "")) {
                                    smGameInfoList.add(gameInfo);
                                }
                            }
                            viewRef.get().showTypeGamesList(smGameInfoList);
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                // Errors are only logged, so the view receives nothing and keeps whatever it
                // showed before.
                Logger.i(msg);
            }
        });
    }

    /**
     * Groups the whole game list by type for an expandable view. Each distinct type, as a decimal
     * string, becomes a key whose list keeps the source order. For games a, b, c with types 1, 2,
     * 1 the map is {"1": [a, c], "2": [b]}. Key order in the HashMap is not defined.
     */
    public void loadGameExpandableList() {
        SMGameClient.getInstance().getGameList(new IGameListCallback() {
            @Override
            public void onSuccessFul(final List<SMGameInfo> list) {
                // 子线程，在UI中不能做耗时操作
                if (viewRef != null) {
                    viewRef.get().getSelfActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, List<SMGameInfo>> map_games = new HashMap<>();
                            for (SMGameInfo info : list) {
                                // The first game of each type creates that type's list; later
                                // games of the same type append to it.
                                if (map_games.containsKey(info.getGameType() + "")) {
                                    map_games.get(info.getGameType() + "").add(info);
                                } else {
                                    List<SMGameInfo> smGameInfoList = new ArrayList<>();
                                    smGameInfoList.add(info);
                                    map_games.put(info.getGameType() + "", smGameInfoList);
                                }
                            }
                            viewRef.get().showTypeGamesList(map_games);
                        }
                    });
                }
            }

            @Override
            public void onError(String msg) {
                Logger.i(msg);
            }
        });
    }

    /**
     * Asks the game client for lists already grouped by tag and maps each tag name to its game
     * list. The map is built on the callback thread and handed to the view only on the UI thread.
     * If two parents share a tag name, the later parent's list replaces the earlier one.
     */
    public void getTypeGameList() {
        SMGameClient.getInstance().getTypeGameList(new IGameListForTypeCallback() {
            @Override
            public void onSuccessFul(List<SMGameListParent> list) {
                Map map_games = new HashMap<>();

                for (SMGameListParent parent : list) {
                    map_games.put(parent.getTagName(), parent.getGameList());
                }

                if (viewRef != null) {
                    viewRef.get().getSelfActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewRef.get().showTypeGamesList(map_games);
                        }
                    });
                }

            }

            @Override
            public void onError(String msg) {
                Logger.i(msg);
            }
        });
    }

    /**
     * Passes the banner groups to the view unchanged after switching to the UI thread.
     */
    public void getGameBannerList() {
        SMGameClient.getInstance().getGameBannerList(new IGameListBannerCallback() {
            @Override
            public void onSuccessFul(List<SMGameListBannerParent> list) {
                if (viewRef != null) {
                    viewRef.get().getSelfActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewRef.get().showBanner(list);
                        }
                    });
                }

            }

            @Override
            public void onError(String msg) {
                Logger.i(msg);
            }
        });
    }

    /**
     * Launches the chosen game through the client with the view's activity, so the view must be
     * attached.
     */
    public void startGame(SMGameInfo smGameInfo) {
        SMGameClient.getInstance().startGame(smGameInfo, viewRef.get().getSelfActivity());
    }

    /**
     * 主线程中更新UI    子线程与主线程交互的回调入口
     */
    @Override
    public void OnDataReceived(Message msg) {
        // super runs before the switch, so whatever the base class does with a message happens
        // before the game-specific reaction.
        super.OnDataReceived(msg);
        switch (msg.what) {
            case K6DataType.MOTION_DATA:
                // K6体感数据更新
                Bundle bundle = msg.getData();
                // The sample is read from the "data" entry of the message bundle. Its x and y move
                // distances and its throw speed are forwarded to movePlayer for the role held in
                // roleId.
                dataTypeMotionData = (k6_DATA_TYPE_MOTION_DATA) bundle.getSerializable("data");
                SMGameClient.getInstance().movePlayer(roleId,
                        dataTypeMotionData.getX_Move_Distance(),
                        dataTypeMotionData.getY_Move_Distance(),
                        dataTypeMotionData.getSpeed_Throw());
                break;
            // Messages with this code are matched and ignored.
            case 1067010475:
                break;
            //游戏手柄已连接
            case K6BlueTools.K6_DATA_TYPE_CONNECT_STATE:
                // Only arg1 == 1 counts as connected; any other value, including 0, shows the
                // not-connected toast.
                if (msg.arg1 == 1) {
                    ToastUtil.show(R.string.CE_Connected);
                } else {
                    ToastUtil.show(R.string.device_not_connected);
                }
                break;

        }

    }

    /**
     * 商户订单号
     */
    public String getOrderId(String string) {
        // Builds a merchant order number as prefix + stored userId + the first 8 hex digits of a
        // random UUID with the dashes removed. With prefix "GM" and userId "1001" the result is
        // "GM1001" followed by 8 hex characters, 14 in all. With no stored userId the default ""
        // leaves just the prefix plus 8 characters.
        String userId = SPUtils.getString("userId", "");
        String rndString = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 8);
        return string + userId + rndString;
    }

    /**
     * 获取微信订单
     *
     * @param goodsType
     * @param total
     * @param goodsId
     * @param extra
     * @param object
     * @param onLoadListener
     */
    public void getWxOrderInfo(String goodsType, String total, String goodsId, String extra, String object,
                               OnLoadDataListener<OrderInfoBean> onLoadListener) {
        // The amount and description go into the body map, while goodsType, goodsId and object are
        // separate arguments of getOrderInfo. The observer receives the view's activity only when
        // isBaseView() holds, and null otherwise.
        HashMap<String, String> map = new HashMap<>();
        map.put("totalAmount", total);
        map.put("description", extra);
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getOrderInfo(goodsType, goodsId, object, map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // A server error code only shows its message. onLoadListener is not told,
                        // so in that case the caller gets neither success nor failure.
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        // The failure is reported, and its toast shown, only when a listener was
                        // passed.
                        if (onLoadListener != null) {
                            onLoadListener.onFailure();
                            ToastUtil.show(t.getMessage());

                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The observer delivers the parsed body as Object, so it is cast to
                        // OrderInfoBean before it reaches the listener.
                        OrderInfoBean orderInfoBean = (OrderInfoBean) o;
                        if (onLoadListener != null) {
                            onLoadListener.onSuccess(orderInfoBean);
                        }
                    }
                });
    }

    /**
     * 获取支付宝订单
     *
     * @param goodsType
     * @param total
     * @param goodsId
     * @param subject
     * @param extra
     * @param onLoadDataListener
     */
    public void getZfbOrderInfo(String goodsType, String total, String goodsId, String subject, String extra,
                                OnLoadDataListener<OrderInfoBean> onLoadDataListener) {
        // Follows the same flow as getWxOrderInfo, except that the body carries totalAmount and
        // subject, and extra is passed as the third argument of getZfbOrderInfo. Code errors only
        // toast. Failures notify the listener and toast only when a listener is given.
        HashMap<String, String> map = new HashMap<>();
        map.put("totalAmount", total);
        map.put("subject", subject);
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getZfbOrderInfo(goodsType, goodsId, extra, map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                            ToastUtil.show(t.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        OrderInfoBean orderInfoBean = (OrderInfoBean) o;
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(orderInfoBean);
                        }
                    }


                });
    }

    /**
     * Shows a bottom sheet for one purchase and starts payment with whichever method is ticked.
     * price is only displayed, in two text views, while total is the amount sent with the order
     * request. subject serves as the product name and as the order's description or subject.
     * logoUrl serves as the image and as the object or extra argument of the order call.
     */
    public void showBuyDialog(Activity activity, String goodsId, String goodsType, String total, String price, String
            subject, String logoUrl) {
        BuyBottomSheetDialog buyBottomSheetDialog = new BuyBottomSheetDialog(activity);
        // Because the sheet is not cancelable, back presses and outside taps do not close it; only
        // the close icon or a pay click dismisses it.
        buyBottomSheetDialog.setCancelable(false);
        buyBottomSheetDialog.getTvProductName().setText(subject);
        buyBottomSheetDialog.getTvPrice().setText(price);
        buyBottomSheetDialog.getTvTitlePrice().setText(price);
        GlideAppUtils.loadImage(activity, logoUrl, buyBottomSheetDialog.getIvLogo(), R.mipmap.ic_default_game,
                R.mipmap.ic_vip_logo);
        buyBottomSheetDialog.getIvClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyBottomSheetDialog.dismiss();
            }
        });
        buyBottomSheetDialog.getBtPay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pay click needs a checked method. With neither checked, it only shows the
                // payment_methods toast and leaves the sheet open.
                if (buyBottomSheetDialog.getCbWx().isChecked() || buyBottomSheetDialog.getCbAlipay().isChecked()) {
                    // Wx is tested first, so it wins if both boxes are checked. The checked-change
                    // listeners below uncheck the other box whenever one is ticked.
                    if (buyBottomSheetDialog.getCbWx().isChecked()) {
                        getWxOrderInfo(goodsType, total, goodsId, subject, logoUrl,
                                new OnLoadDataListener<OrderInfoBean>() {
                                    @Override
                                    public void onSuccess(OrderInfoBean orderInfoBean) {
                                        // On success the order bean goes to
                                        // WXPayEntryActivity.startWxPay. Failures and code errors
                                        // rely on the toasts inside getWxOrderInfo.
                                        WXPayEntryActivity.startWxPay(activity, orderInfoBean);
                                    }

                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void onCodeError(BaseEntity baseEntity) {

                                    }
                                });


                    } else {
                        getZfbOrderInfo(goodsType, total, goodsId, subject, logoUrl,
                                new OnLoadDataListener<OrderInfoBean>() {
                                    @Override
                                    public void onSuccess(OrderInfoBean orderInfoBean) {
                                        // A new AliPayUtils is created for each payment, with a
                                        // listener bound to this order, so each result can be
                                        // reported with this orderInfoBean's out trade number.
                                        AliPayUtils aliPayUtils = new AliPayUtils(activity, new PayListener() {
                                            @Override
                                            public void onPayResult(int resultStatus, String payResult) {
                                                // Whatever resultStatus says, an attached view gets
                                                // payLiveData posted as true, then receives the raw
                                                // status, the result text and the out trade number
                                                // to interpret.
                                                if (isBaseView()) {
                                                    MyLiveData.getInstance().payLiveData.postValue(true);
                                                    viewRef.get().onPayResult(resultStatus, payResult,
                                                            orderInfoBean.getOutTradeNo());

                                                }
                                            }
                                        });
                                        // Exceptions thrown while paying with the signed order
                                        // string are caught and printed, so they do not escape the
                                        // success callback.
                                        try {
                                            aliPayUtils.pay(orderInfoBean.getSign());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure() {

                                    }

                                    @Override
                                    public void onCodeError(BaseEntity baseEntity) {

                                    }
                                });
                    }
                    // The sheet closes as soon as the order request is sent, before any response
                    // arrives; the callbacks that run later use activity, not the dialog.
                    buyBottomSheetDialog.dismiss();
                } else {
                    ToastUtil.showToast(R.string.payment_methods);
                }
            }
        });
        // Checking one method unchecks the other, so the two boxes act like radio buttons.
        // Unchecking does nothing else, so both boxes can be off.
        buyBottomSheetDialog.getCbWx().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    buyBottomSheetDialog.getCbAlipay().setChecked(false);
                }
            }
        });
        buyBottomSheetDialog.getCbAlipay().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    buyBottomSheetDialog.getCbWx().setChecked(false);
                }
            }
        });
        buyBottomSheetDialog.show();
    }

    /**
     * 感官游戏会员模式管理
     */
    public void motionSensingGamePage(OnLoadDataListener<VipMemberModel> onLoadDataListener) {
        // Loads the member-mode data as a VipMemberModel. Unlike the order calls, a failure
        // notifies the listener without a toast, while a code error still toasts and bypasses the
        // listener.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .motionSensingGamePage()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewRef.get().getSelfActivity() : null, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        VipMemberModel vipMemberModel = (VipMemberModel) o;
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(vipMemberModel);
                        }
                    }
                });
    }

    public  static final String ONE_TIME_CARD = "luckring.one.cards";
    public static final String VIP_MONTH_CARD = "luckring.vip.monthly.card";
    public static final String VIP_SEASON_CARD = "luckring.vip.season.card";
    public static final String VIP_ANNUAL_CARD = "luckring.vip.annual.card";
    /**
     * Looks up card ids by position: 1 is the month card, 2 the season card, 3 the annual card,
     * and 5 a forever card given only as a literal. Positions 0 and 4 hold empty strings.
     */
    public static final String[] CARDS  ={ "",VIP_MONTH_CARD,VIP_SEASON_CARD,VIP_ANNUAL_CARD,"","luckring.vip.forever.card" };

    /**
     * 感官游戏套餐
     *
     */
    public void sensoryGameCharge(String goodsId, OnLoadDataListener<GameSMBuyStateBean> onLoadDataListener) {
        // Requests the purchase state for goodsId and passes it on as a GameSMBuyStateBean. Unlike
        // the order requests, the observer gets null instead of the activity even when a view is
        // attached.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .sensoryGameCharge(goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        GameSMBuyStateBean gameSMBuyStateBean = (GameSMBuyStateBean) o;
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(gameSMBuyStateBean);
                        }
                    }
                });
    }

    /**
     * 根据商品id请求谷歌服务端创建订单(谷歌)
     */
    public void googleCreateOrder(String vipCardId,
                                  String goodsType,
                                  String androidOrderId,
                                  String description,
                                  String addressId,
                                  String vipAgreementObj,
                                  String couponButtonChoice,
                                  OnLoadDataListener onLoadDataListener) {
        // Sends all seven arguments, in the given order, to the googleCreateOrder endpoint and
        // passes the response to the raw listener without a cast, so the caller must know its
        // type. The observer's second flag is false here, where the other requests pass true.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .googleCreateOrder(vipCardId, goodsType, androidOrderId, description, addressId, vipAgreementObj, couponButtonChoice)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(isBaseView() ? viewRef.get().getSelfActivity() : null, false) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (onLoadDataListener != null) {
                            onLoadDataListener.onSuccess(o);
                        }
                    }
                });
    }
    /**
     * 取消支付宝订单
     */
    public void cancelZfbOrder(String orderId) {
        // Cancels an order by id and acts on no result. Success does nothing, failures and code
        // errors only toast, and the observer gets no activity.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .cancelZfbOrder(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable t, boolean isNetWorkError) {
                        ToastUtil.show(t.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {

                    }
                });
    }


}
