/*
 * Builder-style compressor: get and load set the source and putGear sets the quality step. launch
 * then decodes, downsamples and writes a JPEG on the calling thread.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩: get(context).load(file).putGear(n).launch() 同步返回压缩后的 jpg (缓存目录),
 * 长边缩到 1280 以内, 档位越高质量越低 (质量 = 100 - 15 * 档位). 不是图片时返回 null
 */
public class ImageCompressionUtil {
    private static final int MAX_SIDE = 1280;
    private Context context;
    private File file;
    /**
     * Defaults to 3, which gives JPEG quality 55 in launch.
     */
    private int gear = 3;

    private ImageCompressionUtil(Context context) {
        this.context = context;
    }

    public static ImageCompressionUtil get(Context context) {
        return new ImageCompressionUtil(context);
    }

    public ImageCompressionUtil load(File file) {
        this.file = file;
        return this;
    }

    public ImageCompressionUtil putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public File launch() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size until the long side fits, e.g. 4000×3000 tries 4000, then 2000,
        // then 1000, ending at 4 for about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // decodeFile returns null for a file it cannot decode.
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        // Named by the current millis inside cache/compress, which the line above creates if it is
        // missing.
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - 15 * gear, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled in finally, so the pixel memory is freed whether compress succeeds or
            // fails.
            bitmap.recycle();
        }
        return out;
    }
}
