/*
 * Shows the signed-in user's QR code, built on the fly from a small JSON object that holds the
 * stored user id. ZXing encodes the JSON text into a 300 by 300 bit matrix. The matrix is copied
 * pixel by pixel into a bitmap and shown in an image view laid out at 600 by 600, so the view
 * scales the image up.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nortaro.commonlib.utils.SPUtils;

/**
 * 我的二维码: {"Uid": 用户ID}, 扫码方读取 Uid
 */
public class NMyQRCodeActivity extends SimpleActivity implements IFamilyFriendsCareView {

    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.my_qr_code));
        LinearLayout content = findViewById(R.id.ll_content);
        ImageView ivQr = new ImageView(this);
        ivQr.setId(R.id.iv_qr_code);
        content.addView(ivQr, new LinearLayout.LayoutParams(600, 600));
        JSONObject obj = new JSONObject();
        obj.put("Uid", SPUtils.getString("userId", ""));
        try {
            // The matrix and the bitmap loops must use the same 300 size; the loops read the
            // matrix at every x and y up to that bound.
            BitMatrix matrix = new QRCodeWriter().encode(obj.toJSONString(), BarcodeFormat.QR_CODE, 300, 300);
            Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.RGB_565);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ivQr.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
