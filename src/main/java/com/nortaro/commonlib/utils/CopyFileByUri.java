/*
 * Turns a Uri into a filesystem path. file Uris return their path directly; any other Uri is
 * streamed through the ContentResolver into a new cache file, and an IOException yields null.
 */
package com.nortaro.commonlib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 Uri 指向的文件复制到缓存目录, 返回副本路径; file:// 直接返回路径, 失败返回 null
 */
public class CopyFileByUri {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Named by the current millis, so each call creates a new file, and nothing here deletes
        // earlier copies.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
