/*
 * Glide shortcuts for a blurred image, a circle crop with a placeholder, and a rounded center
 * crop. The blur is a private BitmapTransformation whose ID string drives equality, hashing and
 * the disk cache key, which lets Glide cache and reuse blurred output.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class GlideUtils {

    //高斯模糊背景
    public static void loadImageBlurTrans(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                .into(imageView);
    }

    /**
     * The same placeholder shows while loading and on error.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    //圆角 8dp
    public static void loadRoundedImage2(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the image that is
        // already cropped.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(MeasureUtils.dp2px(8)))
                .into(imageView);
    }

    /**
     * 缩小到1/10再放大, 得到模糊的图
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.nortaro.commonlib.utils.GlideUtils.BlurTransformation";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Shrinks each side to a tenth with a floor of 1 pixel, e.g. 1000×800 becomes 100×80
            // and is then scaled up to the target size; filtering on both scales smooths the
            // result.
            int w = Math.max(1, toTransform.getWidth() / 10);
            int h = Math.max(1, toTransform.getHeight() / 10);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public boolean equals(Object o) {
            // Every instance is equal, since the transform has no parameters.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Adding the ID to the disk cache key keeps blurred results separate from plain ones
            // for the same URL.
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        }
    }
}
