/*
 * Static wrapper over one private SharedPreferences file. init must run before any other call,
 * because every accessor goes through the sp field set there. Primitive values are stored
 * directly. Objects are Java-serialized, Base64-encoded and stored as strings, so saveObject and
 * readObject must be used as a pair on the same key.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具类, 对象以序列化后的Base64保存
 */
public class SPUtils {
    private static final String FILE_NAME = "nxwear_sp";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes to disk asynchronously, but later reads through sp already see the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static void saveObject(String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // The stream is closed before toByteArray so that buffered object data is flushed into
            // bos. On any failure nothing is stored and the error is only printed.
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object readObject(String key) {
        String value = getString(key, "");
        // A missing key and an empty stored string both return null, and so does any decode or
        // deserialization failure.
        if (value.isEmpty())
            return null;
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
