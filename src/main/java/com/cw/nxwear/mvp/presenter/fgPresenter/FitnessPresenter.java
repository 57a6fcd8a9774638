/*
 * Computes a fitness score from sport records, and also offers a location-permission check and a
 * per-day sport record query. loadDaySportData fetches the day's mixed sport list into the shared
 * scoreEntry and, only on success, chains to loadWeekSportData. The week step counts the week's
 * records and combines them with the stored day list into four capped sub-scores and a total,
 * which it shows on the view. Because it reads the day list from scoreEntry, it relies on the day
 * load having run first. The error callbacks of both loads do nothing, so the view gets no new
 * score.
 */
package com.cw.nxwear.mvp.presenter.fgPresenter;

import android.Manifest;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.bean.ScoreEntry;
import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.interfaces.OnRequestPermissionsListener;
import com.cw.nxwear.mvp.model.FitnessModel;
import com.cw.nxwear.mvp.model.modelInterface.IBaseFitnessModel;
import com.cw.nxwear.mvp.view.viewInterface.fg.IFitnessView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.DevMixSportTb;
import com.cw.nxwear.room.table.DevSportTb;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class FitnessPresenter<T extends IFitnessView> extends BaseFmBlueTooth<T> {
    private IBaseFitnessModel fitnessModel;
    /**
     * Shared between the two loads: the day step writes the day list, and the week step reads it
     * and writes every score.
     */
    public ScoreEntry scoreEntry=new ScoreEntry();
    public FitnessPresenter(T view) {
        super(view);
        fitnessModel = new ViewModelProvider(this.viewRef.get().getSelfActivity(),
                new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance()))
                .get(FitnessModel.class);
    }
    /**
     * Loads the sport records of the day containing the given time; emits a single
     * empty record when there are none.
     */
    public void getSportDetailList (long currentTimeMillis, OnLoadDataListener listener){
        // Queries from the day start of the given time to 24 hours later through
        // RXJavaUtils.backProcessor. Any exception from the query reaches the listener as
        // onFailure, and a null listener drops the result.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevSportTb>> emitter) {
                List<DevSportTb> sportDetailList = null;
                try {
                    sportDetailList = DataManagerFactory.getInstance().getDevSportDataManager().
                            getSportDetailList(TimeUtil.long2longDayStart(currentTimeMillis),TimeUtil.long2longDayStart(currentTimeMillis)+24*60*60*1000);
                    if (sportDetailList!=null&&sportDetailList.size()>0){
                        emitter.onNext(sportDetailList);
                    }else{
                        ArrayList<DevSportTb> devSportTbs = new ArrayList<>();
                        DevSportTb devSportTb = new DevSportTb();
                        devSportTbs.add(devSportTb);
                        emitter.onNext(devSportTbs);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
            @Override
            public void onError(Throwable e) {
                if(listener!=null){
                    listener.onFailure();
                }
            }

            @Override
            public void onNext(List<DevSportTb> devSportTbs) {
                if(listener!=null){
                    listener.onSuccess(devSportTbs);
                }
            }
        });
    }

    @Override
    public void initPermissions() {
        // Fine and coarse location are requested together, and hasLocationPermission checks the
        // whole array.
        permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Returns true when the permissions are already held. Otherwise it starts a request whose
     * callbacks do nothing and returns false at once, so the caller has to check again later to
     * learn the outcome.
     */
    public boolean hasLocationPermission() {
        if (XXPermissions.isHasPermission(viewRef.get().getSelfContext(), permissions)) {
            return true;
        }
        requestPermissions(permissions, new OnRequestPermissionsListener() {
            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionGranted() {
            }
        });
        return false;
    }
    /**
     * Both times go to the model's day query; only timeLong carries on to the week load.
     */
    public void loadDaySportData(long timeLong, long dayStartTime) {
        fitnessModel.loadDaySportData(timeLong, dayStartTime, new OnLoadDataListener<List<DevMixSportTb>>() {
            @Override
            public void onSuccess(List<DevMixSportTb> dayList) {
                scoreEntry.setSportDayList(dayList);
                loadWeekSportData(timeLong);
            }

            @Override
            public void onCodeError(BaseEntity<List<DevMixSportTb>> entity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }
    public void loadWeekSportData(long timeLong) {
        fitnessModel.loadWeekSportData(timeLong, new OnLoadDataListener<List<DevMixSportTb>>() {
            @Override
            public void onSuccess(List<DevMixSportTb> weekList) {
                // A null week list counts as zero records, which gives a frequency score of 0.
                if(weekList==null){
                    weekList=new ArrayList<>();
                }
                int fre=weekList.size();
                // Frequency is the record count out of 5, capped at 100 like the other scores. For
                // example, 3 records give 60 and 6 records give 100.
                scoreEntry.setExerciseFrequencyScore(Math.min(((float)fre/5f)*100, 100));
                int time=0;
                List<DevMixSportTb> sportDayList = scoreEntry.getSportDayList();
                ArrayList<DevMixSportTb> devMixSportTbs = new ArrayList<>();
                // Durations are summed over the day list, not the week list. Records of sport type
                // 5 are also set aside for the exercise score.
                for (DevMixSportTb devMixSportTb : sportDayList) {
                    time =time+devMixSportTb.getTotalTime();
                    if (5==devMixSportTb.getSportType()){
                        devMixSportTbs.add(devMixSportTb);
                    }
                }
                //活动评级得满分9000
                scoreEntry.setSportWeekList(weekList);
                // Activity rating and beneficial activity use the same day total against different
                // caps. A total of 900 gives 10 and 50, and 1800 or more already gives the full
                // 100 for beneficial activity.
                scoreEntry.setActivityRatingScore(Math.min(((float) time / 9000f) * 100, 100));
                scoreEntry.setBeneficialActivitiesScore(Math.min(((float) time / 1800) * 100, 100));

                int vigorousactivityTime=0;
                for (DevMixSportTb devMixSportTb : devMixSportTbs) {
                    vigorousactivityTime=vigorousactivityTime+devMixSportTb.getTotalTime();
                }
                // Only type-5 time counts here, against the same 1800 cap used for beneficial
                // activity.
                scoreEntry.setExerciseScore(Math.min(((float) vigorousactivityTime / 1800) * 100, 100));
                float score = scoreEntry.getExerciseScore() + (scoreEntry.getBeneficialActivitiesScore() + scoreEntry.getActivityRatingScore());

                // The total is the plain mean of the four sub-scores, truncated to int. For
                // example, a day time of 900 with 600 of type 5 and three week records gives 33.3
                // + 50 + 10 + 60 = 153.3, so the total is 38.
                int totalScore = (int) ((score+scoreEntry.getExerciseFrequencyScore()) / 4);
                scoreEntry.setTotalScore(totalScore);
                if (viewRef!=null)
                    viewRef.get().showScore(scoreEntry);
            }

            @Override
            public void onCodeError(BaseEntity<List<DevMixSportTb>> entity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
