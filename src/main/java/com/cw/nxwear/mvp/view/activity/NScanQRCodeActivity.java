/*
 * Reads a QR code from an image file rather than the camera: the button decodes scan.png in the
 * app's external pictures folder. ZXing turns the bitmap's pixels into a luminance source,
 * binarizes them and decodes the code with a multi-format reader. The decoded text is returned as
 * the SCAN_RESULT extra with RESULT_OK. A missing image or an unreadable code shows the same toast
 * and keeps the screen open.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.SimpleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IFamilyFriendsCareView;
import com.cw.nxwear.mvp.presenter.FamilyFriendsCarePresenter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.nortaro.commonlib.utils.ToastUtil;
import java.io.File;

/**
 * 扫二维码: 相机是设备, 这里从图片文件(应用图片目录下的 scan.png)读码, 结果放在 "SCAN_RESULT" 返回
 */
public class NScanQRCodeActivity extends SimpleActivity implements IFamilyFriendsCareView {

    @Override
    public BasePresenter createPresenter() {
        return new FamilyFriendsCarePresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(getString(R.string.scan_add));
        LinearLayout content = findViewById(R.id.ll_content);
        Button btScan = new Button(this);
        btScan.setId(R.id.bt_scan);
        btScan.setText(R.string.scan_add);
        // The path is rebuilt on every tap, so a newer image saved under the same name is picked
        // up.
        btScan.setOnClickListener(v -> scan(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "scan.png")));
        content.addView(btScan);
    }

    private void scan(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // decodeFile returns null when the file is absent or is not an image.
        if (bitmap == null) {
            ToastUtil.showToast(R.string.identification_failure);
            return;
        }
        // One int per pixel, width times height; a 300 by 300 image needs 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            finish();
        } catch (Exception e) {
            ToastUtil.showToast(R.string.identification_failure);
        }
    }
}
