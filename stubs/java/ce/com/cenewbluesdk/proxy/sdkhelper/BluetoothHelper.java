// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the SDK's entry point. Behind it the simulated watch
// (ce.com.cenewbluesdk.sim.SimWatch) instead of a Bluetooth device.
package ce.com.cenewbluesdk.proxy.sdkhelper;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_GESTURE_CONFIG;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueReceiveListener;
import ce.com.cenewbluesdk.proxy.interfaces.OnBlueScanListener;
import ce.com.cenewbluesdk.sim.SimWatch;

public class BluetoothHelper {
    private static BluetoothHelper instance;

    public static synchronized BluetoothHelper getInstance() {
        if (instance == null)
            instance = new BluetoothHelper();
        return instance;
    }

    // SDK 启动: 新进程没有连接; 读取手表运行数据
    public void init() {
        SimWatch.get().init();
    }

    public void setOnBlueReceiveListener(OnBlueReceiveListener listener) {
        SimWatch.get().setReceiveListener(listener);
    }

    public void startScan(OnBlueScanListener listener) {
        SimWatch.get().scan(listener);
    }

    public void stopScan() {
        SimWatch.get().scan(null);
    }

    // 绑定 = 保存设备并连接
    public void bindDevice(String mac, String name) {
        SimWatch.get().bind(mac, name);
    }

    public void connect(String mac) {
        SimWatch.get().connect(mac);
    }

    public void disconnect() {
        SimWatch.get().disconnect();
    }

    // 请求手表同步数据
    public void syncData() {
        SimWatch.get().sync();
    }

    public void setEnableGsDataTrans(boolean enable) {
        if (enable)
            SimWatch.get().sync();
    }

    // 实时心率 1 开始, 0 停止
    public void setRealHr(int onOff) {
        SimWatch.get().realHr(onOff);
    }

    public void setGestureConfig(K6_DATA_TYPE_GESTURE_CONFIG config) {
        SimWatch.get().setGestureMode(config.getMode());
    }

    // 来电提醒推送到手表
    public void pushIncomingCall(String number) {
        SimWatch.get().incomingCall(number);
    }

    // 经典蓝牙(HID)配对
    public void createBond(String mac) {
        SimWatch.get().setBonded(mac, true);
    }

    public void removeBond(String mac) {
        SimWatch.get().setBonded(mac, false);
    }
}
