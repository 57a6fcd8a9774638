/*
 * Holds one shared set of LiveData channels, reached through getInstance, so screens and device
 * callbacks exchange watch readings and app events without referencing each other. A producer
 * posts to a field and every observer of that same field is notified. The fields are final and the
 * instance is never replaced after creation, so observers registered at any time listen to the
 * same objects. Each MutableLiveData is created without a value, so its getValue returns null
 * until something is set.
 */
package com.cw.nxwear.depository;

import androidx.lifecycle.MutableLiveData;

import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.room.table.DevSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.UserInfoTb;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_BATTERY_INFO;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;

import java.util.List;

/**
 * 全局 LiveData: 手表数据与跨页面的事件
 */
public class MyLiveData {
    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static MyLiveData instance;

    //手表连接状态 (1 已连接, 2 连接中, 0 未连接)
    public final MutableLiveData<Integer> bindStatus = new MutableLiveData<>();
    //首页卡片编辑后的列表
    public final MutableLiveData<List<HomeItemBean>> editCardLiveData = new MutableLiveData<>();
    //电池信息
    public final MutableLiveData<K6_DATA_TYPE_BATTERY_INFO> batteryLiveData = new MutableLiveData<>();
    //本次测量/同步的心率
    public final MutableLiveData<HeartDataTb> heartLiveData = new MutableLiveData<>();
    //实时心率
    public final MutableLiveData<HeartDataTb> heartRvLiveData = new MutableLiveData<>();
    //血氧
    public final MutableLiveData<K6_DATA_TYPE_REAL_O2> bloodOxygenLiveData = new MutableLiveData<>();
    //计步
    public final MutableLiveData<DevSportTb> sportDataLiveData = new MutableLiveData<>();
    //温度单位变化
    public final MutableLiveData<Integer> tempUnitLiveData = new MutableLiveData<>();
    //温度日历选中的日期 (ms, 0 = 无)
    public final MutableLiveData<Long> tempDayLiveData = new MutableLiveData<>();
    //睡眠日历选中的日期 (ms)
    public final MutableLiveData<Long> sleepDayLiveData = new MutableLiveData<>();
    //首页同步完成
    public final MutableLiveData<Boolean> homeDataSyncLiveData = new MutableLiveData<>();
    //手势模式
    public final MutableLiveData<Integer> gestureLiveData = new MutableLiveData<>();
    //用户信息
    public final MutableLiveData<UserInfoTb> userInfo = new MutableLiveData<>();
    //消息通知开关
    public final MutableLiveData<Boolean> messageNotificationLiveData = new MutableLiveData<>();
    //切换语言
    public final MutableLiveData<Boolean> changeLanguageLiveData = new MutableLiveData<>();
    //打开侧边栏
    public final MutableLiveData<Boolean> drawerLayoutLiveData = new MutableLiveData<>();
    //支付成功
    public final MutableLiveData<Boolean> payLiveData = new MutableLiveData<>();
    //密码重置成功
    public final MutableLiveData<Boolean> pwdResetSuccessfulLiveData = new MutableLiveData<>();

    /**
     * Synchronized so two threads calling at once cannot create two instances, which would split
     * observers and producers across separate LiveData objects.
     */
    public static synchronized MyLiveData getInstance() {
        if (instance == null)
            instance = new MyLiveData();
        return instance;
    }
}
