// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the SDK's stored watch state (address, name,
// connect state, battery, ...), kept in SharedPreferences of the application context.
package ce.com.cenewbluesdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class BleContentProvider {

    // SDK 没有 Context 参数: 取当前进程的 Application
    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class CEBlueSharedPreference {
        private static final String FILE_NAME = "ce_blue_sp";

        private static SharedPreferences sp() {
            return getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }

        public static String getDevAddress() {
            return sp().getString("devAddress", "");
        }

        public static void setDevAddress(String address) {
            sp().edit().putString("devAddress", address).commit();
        }

        public static String getDeviceName() {
            return sp().getString("deviceName", "");
        }

        public static void setDeviceName(String name) {
            sp().edit().putString("deviceName", name).commit();
        }

        public static String getDeviceId() {
            return sp().getString("deviceId", "");
        }

        public static void setDeviceId(String deviceId) {
            sp().edit().putString("deviceId", deviceId).commit();
        }

        public static String getUserId() {
            return sp().getString("userId", "");
        }

        public static void setUserId(String userId) {
            sp().edit().putString("userId", userId).commit();
        }

        // 1 已连接, 2 连接中, 0 未连接 (0x101 / 0x85 蓝牙异常)
        public static int getkey_connect_states() {
            return sp().getInt("connectStates", 0);
        }

        public static void setKey_connect_states(int states) {
            sp().edit().putInt("connectStates", states).commit();
        }

        // 电量 0-100, 十进制字符串
        public static String getKEY_DEVICEBATTERY() {
            return sp().getString("deviceBattery", "0");
        }

        public static void setKEY_DEVICEBATTERY(String battery) {
            sp().edit().putString("deviceBattery", battery).commit();
        }

        // 来电提醒: 1 开
        public static int getAppDevicePushPhone() {
            return sp().getInt("pushPhone", 1);
        }

        public static void setAppDevicePushPhone(int onOff) {
            sp().edit().putInt("pushPhone", onOff).commit();
        }

        // 助眠定时 (分钟), 以字符串写入
        public static void setSleepAidTimer(String minutes) {
            sp().edit().putString("sleepAidTimer", minutes).commit();
        }

        public static int getSleepAidTimer() {
            return Integer.parseInt(sp().getString("sleepAidTimer", "0"));
        }
    }
}
