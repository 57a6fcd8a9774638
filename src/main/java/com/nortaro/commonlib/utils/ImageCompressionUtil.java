package com.nortaro.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩 (同步): get(context).load(file).putGear(n).launch() 返回压缩后的 JPEG 文件
 * gear 越大压得越多: 长边不超过 1920 / gear 档位对应的尺寸
 */
public class ImageCompressionUtil {
    private final Context context;
    private File source;
    private int gear = 1;

    private ImageCompressionUtil(Context context) {
        this.context = context;
    }

    public static ImageCompressionUtil get(Context context) {
        return new ImageCompressionUtil(context);
    }

    public ImageCompressionUtil load(File file) {
        source = file;
        return this;
    }

    public ImageCompressionUtil putGear(int gear) {
        this.gear = Math.max(1, gear);
        return this;
    }

    //读不出图片时抛 NullPointerException
    public File launch() {
        int maxSide = 1920 / gear;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null)
            throw new NullPointerException("not an image: " + source);
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (Exception e) {
            throw new NullPointerException(e.getMessage());
        }
        return out;
    }
}
