// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the simulated watch behind the stand-in SDK.
// It is always in range, is found by a scan, connects when its MAC is asked for, and sends the readings of a "run"
// through the SDK's callback (OnBlueReceiveListener) on its own thread, as a connected watch would.
//
// The run is JSON (all keys optional; "time" = epoch ms, or "ago" = minutes before now on a whole minute):
// {"device":{"name":"NX Ring","mac":"C0:FF:EE:00:00:01","id":"1"},
//  "battery":{"value":80,"charging":false}, "devInfo":{"customerId":1,"softwareVer":"1.0.0"},
//  "functionControl":{"hrv":true,"gesture":true,"game":true,"o2Auto":false},
//  "heart":[{"ago":30,"value":72}], "hrv":[{"ago":30,"value":45}], "spo2":[{"ago":30,"value":98}],
//  "temperature":[{"ago":30,"value":36.5}], "sleep":[{"ago":480,"stages":[[3,34],[2,13],[4,5]]}],
//  "sport":[{"ago":10,"steps":5000,"distance":3500,"calories":200,"duration":3600}], "realHr":[75]}
// Where it comes from: the file named by the system property "nxwear.watch.run", else <files dir>/watch_run.json
// (read by BluetoothHelper.init()); or SimWatch.feed(json) / SimWatch.feedFile(file) at any time.
// Readings are sent once, when the watch is connected (at connect, on sync, or at feed time when already connected).
package ce.com.cenewbluesdk.sim;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ce.com.cenewbluesdk.BleContentProvider;
import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_SleepStruct;
import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.entity.k6.K6_TemperatureStruct;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueReceiveListener;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueScanListener;

public class SimWatch {
    public static final String RUN_PROPERTY = "nxwear.watch.run";
    public static final String RUN_FILE = "watch_run.json";
    private static final String TAG = "SimWatch";
    private static final SimWatch INSTANCE = new SimWatch();

    // 手表的"蓝牙线程"
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sim-watch");
        t.setDaemon(true);
        return t;
    });
    private volatile OnBlueReceiveListener receiveListener;
    // 本进程里这条链路是否连着 (存下的状态可能是上次进程留下的)
    private boolean linked;

    private String name = "NX Ring";
    private String mac = "C0:FF:EE:00:00:01";
    private String id = "1";
    private int battery = 80;
    private boolean charging;
    private K6_DevInfoStruct devInfo = new K6_DevInfoStruct(1, "1.0.0");
    private K6_DATA_TYPE_FUNCTION_CONTROL functionControl = new K6_DATA_TYPE_FUNCTION_CONTROL(true, true, true, false);
    private int gestureMode;
    private final ArrayList<K6_HeartStruct> heart = new ArrayList<>();
    private final ArrayList<K6_HeartStruct> hrv = new ArrayList<>();
    private final ArrayList<K6_DATA_TYPE_REAL_O2> spo2 = new ArrayList<>();
    private final ArrayList<K6_TemperatureStruct> temperature = new ArrayList<>();
    private final ArrayList<K6_SleepStruct> sleep = new ArrayList<>();
    private final ArrayList<K6_Sport> sport = new ArrayList<>();
    private final ArrayList<Integer> realHr = new ArrayList<>();

    public static SimWatch get() {
        return INSTANCE;
    }

    /** 喂入一段运行数据 (JSON, 格式见文件头) */
    public static void feed(String json) {
        INSTANCE.thread.execute(() -> {
            try {
                INSTANCE.load(new JSONObject(json));
                if (INSTANCE.isConnected())
                    INSTANCE.sendAll();
            } catch (Exception e) {
                Log.e(TAG, "bad run", e);
            }
        });
    }

    public static void feedFile(File file) {
        try {
            feed(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e(TAG, "can't read " + file, e);
        }
    }

    /** 等手表线程把已排队的事做完 (测试用) */
    public static void flush() {
        try {
            INSTANCE.thread.submit(() -> {
            }).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void init() {
        thread.execute(() -> {
            if (!linked)
                CEBlueSharedPreference.setKey_connect_states(K6DataType.STATE_DISCONNECTED);
        });
        String path = System.getProperty(RUN_PROPERTY);
        File file = path != null ? new File(path) : new File(BleContentProvider.getApplication().getFilesDir(), RUN_FILE);
        if (file.exists())
            feedFile(file);
    }

    public void setReceiveListener(OnBlueReceiveListener listener) {
        receiveListener = listener;
    }

    public void scan(OnBlueScanListener listener) {
        if (listener != null)
            thread.execute(() -> listener.onScan(name, mac, -60));
    }

    public void bind(String mac, String name) {
        thread.execute(() -> {
            CEBlueSharedPreference.setDevAddress(mac);
            CEBlueSharedPreference.setDeviceName(name);
            if (doConnect(mac)) {
                CEBlueSharedPreference.setDeviceId(id);
                send(K6DataType.PAIR_OK, 0, null);
                afterConnected();
            }
        });
    }

    public void connect(String mac) {
        thread.execute(() -> {
            if (doConnect(mac))
                afterConnected();
        });
    }

    public void disconnect() {
        thread.execute(() -> setState(K6DataType.STATE_DISCONNECTED));
    }

    public void sync() {
        thread.execute(() -> {
            if (isConnected())
                sendAll();
        });
    }

    public void realHr(int onOff) {
        thread.execute(() -> {
            if (onOff != 1 || !isConnected())
                return;
            for (Integer value : realHr) {
                ArrayList<K6_HeartStruct> list = new ArrayList<>();
                list.add(new K6_HeartStruct(System.currentTimeMillis(), value));
                send(K6DataType.REAL_HEART, 0, list);
            }
        });
    }

    public void setGestureMode(int mode) {
        thread.execute(() -> gestureMode = mode);
    }

    public int getGestureMode() {
        return gestureMode;
    }

    public void incomingCall(String number) {
        Log.i(TAG, "incoming call pushed: " + number);
    }

    public void setBonded(String mac, boolean bonded) {
        Log.i(TAG, (bonded ? "bond " : "remove bond ") + mac);
    }

    private boolean isConnected() {
        return CEBlueSharedPreference.getkey_connect_states() == K6DataType.STATE_CONNECTED;
    }

    private boolean doConnect(String mac) {
        setState(K6DataType.STATE_CONNECTING);
        if (!this.mac.equalsIgnoreCase(mac)) {
            setState(K6DataType.STATE_DISCONNECTED);
            return false;
        }
        setState(K6DataType.STATE_CONNECTED);
        return true;
    }

    private void setState(int state) {
        linked = state == K6DataType.STATE_CONNECTED;
        CEBlueSharedPreference.setKey_connect_states(state);
        send(K6DataType.CONNECT_STATE, state, null);
    }

    private void afterConnected() {
        send(K6DataType.DEV_INFO, 0, devInfo);
        sendBattery();
        send(K6DataType.FUNCTION_CONTROL, 0, functionControl);
        sendAll();
    }

    private void sendBattery() {
        CEBlueSharedPreference.setKEY_DEVICEBATTERY("" + battery);
        send(K6DataType.BATTERY, battery, new K6_DATA_TYPE_BATTERY_INFO(battery, charging));
    }

    // 未同步的记录一次发出, 发过即清
    private void sendAll() {
        sendList(K6DataType.HEART, heart);
        sendList(K6DataType.HRV, hrv);
        sendList(K6DataType.O2, spo2);
        sendList(K6DataType.TEMPERATURE, temperature);
        sendList(K6DataType.SLEEP, sleep);
        sendList(K6DataType.SPORT, sport);
    }

    private <T extends Serializable> void sendList(int dataType, ArrayList<T> pending) {
        if (pending.isEmpty())
            return;
        ArrayList<T> list = new ArrayList<>(pending);
        pending.clear();
        send(dataType, 0, list);
    }

    private void send(int dataType, int arg1, Serializable data) {
        OnBlueReceiveListener listener = receiveListener;
        if (listener != null)
            listener.onReceive(dataType, arg1, data);
    }

    private void load(JSONObject run) throws Exception {
        JSONObject device = run.optJSONObject("device");
        if (device != null) {
            name = device.optString("name", name);
            mac = device.optString("mac", mac);
            id = device.optString("id", id);
        }
        JSONObject bat = run.optJSONObject("battery");
        if (bat != null) {
            battery = bat.optInt("value", battery);
            charging = bat.optBoolean("charging", charging);
            if (isConnected())
                sendBattery();
        }
        JSONObject info = run.optJSONObject("devInfo");
        if (info != null)
            devInfo = new K6_DevInfoStruct(info.optInt("customerId", devInfo.getCustomer_id()), info.optString("softwareVer", devInfo.getSoftwareVer()));
        JSONObject fc = run.optJSONObject("functionControl");
        if (fc != null)
            functionControl = new K6_DATA_TYPE_FUNCTION_CONTROL(fc.optBoolean("hrv"), fc.optBoolean("gesture"), fc.optBoolean("game"), fc.optBoolean("o2Auto"));
        JSONArray arr = run.optJSONArray("heart");
        for (int i = 0; arr != null && i < arr.length(); i++)
            heart.add(new K6_HeartStruct(timeMs(arr.getJSONObject(i)), arr.getJSONObject(i).getInt("value")));
        arr = run.optJSONArray("hrv");
        for (int i = 0; arr != null && i < arr.length(); i++)
            hrv.add(new K6_HeartStruct(timeMs(arr.getJSONObject(i)), arr.getJSONObject(i).getInt("value")));
        arr = run.optJSONArray("spo2");
        for (int i = 0; arr != null && i < arr.length(); i++)
            spo2.add(new K6_DATA_TYPE_REAL_O2(timeMs(arr.getJSONObject(i)) / 1000, arr.getJSONObject(i).getInt("value")));
        arr = run.optJSONArray("temperature");
        for (int i = 0; arr != null && i < arr.length(); i++)
            temperature.add(new K6_TemperatureStruct(timeMs(arr.getJSONObject(i)) / 1000, (float) arr.getJSONObject(i).getDouble("value")));
        arr = run.optJSONArray("sleep");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONArray stages = arr.getJSONObject(i).getJSONArray("stages");
            int[] types = new int[stages.length()];
            int[] minutes = new int[stages.length()];
            for (int j = 0; j < stages.length(); j++) {
                types[j] = stages.getJSONArray(j).getInt(0);
                minutes[j] = stages.getJSONArray(j).getInt(1);
            }
            sleep.add(new K6_SleepStruct(timeMs(arr.getJSONObject(i)) / 1000, types, minutes));
        }
        arr = run.optJSONArray("sport");
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            sport.add(new K6_Sport(timeMs(o) / 1000, o.optInt("steps"), o.optInt("distance"), o.optInt("calories"), o.optInt("duration")));
        }
        arr = run.optJSONArray("realHr");
        for (int i = 0; arr != null && i < arr.length(); i++)
            realHr.add(arr.getInt(i));
    }

    private static long timeMs(JSONObject o) {
        if (o.has("time"))
            return o.optLong("time");
        long minute = System.currentTimeMillis() / 60000 * 60000;
        return minute - o.optLong("ago") * 60000;
    }
}
