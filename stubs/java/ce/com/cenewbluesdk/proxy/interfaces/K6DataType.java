// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): data-type codes of the SDK's callbacks. HRV, TEMPERATURE
// and SLEEP are the stand-in's own codes.
package ce.com.cenewbluesdk.proxy.interfaces;

public interface K6DataType {
    int TEMP_UNIT = -145984621;
    int SPORT = 733204565;
    int HEART = 1143804682;
    int REAL_HEART = -157464393;
    int MEASURE_HEART = -910498633;
    int REAL_O2 = 1622038228;
    int O2 = -2025891319;
    int CONNECT_STATE = -362897480;
    int PAIR_OK = -2051982863;
    int DEV_INFO = -166844377;
    int BATTERY = -1062917059;
    int FUNCTION_CONTROL = -1817426170;
    int MOTION_DATA = 1066921315;
    int HRV = 90001;
    int TEMPERATURE = 90002;
    int SLEEP = 90003;

    // 连接状态 (arg1)
    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTED = 1;
    int STATE_CONNECTING = 2;
    int STATE_BT_ERROR = 0x101;
    int STATE_GATT_ERROR = 0x85;
}
