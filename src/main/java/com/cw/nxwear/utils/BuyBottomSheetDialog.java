/*
 * Builds a purchase bottom sheet from the dialog_buy_bottom_sheet layout and hands its views out
 * through getters. The constructor inflates the layout, looks up the product name, two price
 * texts, logo, close and pay views and the two payment toggles, then installs the layout as
 * content. No text, listener or selection rule is set here, and the two payment CompoundButtons
 * are not linked to each other by this class, so whoever opens the dialog fills in the views and
 * wires their clicks.
 */
package com.cw.nxwear.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 购买底部弹框: 商品图标/名称/价格, 微信支付与支付宝二选一, 支付按钮, 关闭
 */
public class BuyBottomSheetDialog extends BottomSheetDialog {
    private TextView tvProductName, tvPrice, tvTitlePrice;
    private ImageView ivLogo;
    private View ivClose, btPay;
    private CompoundButton cbWx, cbAlipay;

    public BuyBottomSheetDialog(Activity activity) {
        super(activity);
        // Inflating without a parent means the root's layout_ attributes from the XML are not
        // applied; the bottom sheet container sizes the view instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_buy_bottom_sheet, null);
        tvProductName = view.findViewById(R.id.tv_product_name);
        tvPrice = view.findViewById(R.id.tv_price);
        tvTitlePrice = view.findViewById(R.id.tv_title_price);
        ivLogo = view.findViewById(R.id.iv_logo);
        ivClose = view.findViewById(R.id.iv_close);
        btPay = view.findViewById(R.id.bt_pay);
        cbWx = view.findViewById(R.id.cb_wx);
        cbAlipay = view.findViewById(R.id.cb_alipay);
        setContentView(view);
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvTitlePrice() {
        return tvTitlePrice;
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }

    public View getIvClose() {
        return ivClose;
    }

    public View getBtPay() {
        return btPay;
    }

    public CompoundButton getCbWx() {
        return cbWx;
    }

    public CompoundButton getCbAlipay() {
        return cbAlipay;
    }
}
