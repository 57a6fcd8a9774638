package com.cw.nxwear.mvp.view.viewInterface;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;
import java.util.Map;

/**
 * 体感游戏: 游戏列表, banner, 支付宝支付结果
 */
public interface IShiMiGameView extends IBaseView {
    void showTypeGamesList(List<SMGameInfo> list);

    //按类型分组的游戏
    void showTypeGamesList(Map<String, List<SMGameInfo>> map);

    void showBanner(List<SMGameListBannerParent> list);

    //code 为 AliPayUtils 的 PAY_* 码, orderNo 为服务器订单号
    void onPayResult(int code, String text, String orderNo);
}
