/*
 * Runs one spot measurement on the watch and stops at the first matching reading. sendStartCmd
 * records the type and raises checking, then either turns on real-time heart rate or asks the
 * watch to sync. OnDataReceived handles incoming Bluetooth messages, filters them by checkType and
 * message type, and passes the last item of the list to showResult. showResult clears checking,
 * switches real-time heart rate off for type 0, and gives the value and time to the view. A
 * disconnect during a check turns the view's switch off.
 */
package com.cw.nxwear.mvp.presenter;

import android.os.Message;

import com.cw.nxwear.bluetooth.BaseBlueTooth;
import com.cw.nxwear.bluetooth.K6BlueTools;
import com.cw.nxwear.mvp.view.viewInterface.ICheckDataView;

import java.util.List;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.entity.k6.K6_TemperatureStruct;

/**
 * 单次测量: checkType 0 心率, 1 血氧, 2 HRV, 3 压力, 4 体温
 * 心率用实时心率开关; 其余让手表把新测的数据同步过来. 收到对应类型的数据后交给界面
 */
public class CheckDataPresenter<T extends ICheckDataView> extends BaseBlueTooth<T> {
    /**
     * Stays at -1 until the first sendStartCmd, so before then no branch in OnDataReceived
     * matches.
     */
    private int checkType = -1;
    /**
     * Guards OnDataReceived: once a result is shown this is false, so later syncs cannot overwrite
     * it.
     */
    private boolean checking;

    public CheckDataPresenter(T view) {
        super(view);
    }

    //onOff 1 开始, 0 停止
    public void sendStartCmd(int onOff, int checkType) {
        this.checkType = checkType;
        checking = onOff == 1;
        // Stopping needs no view or connection. Only heart rate has a live stream to switch off;
        // the sync-based types simply stop listening.
        if (!checking) {
            if (checkType == 0)
                K6BlueTools.send_k6_data_type_real_hr(0);
            return;
        }
        if (!isBaseView())
            return;
        // With no connection, the view's switch is put back to 0 and no command is sent.
        if (!K6BlueTools.isConnectOk()) {
            viewRef.get().setSwitchStatus(0);
            return;
        }
        viewRef.get().checkingUi();
        if (checkType == 0)
            K6BlueTools.send_k6_data_type_real_hr(1);
        else
            K6BlueTools.sendSynInfo();
    }

    @Override
    public void OnDataReceived(Message msg) {
        // The base class handles the message first, whether or not a check is running.
        super.OnDataReceived(msg);
        if (!checking || !isBaseView())
            return;
        // A connection-state message with arg1 0 ends the check and resets the switch.
        if (msg.what == K6BlueTools.K6_DATA_TYPE_CONNECT_STATE && msg.arg1 == 0) {
            checking = false;
            viewRef.get().setSwitchStatus(0);
            return;
        }
        Object data = msg.getData().getSerializable("data");
        // Only a non-empty List under the "data" key carries readings. Anything else is skipped
        // and the check keeps waiting.
        if (!(data instanceof List) || ((List<?>) data).isEmpty())
            return;
        // The last element is taken as the reading; a sync of three HRV entries shows only the
        // third.
        Object last = ((List<?>) data).get(((List<?>) data).size() - 1);
        // HRV messages answer both type 2 and type 3, and the HRV struct's heart count is shown
        // for either type.
        if ((checkType == 0 && msg.what == K6BlueTools.K6_DATA_TYPE_REAL_HEART)
                || ((checkType == 2 || checkType == 3) && msg.what == K6BlueTools.K6_DATA_TYPE_HRV)) {
            K6_HeartStruct heart = (K6_HeartStruct) last;
            showResult(heart.getHeartNums(), heart.getTime());
        } else if (checkType == 1 && (msg.what == K6BlueTools.K6_DATA_TYPE_REAL_O2 || msg.what == K6BlueTools.K6_DATA_TYPE_O2)) {
            K6_DATA_TYPE_REAL_O2 o2 = (K6_DATA_TYPE_REAL_O2) last;
            // These times are multiplied by 1000, so a time of 60 becomes 60000. The heart branch
            // passes its time unchanged.
            showResult(o2.getValue(), o2.getTime() * 1000L);
        } else if (checkType == 4 && msg.what == K6BlueTools.K6_DATA_TYPE_TEMPERATURE) {
            K6_TemperatureStruct temperature = (K6_TemperatureStruct) last;
            showResult(temperature.getValue(), temperature.getTime() * 1000L);
        }
    }

    /**
     * Reached only after OnDataReceived has checked isBaseView, so viewRef.get() is not null here.
     */
    private void showResult(float value, long time) {
        checking = false;
        if (checkType == 0)
            K6BlueTools.send_k6_data_type_real_hr(0);
        viewRef.get().setCheckData(value, time);
    }
}
