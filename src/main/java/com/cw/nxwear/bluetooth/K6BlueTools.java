/*
 * Static bridge between the watch SDK and the app. init() installs one receive callback. Each
 * callback first writes the records to the database tables through DataManagerFactory, then posts
 * a Message to the main thread, where every activity presenter and then every fragment presenter
 * receives it. It also wraps SDK commands (sync, reconnect, real-time heart rate, gesture
 * settings, bonding) and an incoming-call listener that forwards ringing calls to the watch.
 * Connection state and device identity come from the SDK's shared preferences.
 */
package com.cw.nxwear.bluetooth;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.manager.SleepDataManager;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.room.table.DevSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.HeartRVDataTb;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.room.table.SleepDayDataTb;
import com.cw.nxwear.room.table.TemperatureDataTb;
import com.nortaro.commonlib.BaseApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SleepStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.entity.k6.K6_TemperatureStruct;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.uitl.TimeUtil;

/**
 * 手表操作与数据接收 (全部静态)
 * SDK 回调的数据先存入数据库, 再以 Message (what = 数据类型, arg1 = 状态, Bundle "data") 在主线程派发给所有 P 层
 */
public class K6BlueTools {
    /**
     * Aliases of the SDK type codes, so presenters can compare msg.what without importing the SDK
     * interface.
     */
    public static final int K6_DATA_TYPE_SPORT = K6DataType.SPORT;
    public static final int K6_DATA_TYPE_HEART = K6DataType.HEART;
    public static final int K6_DATA_TYPE_REAL_HEART = K6DataType.REAL_HEART;
    public static final int K6_DATA_TYPE_MEASURE_HEART = K6DataType.MEASURE_HEART;
    public static final int K6_DATA_TYPE_REAL_O2 = K6DataType.REAL_O2;
    public static final int K6_DATA_TYPE_O2 = K6DataType.O2;
    public static final int K6_DATA_TYPE_HRV = K6DataType.HRV;
    public static final int K6_DATA_TYPE_TEMPERATURE = K6DataType.TEMPERATURE;
    public static final int K6_DATA_TYPE_SLEEP = K6DataType.SLEEP;
    public static final int K6_DATA_TYPE_CONNECT_STATE = K6DataType.CONNECT_STATE;

    /**
     * Takes the main looper explicitly, so creating it at class load works from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean isInit;
    private static PhoneStateListener phoneStateListener;

    // 接收 SDK 的数据回调 (P 层创建时调用)
    public static synchronized void init() {
        // Every presenter constructor calls init(), so after the first call this early return is
        // the normal path; the class lock makes the check and set atomic.
        if (isInit)
            return;
        isInit = true;
        BluetoothHelper.getInstance().setOnBlueReceiveListener(K6BlueTools::onReceive);
    }

    // SDK 线程
    private static void onReceive(int dataType, int arg1, Serializable data) {
        // Saves on the SDK thread before posting, so when a presenter handles the message the rows
        // are already stored. An exception thrown while saving also stops the message from being
        // posted.
        saveData(dataType, data);
        Message msg = Message.obtain();
        msg.what = dataType;
        msg.arg1 = arg1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        msg.setData(bundle);
        // The Message travels inside a posted Runnable and is not sent to a Handler, so presenters
        // read what, arg1 and the "data" Bundle directly; activity presenters run before fragment
        // presenters.
        mainHandler.post(() -> {
            BaseBlueTooth.dispatch(msg);
            BaseFmBlueTooth.dispatch(msg);
        });
    }

    public static boolean isConnectOk() {
        // Reads the stored connection state and does not probe the link; only the value 1 counts
        // as connected.
        return CEBlueSharedPreference.getkey_connect_states() == 1;
    }

    public static void sendSynInfo() {
        BluetoothHelper.getInstance().syncData();
    }

    // 直接重连已绑定的手表
    public static void reConnectDevDirect() {
        String address = CEBlueSharedPreference.getDevAddress();
        // Null or empty means no watch address is stored, and then no connect is attempted.
        if (!TextUtils.isEmpty(address))
            BluetoothHelper.getInstance().connect(address);
    }

    // 触发手表数据传输
    public static void setEnableGsDataTrans(boolean enable) {
        BluetoothHelper.getInstance().setEnableGsDataTrans(enable);
    }

    // 实时心率 1 开始, 0 停止
    public static void send_k6_data_type_real_hr(int onOff) {
        BluetoothHelper.getInstance().setRealHr(onOff);
    }

    public static void setK6_DATA_TYPE_GESTURE_CONFIG(K6_DATA_TYPE_GESTURE_CONFIG config) {
        BluetoothHelper.getInstance().setGestureConfig(config);
    }

    // 与已绑定手表的经典蓝牙配对 (手势用)
    public static void createBond() {
        BluetoothHelper.getInstance().createBond(CEBlueSharedPreference.getDevAddress());
    }

    public static void removeBond(String mac) {
        BluetoothHelper.getInstance().removeBond(mac);
    }

    // 来电时推送到手表
    public static void startPhoneStateListener() {
        // Returns early when already listening, so repeated calls register no second listener.
        if (phoneStateListener != null)
            return;
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                // Pushes only when the phone is ringing, the watch is connected and the call-push
                // setting equals 1; offhook and idle changes are ignored.
                if (state == TelephonyManager.CALL_STATE_RINGING && isConnectOk() && CEBlueSharedPreference.getAppDevicePushPhone() == 1)
                    BluetoothHelper.getInstance().pushIncomingCall(phoneNumber);
            }
        };
        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    // 手表记录入库 (SDK 线程)
    @SuppressWarnings("unchecked")
    private static void saveData(int dataType, Serializable data) {
        // Types not listed here, such as real-time heart rate and connection state, are dispatched
        // but not stored. The casts are unchecked: each stored type's payload must be an ArrayList
        // of the matching SDK struct, or a ClassCastException is thrown when the list or its
        // elements are read.
        switch (dataType) {
            case K6DataType.HEART:
            case K6DataType.MEASURE_HEART:
                // Stored heartType is 1 for MEASURE_HEART and 0 for HEART, so both kinds share one
                // table and are told apart by this column.
                saveHeart((ArrayList<K6_HeartStruct>) data, dataType == K6DataType.MEASURE_HEART ? 1 : 0);
                break;
            case K6DataType.HRV:
                saveHrv((ArrayList<K6_HeartStruct>) data);
                break;
            case K6DataType.O2:
            case K6DataType.REAL_O2:
                saveBloodOxygen((ArrayList<K6_DATA_TYPE_REAL_O2>) data);
                break;
            case K6DataType.TEMPERATURE:
                saveTemperature((ArrayList<K6_TemperatureStruct>) data);
                break;
            case K6DataType.SLEEP:
                saveSleep((ArrayList<K6_SleepStruct>) data);
                break;
            case K6DataType.SPORT:
                saveSport((ArrayList<K6_Sport>) data);
                break;
        }
    }

    private static void saveHeart(List<K6_HeartStruct> list, int heartType) {
        List<HeartDataTb> tbs = new ArrayList<>();
        for (K6_HeartStruct heart : list) {
            HeartDataTb tb = new HeartDataTb();
            // Time is stored as the SDK gives it, without the *1000 applied to oxygen, temperature
            // and sport times, so heart rows keep the SDK's time unit.
            tb.setStartTime(heart.getTime());
            tb.setHeartNumber(heart.getHeartNums());
            tb.setHeartType(heartType);
            tb.setUserId(CEBlueSharedPreference.getUserId());
            tb.setDevMac(CEBlueSharedPreference.getDevAddress());
            tb.setDevId(CEBlueSharedPreference.getDeviceId());
            tbs.add(tb);
        }
        DataManagerFactory.getInstance().getHeartDataManager().saveHeartData(tbs);
    }

    private static void saveHrv(List<K6_HeartStruct> list) {
        List<HeartRVDataTb> tbs = new ArrayList<>();
        for (K6_HeartStruct hrv : list) {
            HeartRVDataTb tb = new HeartRVDataTb();
            tb.setStartTime(hrv.getTime());
            tb.setHeartRvNumber(hrv.getHeartNums());
            tbs.add(tb);
        }
        DataManagerFactory.getInstance().getHeartRVDataManager().saveHeartRVData(tbs);
    }

    private static void saveBloodOxygen(List<K6_DATA_TYPE_REAL_O2> list) {
        List<BloodOxygenTb> tbs = new ArrayList<>();
        // One Calendar is reused for the whole batch in the default time zone, so boHour is the
        // local hour of each reading.
        Calendar calendar = Calendar.getInstance();
        for (K6_DATA_TYPE_REAL_O2 o2 : list) {
            BloodOxygenTb tb = new BloodOxygenTb();
            // Seconds to milliseconds; 1000L makes the product long, e.g. 1,000,000,000 s becomes
            // 1,000,000,000,000 ms.
            tb.setTime(o2.getTime() * 1000L);
            tb.setBoValue(o2.getValue());
            calendar.setTimeInMillis(tb.getTime());
            // Hour 0–23, the same key that BloodOxygenEntry compares on, so readings in one hour
            // map to one bar.
            tb.setBoHour(calendar.get(Calendar.HOUR_OF_DAY));
            tbs.add(tb);
        }
        DataManagerFactory.getInstance().getBloodOxygenManager().saveBloodOxygen(tbs);
    }

    private static void saveTemperature(List<K6_TemperatureStruct> list) {
        List<TemperatureDataTb> tbs = new ArrayList<>();
        for (K6_TemperatureStruct temperature : list) {
            TemperatureDataTb tb = new TemperatureDataTb();
            tb.setTime(temperature.getTime() * 1000L);
            tb.setTempValue(temperature.getValue());
            tbs.add(tb);
        }
        DataManagerFactory.getInstance().getTemperatureManager().saveTemperature(tbs);
    }

    private static void saveSport(List<K6_Sport> list) {
        List<DevSportTb> tbs = new ArrayList<>();
        for (K6_Sport sport : list) {
            DevSportTb tb = new DevSportTb();
            tb.setStartTime(sport.getStarTime() * 1000L);
            tb.setWalkSteps(sport.getWalkSteps());
            tb.setDistance(sport.getDistance());
            tb.setCalories(sport.getCalories());
            tb.setDuration(sport.getDuration());
            tbs.add(tb);
        }
        DataManagerFactory.getInstance().getDevSportDataManager().saveSportData(tbs);
    }

    // 每段睡眠一条 SleepDataTb (秒), 再重算所在睡眠日 (前一天 20:00 起) 的合计
    private static void saveSleep(List<K6_SleepStruct> list) {
        SleepDataManager manager = DataManagerFactory.getInstance().getSleepDataManager();
        List<SleepDataTb> tbs = new ArrayList<>();
        for (K6_SleepStruct sleep : list) {
            SleepDataTb tb = new SleepDataTb();
            // detail maps each stage type to its minutes and original maps it to its start in
            // milliseconds; both keep stage order, with one single-key object per stage.
            JSONArray detail = new JSONArray();
            JSONArray original = new JSONArray();
            long stageStart = sleep.getStartTime();
            // types and minutes are parallel arrays read by index, so minutes must be at least as
            // long as types. Example: start S with types [3, 2] and minutes [30, 45] gives detail
            // [{"3":30},{"2":45}], stage starts S*1000 and (S+1800)*1000, end S+4500, sleepTime
            // 75, lightTime 30 and deepTime 45.
            for (int i = 0; i < sleep.getTypes().length; i++) {
                int type = sleep.getTypes()[i];
                int minutes = sleep.getMinutes()[i];
                JSONObject item = new JSONObject();
                item.put("" + type, minutes);
                detail.add(item);
                JSONObject itemOriginal = new JSONObject();
                itemOriginal.put("" + type, stageStart * 1000L);
                original.add(itemOriginal);
                stageStart += minutes * 60L;
                // Only types 2, 3 and 5 are summed, into deep, light and movement minutes; any
                // other type still counts toward sleepTime and appears in the JSON.
                if (type == 2)
                    tb.setDeepTime(tb.getDeepTime() + minutes);
                else if (type == 3)
                    tb.setLightTime(tb.getLightTime() + minutes);
                else if (type == 5)
                    tb.setMovementTimes(tb.getMovementTimes() + minutes);
            }
            tb.setStartTime(sleep.getStartTime());
            tb.setEndTime(stageStart);
            tb.setSleepDay(stageStart);
            // The span in seconds divided by 60, which equals the sum of all stage minutes.
            tb.setSleepTime((int) ((stageStart - sleep.getStartTime()) / 60));
            tb.setSleepDetail(detail.toJSONString());
            tb.setSleepDetailOriginal(original.toJSONString());
            tb.setUserId(CEBlueSharedPreference.getUserId());
            tb.setDevMac(CEBlueSharedPreference.getDevAddress());
            tb.setDevId(CEBlueSharedPreference.getDeviceId());
            tbs.add(tb);
        }
        // Sessions are saved before the day totals are rebuilt, so the day query below finds the
        // sessions just received.
        manager.saveSleepData(tbs);
        // Rebuilds the sleep day once per received session; several sessions in one day rebuild it
        // repeatedly, but each pass sees all of them because all were saved first.
        for (SleepDataTb tb : tbs) {
            // endTime in seconds is turned into milliseconds, shifted 4 hours later, passed to the
            // helper, and the result is turned back into seconds. With the 20:00 day start given
            // above, a session ending at 21:30 on day D becomes 01:30 on D+1, so it lands in the
            // 24-hour window that starts at 20:00 on D.
            long dayStart = TimeUtil.getNowLongDaySleepTimeStart(tb.getEndTime() * 1000L + 4 * 60 * 60 * 1000L) / 1000;
            long dayEnd = dayStart + 24 * 60 * 60;
            SleepDayDataTb day = sumSleepDay(manager.getSleepDayList(dayStart, dayEnd));
            //记在睡眠日那天 (0 点), 日历按它标日期
            day.setSleepDay(dayStart + 4 * 60 * 60);
            manager.saveSleepDayData(dayStart, dayEnd, day);
        }
    }

    /**
     * Folds a sleep day's sessions into one row. The list must be non-empty, because the start
     * comes from element 0, and in start-time order, because gaps and the end come from
     * consecutive entries.
     */
    private static SleepDayDataTb sumSleepDay(List<SleepDataTb> sessions) {
        SleepDayDataTb day = new SleepDayDataTb();
        JSONArray detail = new JSONArray();
        day.setStartTime(sessions.get(0).getStartTime());
        for (SleepDataTb session : sessions) {
            // Adds the awake gap in minutes between the previous session's end and this one's
            // start once endTime is set, e.g. sessions 23:00–02:00 and 02:30–06:00 give wakeupTime
            // 30.
            if (day.getEndTime() != 0)
                day.setWakeupTime(day.getWakeupTime() + (int) ((session.getStartTime() - day.getEndTime()) / 60));
            detail.addAll(JSONArray.parseArray(session.getSleepDetail()));
            day.setEndTime(session.getEndTime());
            day.setSleepTime(day.getSleepTime() + session.getSleepTime());
            day.setDeepTime(day.getDeepTime() + session.getDeepTime());
            day.setLightTime(day.getLightTime() + session.getLightTime());
            day.setMovementTimes(day.getMovementTimes() + session.getMovementTimes());
        }
        // One fewer than the session count: two sessions give 1 and a single session gives 0.
        day.setRevivetimes(sessions.size() - 1);
        day.setSleepDetail(detail.toJSONString());
        day.setUserId(CEBlueSharedPreference.getUserId());
        day.setDevMac(CEBlueSharedPreference.getDevAddress());
        day.setDevId(CEBlueSharedPreference.getDeviceId());
        return day;
    }
}
