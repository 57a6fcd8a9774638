/*
 * Collects the day's activity, heart rate, blood oxygen, sleep and recovery data from the local
 * Room tables, builds summaries and upload payloads from them, and sends them to the server. It
 * also builds yesterday's report, loads one day of sport records, and fetches mental-health and
 * cycle state for the home screen. Database work runs in RXJavaUtils background processors, and
 * network calls run through Retrofit on the io scheduler and are observed on the main thread.
 * Results go to the attached view through viewRef. When dataSync finishes and no view is attached,
 * the result is posted to MyLiveData instead. The dataSyncTime field throttles dataSync, and the
 * public totalScore field is uploaded as the recovery score on each sync.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.os.Bundle;
import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.bean.ReportEntry;
import com.cw.nxwear.bean.UpLoadSynBoxyModel;
import com.cw.nxwear.bean.UpLoadSynHrModel;
import com.cw.nxwear.bean.UpLoadSynSleepModel;
import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.view.viewInterface.fg.IHomeView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.manager.DevSportDataManager;
import com.cw.nxwear.room.table.BloodOxygenTb;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.cw.nxwear.room.table.DevSportTb;
import com.cw.nxwear.room.table.HeartDataTb;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.utils.AppUtils;
import com.cw.nxwear.widget.SleepDataViewNew;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class HomePresenter<T extends IHomeView> extends BaseFmBlueTooth<T> {

    /**
     * Time in milliseconds of the last accepted dataSync call; calls within 5 seconds of it are
     * ignored.
     */
    private long dataSyncTime;
    /**
     * Cached in the constructor from the stored user record; it is not refreshed if the user
     * changes later.
     */
    public int userType;
    /**
     * Set by the caller from outside; dataSync uploads it as the recovery score only when it is
     * nonzero.
     */
    public int totalScore;

    public HomePresenter(T view) {
        super(view);

        // The user id comes from SPUtils with an empty default, and the user info lookup is then
        // dereferenced directly, so a matching user record must exist when the presenter is built.
        String userId = SPUtils.getString("userId", "");
        userType = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId).getUserType();
    }

    @Override
    public void OnDataReceived(Message msg) {
        // The base Bluetooth handler processes the message first; this override only adds
        // forwarding of the function-control packet.
        super.OnDataReceived(msg);
        // The packet entity is read from the bundle under the key "data" and passed to the view
        // only while a view is attached.
        if (msg.what == K6DataType.FUNCTION_CONTROL) {
            Bundle bundle = msg.getData();
            K6_DATA_TYPE_FUNCTION_CONTROL entity = (K6_DATA_TYPE_FUNCTION_CONTROL) bundle.getSerializable("data");
            if (isBaseView()) viewRef.get().functionControl(entity);
        }
    }

    /**
     * 所有同步本地数据
     */
    public void dataSync() {
        // Drops the call if the last accepted sync started less than 5000 ms ago, for example a
        // second call 3 seconds after the first returns at once.
        if (System.currentTimeMillis() - dataSyncTime < 5000) return;
        // The timestamp is stored before the background work starts, so repeated calls during a
        // sync that is still running are also throttled.
        dataSyncTime = System.currentTimeMillis();
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                try {
                    // Waits one second before reading the tables. If the wait is interrupted, the
                    // catch block only prints the trace and no value is emitted.
                    Thread.sleep(1000);
                    // The recovery score is uploaded before the daily metrics and does not wait
                    // for the response.
                    if (totalScore != 0) uploadRestoreData("" + totalScore);
                    // The window runs from local midnight today to 24 hours later, and the sport,
                    // heart and sleep queries below use it.
                    long dayNowTime = DateUtils.long2NoHMS(System.currentTimeMillis());
                    long endTime = dayNowTime + 24 * 60 * 60 * 1000;
                    DevSportDataManager manager = DataManagerFactory.getInstance().getDevSportDataManager();
                    List<DevSportTb> devSportDayList = manager.getSportDetailList(dayNowTime, endTime);
                    List<DevMixSportTb> mixSportList = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(dayNowTime, endTime);
                    // Steps combine the latest daily record with every mixed-sport session. For
                    // example, a last record of 3000 steps plus sessions of 500 and 200 uploads
                    // 3700.
                    int walkSteps = 0, distance = 0, consume = 0;
                    if (devSportDayList != null && !devSportDayList.isEmpty()) {
                        // Only the last record of the day is taken, not a sum, so each daily
                        // record is treated as holding the running total.
                        DevSportTb devSportTb = devSportDayList.get(devSportDayList.size() - 1);
                        walkSteps = devSportTb.getWalkSteps();
                        distance = devSportTb.getDistance();
                        consume = devSportTb.getCalories();
                    }
                    // Session calories are taken from getCountCalorie here, while
                    // loadDayBeforeReportData sums getCalorie.
                    for (DevMixSportTb devMixSportTb : mixSportList) {
                        walkSteps += devMixSportTb.getCount();
                        distance += devMixSportTb.getDistance();
                        consume += devMixSportTb.getCountCalorie();
                    }
                    // A day with zero steps uploads nothing, even if distance or calories are
                    // nonzero.
                    if (walkSteps != 0) uploadActivityData("" + walkSteps, "" + distance, "" + consume);

                    //心率
                    List<HeartDataTb> heartTbList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(dayNowTime, endTime);
                    // The max, min and average for the heart upload come from this single summary
                    // record, not from the list read above.
                    HeartDataTb heartDataTb = DataManagerFactory.getInstance().getHeartDataManager().getHeartByCount(dayNowTime);
                    List<UpLoadSynHrModel> uploadlist = new ArrayList<>();
                    for (HeartDataTb heartDatum : heartTbList) {
                        UpLoadSynHrModel upLoadSynHrModel = new UpLoadSynHrModel();
                        // Timestamps are stored in milliseconds and sent in seconds, for example
                        // 1700000000000 becomes 1700000000.
                        upLoadSynHrModel.setT(heartDatum.getStartTime() / 1000);
                        upLoadSynHrModel.setHr(heartDatum.getHeartNumber());
                        uploadlist.add(upLoadSynHrModel);
                    }
                    if (!heartTbList.isEmpty()) {
                        // The model list is serialized and parsed back with fastjson so that the
                        // request receives a JSON array string.
                        JSONArray jsonArr = JSON.parseArray(JSON.toJSONString(uploadlist));
                        uploadHrData("" + heartDataTb.getMaxHeart(), "" + heartDataTb.getMinHeart(), "" + heartDataTb.getAvgHeart(), jsonArr.toJSONString());
                    }

                    //血氧
                    List<BloodOxygenTb> dayList = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(dayNowTime);
                    // The oxygen upload is driven by this summary record: when it is null, nothing
                    // is sent even if the day list has entries.
                    BloodOxygenTb bloodOxygenTb = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenByCount(dayNowTime);
                    if (bloodOxygenTb != null) {
                        List<UpLoadSynBoxyModel> uploadBoxylist = new ArrayList<>();
                        for (BloodOxygenTb oxygenTb : dayList) {
                            UpLoadSynBoxyModel upLoadSynBoxyModel = new UpLoadSynBoxyModel();
                            // Each sample time is converted from milliseconds to seconds and
                            // paired with its oxygen value.
                            upLoadSynBoxyModel.setT(oxygenTb.getTime() / 1000);
                            upLoadSynBoxyModel.setSpo(oxygenTb.getBoValue());
                            uploadBoxylist.add(upLoadSynBoxyModel);
                        }
                        JSONArray jsonArr = JSON.parseArray(JSON.toJSONString(uploadBoxylist));
                        uploadSpoData("" + bloodOxygenTb.getMaxBo(), "" + bloodOxygenTb.getMinBo(), "" + bloodOxygenTb.getBoAverage(), jsonArr.toJSONString());
                    }

                    //睡眠
                    long nowStartDay = TimeUtil.getNowLongDaySleepTimeStart(dayNowTime);
                    // The sleep window starts at TimeUtil's sleep-day start for today. The
                    // millisecond start is converted to seconds and the query spans 86400 seconds.
                    List<SleepDataTb> sleepDataTbs = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(nowStartDay / 1000, nowStartDay / 1000 + 3600 * 24);
                    // Merges the night's records into one summary; a null result means no sleep is
                    // uploaded.
                    SleepDataTb sleepDataTb = SleepDataViewNew.transSleepData(sleepDataTbs);
                    if (sleepDataTb != null) {
                        List<UpLoadSynSleepModel> uploadSleelist = new ArrayList<>();
                        //计算当天睡眠分数
                        float scoreSleep = AppUtils.allSleepTime / 480.0f * 0.4f * 100;
                        int[] hourAndMin = TimeUtil.getHourAndMin(sleepDataTb.getDeepTime());
                        // Deep sleep is turned into minutes and scaled so that 120 minutes earns
                        // 60 points. For example, 1 hour 30 minutes equals 90 minutes and earns
                        // 45.
                        float scoreDeep = ((hourAndMin[0] * 60) + hourAndMin[1]) / 120.0f * 0.6f * 100;
                        // Each part is capped before truncation, so the score never exceeds 100.
                        // With 30 and 45 points the total is 75.
                        int sumScore = (int) Math.min(scoreSleep, 40) + (int) Math.min(scoreDeep, 60);
                        // Keeps the score from going below zero, for example when the shared sleep
                        // time is negative.
                        if (sumScore < 0) sumScore = 0;
                        UpLoadSynSleepModel upLoadSynSleepModel = new UpLoadSynSleepModel();
                        // The list opens with a type "1" marker at the summary start time and
                        // closes with a type "4" marker at the summary end. Both times are sent as
                        // stored, without the /1000 applied to the detail items.
                        upLoadSynSleepModel.setType("1");
                        upLoadSynSleepModel.setT(sleepDataTb.getStartTime());
                        uploadSleelist.add(upLoadSynSleepModel);
                        for (SleepDataTb tb : sleepDataTbs) {
                            String sleepDetailOriginal = tb.getSleepDetailOriginal();
                            JSONArray jsonArr = JSON.parseArray(sleepDetailOriginal);
                            // A record whose original detail string does not parse to an array is
                            // skipped, and the other records are still processed.
                            if (jsonArr == null) continue;
                            int length = jsonArr.size();
                            for (int i = 0; i < length; i++) {
                                JSONObject detailItem = jsonArr.getJSONObject(i);
                                UpLoadSynSleepModel detailModel = new UpLoadSynSleepModel();
                                Set<String> keySet = detailItem.keySet();
                                Iterator<String> stringIterator = keySet.iterator();
                                // Each detail object is read as one key/value pair: the first key
                                // becomes the stage type and its long value is the stage time in
                                // milliseconds.
                                String type = stringIterator.next();
                                detailModel.setType(type);
                                // Converts the stage time to seconds, so the value 1700000000000
                                // is sent as 1700000000.
                                detailModel.setT(detailItem.getLongValue(type) / 1000);
                                uploadSleelist.add(detailModel);
                            }
                        }
                        UpLoadSynSleepModel endModel = new UpLoadSynSleepModel();
                        endModel.setType("4");
                        endModel.setT(sleepDataTb.getEndTime());
                        uploadSleelist.add(endModel);
                        JSONArray jsonArr = JSON.parseArray(JSON.toJSONString(uploadSleelist));
                        uploadSleepData("" + AppUtils.allSleepTime, "" + sumScore, jsonArr.toJSONString());
                    }
                    // Reached only after every upload call above has been started; emission does
                    // not wait for any server response.
                    emitter.onNext(true);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Both success and error report completion the same way: to the view if one is
                // attached, otherwise through homeDataSyncLiveData.
                if (isBaseView()) viewRef.get().syncDataFinish();
                else MyLiveData.getInstance().homeDataSyncLiveData.postValue(true);
            }

            @Override
            public void onError(Throwable e) {
                if (isBaseView()) viewRef.get().syncDataFinish();
                else MyLiveData.getInstance().homeDataSyncLiveData.postValue(true);
            }
        });
    }

    /**
     * 获取心理健康数据
     */
    public void findPsychologyData(long time) {

        // The request runs on the io scheduler, and the callbacks run on the main thread, where
        // the toast and view updates happen.
        RetrofitFactory.getInstence().API(HttpInterface.class).findPsychologyData(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The success payload is cast directly to MentalHealthBean, so the
                        // endpoint must return that type.
                        MentalHealthBean bean = (MentalHealthBean) o;
                        if (viewRef.get() != null)
                            viewRef.get().refreshData(bean);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // A server error code refreshes the view with null so the screen can show
                        // an empty state instead of old data.
                        if (viewRef.get() != null)
                            viewRef.get().refreshData(null);
                    }
                });
    }

    /**
     * 分时每日数据
     */
    public void getSportDetailList(long time, OnLoadDataListener listener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevSportTb>> emitter) {
                try {
                    DevSportDataManager dataManager = DataManagerFactory.getInstance().getDevSportDataManager();
                    // Both bounds are built from the day start of the given time, so any time
                    // within a day returns the same records for midnight to midnight.
                    List<DevSportTb> devSportTbs = dataManager.getSportDetailList(TimeUtil.long2longDayStart(time), TimeUtil.long2longDayStart(time) + 24 * 60 * 60 * 1000);
                    if (devSportTbs != null && devSportTbs.size() > 0) {
                        emitter.onNext(devSportTbs);
                    } else {
                        // With no records, the listener gets a list holding one default
                        // DevSportTb, so callers always receive a non-empty list.
                        List<DevSportTb> devSportTbsNull = new ArrayList<>();
                        devSportTbsNull.add(new DevSportTb());
                        emitter.onNext(devSportTbsNull);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any query error is passed to onError, which calls listener.onFailure when a
                    // listener is given.
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(List<DevSportTb> data) {
                if (listener != null) listener.onSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) listener.onFailure();
            }
        });

    }

    /**
     * 前一天报告全部数据
     */
    public void loadDayBeforeReportData(OnLoadDataListener<ReportEntry> reportListener) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<ReportEntry>() {
            @Override
            public void subscribe(ObservableEmitter<ReportEntry> emitter) {
                try {
                    ReportEntry entry = new ReportEntry();
                    // The report covers yesterday, from today's midnight minus 86400000 ms up to
                    // today's midnight.
                    long startTime = TimeUtil.getNowLongDayStart() - 1000 * 60 * 60 * 24;
                    long endTime = startTime + 1000 * 60 * 60 * 24;
                    //获得今天的数据
                    SleepDataTb sleepDataTb;
                    // When the test flag is set, fixed sample sleep data replaces the database
                    // query.
                    if (AppUtils.isUseSleepTestData) {
                        sleepDataTb = AppUtils.getSleepTestData();
                    } else {
                        // This sleep query uses the current sleep-day window, while the other
                        // report metrics use yesterday's window.
                        long nowStartDay = TimeUtil.getNowLongDaySleepTimeStart();
                        List<SleepDataTb> sleepDataTbs = DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(nowStartDay / 1000, nowStartDay / 1000 + 3600 * 24);
                        sleepDataTb = SleepDataViewNew.transSleepData(sleepDataTbs);
                    }
                    entry.setSleepData(sleepDataTb);

                    // The mixed-sport session list is stored in the report, and its size is used
                    // below as the exercise frequency.
                    List<DevMixSportTb> dayBeforeList = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(startTime, endTime);
                    entry.setSportDayBeforeList(dayBeforeList);
                    int duration = 0;
                    int step = 0;
                    int consumption = 0;
                    for (DevMixSportTb devMixSportTb : dayBeforeList) {
                        // Session totals are summed first, and then the last daily record from the
                        // device is added on top.
                        duration += devMixSportTb.getTotalTime();
                        step += devMixSportTb.getCount();
                        consumption += devMixSportTb.getCalorie();
                    }
                    // As in dataSync, only the last daily device record counts toward duration,
                    // steps and calories.
                    List<DevSportTb> devSportTbs = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(startTime, endTime);
                    if (devSportTbs != null && devSportTbs.size() > 0) {
                        DevSportTb devSportTb = devSportTbs.get(devSportTbs.size() - 1);
                        duration += devSportTb.getDuration();
                        step += devSportTb.getWalkSteps();
                        consumption += devSportTb.getCalories();
                    }
                    entry.setExerciseDuration(duration);
                    // Frequency is the number of mixed-sport sessions only; daily device records
                    // do not count.
                    entry.setExerciseFrequency(entry.getSportDayBeforeList().size());
                    entry.setActivitySteps(step);
                    entry.setActivityConsumption(consumption);
                    // The activity score is duration over 5400 as a percentage with no cap. A
                    // duration of 2700 gives 50, and 10800 gives 200.
                    entry.setActivityScore(duration / 5400.0f * 100);
                    List<HeartDataTb> dayBeforeHeart = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(startTime, endTime);
                    // The counters are ints, so the heart average below uses integer division. The
                    // sum variable is reused later for blood oxygen.
                    int max = 0, min = 0, average = 0, sum = 0, j = 0;
                    for (HeartDataTb heartDataTb : dayBeforeHeart) {
                        heartDataTb.setStartTime(heartDataTb.getStartTime());
                        if (max < heartDataTb.getHeartNumber()) max = heartDataTb.getHeartNumber();
                        // Min starts at 0, so the first reading seeds it; otherwise no real
                        // reading could replace the initial zero.
                        if (j == 0) min = heartDataTb.getHeartNumber();
                        if (min > heartDataTb.getHeartNumber())
                            min = heartDataTb.getHeartNumber();
                        sum += heartDataTb.getHeartNumber();
                        j++;
                    }
                    HeartDataTb heartDataTb = new HeartDataTb();
                    // With no readings, max, min and average are all zero rather than undefined.
                    if (dayBeforeHeart.size() == 0) {
                        heartDataTb.setMaxHeart(0);
                        heartDataTb.setAvgHeart(0);
                        heartDataTb.setMinHeart(0);
                    } else if (dayBeforeHeart.size() == 1) {
                        heartDataTb.setMaxHeart(max);
                        heartDataTb.setAvgHeart(max);
                        heartDataTb.setMinHeart(max);
                    } else {
                        heartDataTb.setMaxHeart(max);
                        // The average is truncated. For the readings 60, 80 and 71 the sum is 211,
                        // so the average is 70.
                        heartDataTb.setAvgHeart(sum / dayBeforeHeart.size());
                        heartDataTb.setMinHeart(min);
                    }
                    entry.setHeartData(heartDataTb);

                    // Resets the sum after the heart loop so the oxygen average starts from zero.
                    sum = 0;
                    List<BloodOxygenTb> dayBeforeBOxy = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayNList(startTime);
                    if (dayBeforeBOxy != null && dayBeforeBOxy.size() > 0) {
                        // The first record seeds both extremes, and the report keeps the whole
                        // record, not just the value. Ties keep the earlier record.
                        BloodOxygenTb minTb = dayBeforeBOxy.get(0);
                        BloodOxygenTb maxTb = dayBeforeBOxy.get(0);
                        for (BloodOxygenTb tb : dayBeforeBOxy) {
                            if (tb.getBoValue() < minTb.getBoValue())
                                minTb = tb;
                            if (tb.getBoValue() > maxTb.getBoValue())
                                maxTb = tb;
                            sum += tb.getBoValue();
                        }
                        // The integer average truncates, so the values 97, 98 and 96 give a sum of
                        // 291 and an average of 97.
                        average = sum / dayBeforeBOxy.size();
                        entry.setMaxBo(maxTb);
                        entry.setMinBo(minTb);
                        entry.setAvgBo(average);
                    } else {
                        // With no oxygen data, empty records and a zero average are set, so the
                        // report never holds null oxygen fields.
                        entry.setMaxBo(new BloodOxygenTb());
                        entry.setMinBo(new BloodOxygenTb());
                        entry.setAvgBo(0);
                    }
                    // The report reaches the listener through onNext; errors are caught and passed
                    // to onError, which does nothing here.
                    emitter.onNext(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(ReportEntry reportEntry) {
                if (reportListener != null) reportListener.onSuccess(reportEntry);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void selFirstState() {

        // Fetches the current cycle state and passes it to refreshMcState. No onCodeError handler
        // is overridden here, unlike findPsychologyData.
        RetrofitFactory.getInstence().API(HttpInterface.class).selFirstState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                        MenstrualCycleBean bean = (MenstrualCycleBean) o;
                        // The view is checked through viewRef on the main thread, so a detached
                        // view receives nothing.
                        if (viewRef.get() != null)
                            viewRef.get().refreshMcState(bean);
                    }
                });
    }

    /**
     * 运动
     */
    public void uploadActivityData(String step, String distance, String cal) {
        // Sends the activity totals as strings and does not wait for the result. Success and
        // network failure are ignored, and only a server error code shows a toast.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadActivityData(step, distance, cal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // The toast is raised from the observer on the main thread, even when the
                        // upload was started from the dataSync background thread.
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * 心率
     */
    public void uploadHrData(String hrMax, String hrMin, String hrAvg, String json) {
        // Sends the heart summary values and the JSON array of timed readings in one request.
        // Results are ignored apart from the toast on an error code.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadHrData(hrMax, hrMin, hrAvg, json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * 恢复分数
     */
    public void uploadRestoreData(String restore) {
        // Sends the recovery score as a string, and dataSync calls it only with a nonzero
        // totalScore. Only a server error code gives feedback.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadRestoreData(restore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * 睡眠
     */
    public void uploadSleepData(String sleepTime, String sleepScore, String sleepJson) {
        // Sends the total sleep time, the computed score and the stage JSON. The list starts with
        // type "1", ends with type "4", and has detail stages in between.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadSleepData(sleepTime, sleepScore, sleepJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }

    /**
     * 血氧
     */
    public void uploadSpoData(String spoMax, String spoMin, String spoAvg, String spoJson) {

        // Sends the oxygen max, min and average with the JSON array of timed samples. Like the
        // other uploads, success and network failure are not reported.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadSpoData(spoMax, spoMin, spoAvg, spoJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        ToastUtil.show(baseEntity.getMsg());
                    }
                });
    }
}
