/*
 * Draws a sleep-stage chart from one SleepDataTb and reports the stage under the user's finger.
 * setData parses the record's sleep detail into `array`, a JSON array of single-key objects that
 * map a stage code to minutes, and then requests a redraw. onDraw walks that array, sizes each
 * segment from its minutes, draws a band at a per-stage height plus bitmap joints between stages,
 * and stores each segment's start x in pointX. onTouchEvent maps the finger x back to a time and a
 * segment through getTimeAndStatus and sends the result to the listener on release. The static
 * transSleepData and transSleepDayData merge several records into one, and onMeasure must set
 * mWidth before drawing or touch give useful results.
 */
package com.cw.nxwear.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.uitl.Logger;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.room.table.SleepDataTb;
import com.cw.nxwear.room.table.SleepDayDataTb;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.JsonUtils;
import com.nortaro.commonlib.utils.MeasureUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.luck.picture.lib.utils.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SleepDataViewNew extends View {
    /**
     * Filled from the default display in initView and read by dip2px, so initView must run before
     * any dip2px call.
     */
    private DisplayMetrics dm;
    //睡眠数据
    private SleepDataTb data;
    /**
     * Parsed from data's sleep detail by setData. Each element holds one key, a stage code, mapped
     * to a duration in minutes. onDraw and getTimeAndStatus both index it by the same position i.
     */
    private JSONArray array;
    private Paint mPaint;
    private int mWidth;
    private float radianX = 20;
    private float radianY = 10;
    private int mHeight;
    //改变绘图起始点
    private float startDrawDot;
    //圆角矩形高度
    private float rectHeight;
    /**
     * Reset or reconfigured for each segment in onDraw and passed to the band and joint drawing
     * calls.
     */
    private Paint wakeUpPaint;
    private Paint  lightPaint;
    private Paint  deepPaint;
    private Paint  movementPaint;
    //存放睡眠状态样式数组
    public HashMap<String, TypeStyle> typeStyleArr = new HashMap<>();
    private int lineLength;
    private Context mContext;
    //存储点的x坐标数组
    private float[] pointX;
    /**
     * Raw finger x from the last down or move event, clamped to 0..mWidth by getTimeAndStatus.
     */
    private float touchX;

    private boolean isTouching;
    /**
     * Formats tip_time as hours and minutes of day.
     */
    private SimpleDateFormat sdf;
    // 提示框提示文字指示控制
    private String tip;
    /**
     * tip_time is the clock time under the finger. tip_status and duration_status are the label
     * and minutes of the touched segment. start_duration_status is that segment's start in epoch
     * milliseconds.
     */
    private String tip_time;
    private String tip_status;
    private long duration;
    private int duration_status;
    private long firstTime;
    private long end_duration_status;
    private long start_duration_status;

    /**
     * Joint and end-cap images for the stage transitions, decoded and scaled once in the
     * constructor. All are 4dp wide, which is why onDraw shifts many band starts by about 4dp.
     */
    private Bitmap lightStartBitmap;
    private Bitmap lightSDeepEBitmap;
    private Bitmap deepEWakeupSBitmap;
    private Bitmap wakeupELightSBitmap;
    private Bitmap deepELightSBitmap;
    private Bitmap deepERbmSBitmap;
    private Bitmap rbmELightSBitmap;
    private Bitmap lightEWakeupSBitmap;
    private Bitmap lightERemSBitmap;
    private Bitmap remEWakeupSBitmap;
    private Bitmap lastDeepBitmap;
    private Bitmap lastLightBitmap;
    private Bitmap lastRemBitmap;
    private Bitmap lastAwakeBitmap;
    public SleepDataViewNew(Context context) {
        this(context, null);
    }

    public SleepDataViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls initView first, because it sets up dm, the paints and sdf before anything else uses
     * them. Then it fills the stage styles and decodes the bitmaps.
     */
    public SleepDataViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        lineLength = MeasureUtils.dp2px(20);
        //1 睡眠开始 2 深度睡眠 3 轻度睡眠  4 醒来 5 动眼睡眠

        typeStyleArr.put(SLEEPDATA_SLEEP_DEEP, new TypeStyle(getResources().getColor(R.color.C179), 0.3f, getResources().getString(R.string.deep_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_LIGHT, new TypeStyle(getResources().getColor(R.color.C180), 0.5f, getResources().getString(R.string.light_sleep)));
        typeStyleArr.put(SLEEPDATA_SLEEP_WAKEUP, new TypeStyle(getResources().getColor(R.color.C182), 0.9f, getResources().getString(R.string.sober)));
        typeStyleArr.put(SLEEPDATA_SLEEP_MOVEMENT, new TypeStyle(getResources().getColor(R.color.C181), 0.9f, getResources().getString(R.string.eye_movement_sleep)));

        // Most joints are 60dp tall and span two adjacent band levels. deepEWakeupSBitmap is 77dp
        // tall because it spans from the awake band down to the deep band.
        lightStartBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_light_start),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lightSDeepEBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_light_e_deep_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        deepEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_deep_e_wakeup_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,77),true);
        wakeupELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_wakeup_e_light_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        deepELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_deep_e_light_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        deepERbmSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_deep_e_rbm_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        rbmELightSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_rbm_e_light_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lightEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_light_e_wakeup_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lightERemSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_light_e_rem_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        remEWakeupSBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_rem_e_wake_s),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lastDeepBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_last_deep),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lastLightBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_last_light),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lastRemBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_last_rem),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        lastAwakeBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_sleep_last_awake),
                DensityUtil.dip2px(mContext,4), DensityUtil.dip2px(mContext,60),true);
        // Scaled to 1dp by 120dp.
        cursorBitmap= Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.gesture_sleep_line),
               DensityUtil.dip2px(mContext,1), DensityUtil.dip2px(mContext,120),true);

    }
    private Bitmap cursorBitmap;

    /**
     * Rounds half up before the int cast truncates. Example: density 2.75 and 10dp give 27.5 + 0.5
     * = 28.0, so 28 px.
     */
    private int dip2px(float dpValue){
        final float scale = dm.density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * All four paths are cleared at the start of each onDraw.
     */
    public Path wakePath = new Path();
    public Path lightPath = new Path();
    public Path deepPath = new Path();
    public Path remPath = new Path();

    /**
     * 获取当前的睡眠状态以及位置
     */
    private void getTimeAndStatus() {
        // Clamping keeps the time interpolation and segment search inside the chart even when a
        // move event strays outside the view.
        if (touchX < 0) {
            touchX = 0;
        } else if (touchX > mWidth) {
            touchX = mWidth;
        }

        if (data != null) {
            // getStartTime is in seconds and is scaled to milliseconds. The finger's share of the
            // width is then applied to sleepTime minutes. Example: mWidth 1000, sleepTime 480 and
            // touchX 250 add 480/1000*250 = 120 minutes, which is 7,200,000 ms.
            long touchTime = data.getStartTime()*1000;
            touchTime = (long) (touchTime + 1.0f*data.getSleepTime() / mWidth * touchX * 60 * 1000);
            tip_time = sdf.format(new Date(touchTime));
        }
        // Before the first onDraw no segment positions exist, so only tip_time is updated.
        if (pointX==null||pointX.length == 0){
            return;
        }

        // Stops one short of the end so pointX[i + 1] always exists. The test point is 7 px left
        // of the finger. Example: with pointX {0, 100, 250, ...} and touchX 110, the test point
        // 103 falls in [100, 250), which selects segment 1.
        for (int i = 0; i < pointX.length-1; i++) {
            float x = pointX[i];
            if (x <= touchX - 7 && pointX[i + 1] > touchX - 7){
                try {
                    // The single key is the stage code, which gives the label. An unknown code
                    // yields a null style, and the resulting exception is caught by the generic
                    // handler, so the earlier tip values are kept.
                    tip_status = typeStyleArr.get(array.getJSONObject(i).keys().next().toString()).label;
                    duration_status = array.getJSONObject(i).getInt(array.getJSONObject(i).keys().next());
                    long startTimes = 0;
                    // The segment's start is the sum of all earlier durations. Example: durations
                    // 53 and 13 before segment 2 give 66 minutes, so the start is the record start
                    // plus 3,960,000 ms.
                    for (int ii = 0; ii < i; ii++) {
                        startTimes += array.getJSONObject(ii).getInt(array.getJSONObject(ii).keys().next());
                    }
                    start_duration_status = startTimes*60*1000+data.getStartTime()*1000;
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only the first matching segment is used. If none matches, all tip fields keep
                // their previous values.
                break;
            }
        }

    }

    private void initView() {
        dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // If reading the display metrics throws, dm stays as constructed and the error is only
        // printed.
        try {
            wm.getDefaultDisplay().getMetrics(dm);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        mPaint = new Paint();
        wakeUpPaint = new Paint();
        lightPaint = new Paint();
        deepPaint = new Paint();
        movementPaint = new Paint();

        DateUtils.getDateFormat();
        sdf  = new SimpleDateFormat("HH:mm");
    }

    /**
     * Merges several sleep records into one SleepDataTb, under the class lock. It first rewrites
     * each input bean's detail in place by appending a zero-minute awake entry, so a second call
     * on the same beans appends another. An empty or null list throws inside the try and yields
     * null.
     */
    public synchronized static SleepDataTb transSleepData(List<SleepDataTb> list) {
        try {
            for (SleepDataTb bean : list) {

                JSONArray detail = new JSONArray(bean.getSleepDetail());

                JSONObject object = new JSONObject();
                try {
                    // 末尾追加一段时长为 0 的醒来状态
                    object.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                    detail.put(object);
                } catch (JSONException e) {
                }
                bean.setSleepDetail(detail.toString());
            }

            SleepDataTb result = new SleepDataTb();
            // Counts the breaks between records. One record counts as 1 and several count as size
            // - 1.
            if (list.size() > 1) {
                result.setRevivetimes(list.size() - 1);
            } else {
                result.setRevivetimes(list.size());
            }


            // The merge assumes the list is ordered by start time: the first record gives the
            // start and the last one gives the end.
            result.setStartTime(list.get(0).getStartTime());

            int awakeningSum = 0;
            JSONArray mergedDetail = new JSONArray(list.get(0).getSleepDetail());

            for (int i = 0; i < list.size(); i++) {
                SleepDataTb bean = list.get(i);
                if (i == 0) {
                    result.setSleepDetail(bean.getSleepDetail());
                } else {
                    // 两段睡眠之间的间隔分钟数
                    int gapMinutes = (int) ((bean.getStartTime() - result.getEndTime()) / 60);
                    JSONArray arr = new JSONArray(bean.getSleepDetail());
                    // mergedDetail holds everything merged so far, and the joined array with this
                    // gap becomes the new detail.
                    result.setSleepDetail(JsonUtils.joinJSONArray(gapMinutes, mergedDetail, arr));
                    awakeningSum += gapMinutes;
                    result.setAwakeningDuration(awakeningSum);
                }
                result.setDevMac(bean.getDevMac());
                result.setDeepTime(result.getDeepTime() + bean.getDeepTime());
                result.setLightTime(result.getLightTime() + bean.getLightTime());
                result.setMovementTimes(result.getMovementTimes() + bean.getMovementTimes());
                result.setSleepDay(bean.getSleepDay());
                result.setEndTime(bean.getEndTime());
                // Spans from the first start to the current end, so the gaps between records are
                // included. In the test data this is (1623109380 - 1623078360) / 60 = 517 minutes.
                result.setSleepTime((int) ((bean.getEndTime() - result.getStartTime()) / 60));

                // mergedDetail carries the merged detail so far into the next join.
                mergedDetail = new JSONArray(result.getSleepDetail());
            }
            // Recomputed after the loop as the whole span minus the stage totals, each time
            // divided to minutes separately. For the test data that is 517 - (176 + 303 + 0) = 38,
            // which matches the single gap.
            result.setAwakeningDuration((int) (result.getEndTime() / 60 - result.getStartTime() / 60)
                    - (result.getDeepTime() + result.getLightTime() + result.getMovementTimes()));
            return result;
        } catch (Exception e) {
            // Any failure, including bad JSON, returns null, but the input beans may already have
            // been changed by the first loop.
            return null;
        }
    }

    /**
     * Same merge as transSleepData, but into a SleepDayDataTb. It adds the gaps up as wakeup time
     * and does no awakening recalculation afterward.
     */
    public synchronized static SleepDayDataTb transSleepDayData(List<SleepDataTb> list) {
        try {
            for (SleepDataTb bean : list) {

                JSONArray detail = new JSONArray(bean.getSleepDetail());

                JSONObject object = new JSONObject();
                try {
                    // 末尾追加一段时长为 0 的醒来状态
                    object.put(SLEEPDATA_SLEEP_WAKEUP, 0);
                    detail.put(object);
                } catch (JSONException e) {
                }
                bean.setSleepDetail(detail.toString());
            }


            SleepDayDataTb result = new SleepDayDataTb();
            if (list.size() > 1) {
                result.setRevivetimes(list.size() - 1);
            } else {
                result.setRevivetimes(list.size());
            }


            result.setStartTime(list.get(0).getStartTime());

            int gapMinutes = 0;
            JSONArray mergedDetail = new JSONArray(list.get(0).getSleepDetail());

            for (int i = 0; i < list.size(); i++) {
                SleepDataTb bean = list.get(i);
                if (i == 0) {
                    result.setSleepDetail(bean.getSleepDetail());
                } else {
                    // 两段睡眠之间的间隔分钟数
                    gapMinutes = (int) ((bean.getStartTime() - result.getEndTime()) / 60);
                    JSONArray arr = new JSONArray(bean.getSleepDetail());
                    result.setSleepDetail(JsonUtils.joinJSONArray(gapMinutes, mergedDetail, arr));

                }
                // gapMinutes keeps its last value between iterations. It is 0 for the first bean, so
                // only gaps are added.
                result.setWakeupTime(result.getWakeupTime() + gapMinutes);
                // The device and user identity come from the stored Bluetooth preferences, not
                // from the beans, and are rewritten with the same values on each pass.
                result.setDevMac(CEBlueSharedPreference.getDevAddress());
                result.setUserId(CEBlueSharedPreference.getUserId());
                result.setDevId(CEBlueSharedPreference.getDeviceId());

                result.setDeepTime(result.getDeepTime() + bean.getDeepTime());
                result.setLightTime(result.getLightTime() + bean.getLightTime());
                result.setMovementTimes(result.getMovementTimes() + bean.getMovementTimes());
                result.setSleepDay(bean.getSleepDay());
                result.setEndTime(bean.getEndTime());
                // As in transSleepData, this spans the first start to the latest end, gaps
                // included.
                result.setSleepTime((int) ((bean.getEndTime() - result.getStartTime()) / 60));

                mergedDetail = new JSONArray(result.getSleepDetail());
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Holds the colour of a stage's main band and the label reported to the listener.
     */
    public static class TypeStyle {
        public int color;
        public String label;
        public TypeStyle(int color, float weight, String label) {
            this.color = color;
            this.label = label;
        }
    }

    /**
     * Per-segment scratch state that the onDraw loop overwrites for each element.
     */
    public float currentWidth;
    public String nextType;
    public String prevType;
    public TypeStyle currentStyle;
    /**
     * For each element, onDraw draws a band at its stage's level: awake at the top (drawY to
     * +9dp), REM at +17 to +26dp, light at +51 to +60dp and deep at +68 to +77dp. Joint bitmaps
     * link neighbouring stages. Index array.length() - 2 is treated as the last drawn segment and
     * gets an end cap, because the final element is the appended zero-length awake entry.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //绘制睡眠
        if (data ==null||array == null) {
            // Nothing is drawn until setData has supplied a record whose detail parsed.
            return;
        }

        lightPaint.reset();
        wakeUpPaint.reset();
        deepPaint.reset();
        wakePath.reset();
        lightPath.reset();
        deepPath.reset();
        remPath.reset();
        try {


            // The extra last slot is set to mWidth, so the segment search in getTimeAndStatus has
            // an upper bound for the final segment.
            pointX = new float[array.length() + 1];
            pointX[array.length()] = mWidth;
            drawX  =0;
            drawY  =60;
            for (int i = 0; i < array.length(); i++) {
                //睡眠状态
                item = array.getJSONObject(i);
                currentType = "";
                currentDuration = 0;
                nextType = "";
                nextDuration = 0;
                prevDuration = 0;

                item = array.getJSONObject(i);
                currentType =item.keys().next();
                currentDuration =item.getInt(currentType);

                // nextType is only filled when the next element is not the final one. The trailing
                // appended entry therefore never counts as a successor.
                if (i + 1 < array.length() - 1) {

                    nextType =array.getJSONObject(i + 1).keys().next();
                    nextDuration =array.getJSONObject(i + 1).getInt(nextType);
                } else {
                    nextType = "";
                }
                if (i > 0) {
                    prevType =array.getJSONObject(i - 1).keys().next();
                    prevDuration = array.getJSONObject(i - 1).getInt(prevType);
                }
              

                currentStyle = typeStyleArr.get(currentType);
                // Width is the duration's share of sleepTime, times 0.97 of the view width.
                // Example: 53 minutes, sleepTime 517 and mWidth 1000 give 53 * 0.97 / 517 * 1000 ≈
                // 99.4 px.
                currentWidth = (currentDuration*0.97f / data.getSleepTime()) * mWidth;
                totalWidth  =totalWidth+currentWidth;
                Logger.i("aaa","type = "+currentType+"min="+currentDuration+"currentWidth="+currentWidth);
                // A final awake element is not drawn. It only records its x plus 4dp and ends the
                // loop, which is where the zero-minute entry appended by the merge functions
                // lands.
                if (i == array.length() - 1) {
                    if (currentType.equals(SLEEPDATA_SLEEP_WAKEUP)){
                        pointX[i] = drawX+ DensityUtil.dip2px(mContext,4);//留白
                        drawX  =drawX+currentWidth;
                        break;
                    }
                }
                mPaint.setColor(currentStyle.color);
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setAntiAlias(true);
                mPaint.setStrokeWidth(2);
                //画笔绘制 醒来
                wakeUpPaint.setColor(currentDuration==0 ? getResources().getColor(R.color.transparent) : getResources().getColor(R.color.C182));
                wakeUpPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                wakeUpPaint.setAntiAlias(true);
                wakeUpPaint.setStrokeWidth(1);
                //画笔绘制 轻度
                lightPaint.setColor(getResources().getColor(R.color.C180));
                lightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                lightPaint.setAntiAlias(true);
                lightPaint.setStrokeWidth(1);
                //画笔绘制 深度
                deepPaint.setColor(getResources().getColor(R.color.C179));
                deepPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                deepPaint.setAntiAlias(true);
                deepPaint.setStrokeWidth(1);
                //画笔绘制 动眼
                movementPaint.setColor(getResources().getColor(R.color.C181));
                movementPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                movementPaint.setAntiAlias(true);
                movementPaint.setStrokeWidth(1);
                if (SLEEPDATA_SLEEP_LIGHT.equals(currentType)) {

                    // The first light segment draws its start bitmap, and its band begins 4dp
                    // later so the two don't overlap.
                    if(i==0){
                        canvas.drawBitmap(lightStartBitmap, drawX, drawY, lightPaint);
                        canvas.drawRect(drawX+DensityUtil.dip2px(mContext,4), drawY+DensityUtil.dip2px(mContext,51), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,60), lightPaint);
                    }else if(i==array.length()-2){
                        // The last drawn light segment extends 3.5dp past its width to meet the
                        // end-cap bitmap.
                        canvas.drawRect(drawX+DensityUtil.dip2px(mContext,3.8f), drawY+DensityUtil.dip2px(mContext,51), drawX+currentWidth+DensityUtil.dip2px(mContext,3.5f), drawY+DensityUtil.dip2px(mContext,60), lightPaint);
                    }else{
                        if(currentDuration==0){

                        }else{
                            // With no preceding joint (previous duration 0) the band starts at
                            // drawX. Otherwise it starts 3.8dp in, past the joint bitmap.
                            if(prevDuration==0){
                                canvas.drawRect(drawX, drawY+DensityUtil.dip2px(mContext,51), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,60), lightPaint);
                            }else{
                                canvas.drawRect(drawX+DensityUtil.dip2px(mContext,3.8f), drawY+DensityUtil.dip2px(mContext,51), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,60), lightPaint);
                            }
                        }
                    }

                    // Light draws the joint at its own end only toward awake or REM. The
                    // light-to-deep joint is drawn by the deep branch at the deep segment's start.
                    if(SLEEPDATA_SLEEP_WAKEUP.equals(nextType)&&nextDuration!=0){
                        canvas.drawBitmap(lightEWakeupSBitmap, drawX+ currentWidth, drawY, wakeUpPaint);
                    }else if(SLEEPDATA_SLEEP_MOVEMENT.equals(nextType)&&nextDuration!=0){
                        canvas.drawBitmap(lightERemSBitmap, drawX+ currentWidth, drawY, wakeUpPaint);
                    }
                    if(i==array.length()-2){
                        canvas.drawBitmap(lastLightBitmap, drawX+currentWidth+DensityUtil.dip2px(mContext,3.2f), drawY, lightPaint);
                    }
                }else if (SLEEPDATA_SLEEP_DEEP.equals(currentType)){
                    // Placed 17dp down, so the 60dp joint reaches from the top of the light band
                    // (+17dp) to the bottom of the deep band (+77dp).
                    canvas.drawBitmap(lightSDeepEBitmap, drawX, drawY+DensityUtil.dip2px(mContext,17), deepPaint);

                    if(i==array.length()-2){
                        canvas.drawRect(drawX-DensityUtil.dip2px(mContext,2), drawY+DensityUtil.dip2px(mContext,68), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,77), deepPaint);
                    }else{
                        if(currentDuration==0){

                        }else{
                            if(prevDuration==0){
                                canvas.drawRect(drawX, drawY+DensityUtil.dip2px(mContext,68), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,77), deepPaint);
                            }else{
                                canvas.drawRect(drawX+DensityUtil.dip2px(mContext,4), drawY+DensityUtil.dip2px(mContext,68), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,77), deepPaint);
                            }
                        }
                    }

                    // A zero-minute awake successor is treated like light, so the deep band is
                    // closed with the deep-to-light joint.
                    if(SLEEPDATA_SLEEP_LIGHT.equals(nextType)||(SLEEPDATA_SLEEP_WAKEUP.equals(nextType)&&this.nextDuration==0)){
                        canvas.drawBitmap(deepELightSBitmap, drawX+ currentWidth, drawY+DensityUtil.dip2px(mContext,17), wakeUpPaint);
                    }else if(SLEEPDATA_SLEEP_WAKEUP.equals(nextType)){
                        canvas.drawBitmap(deepEWakeupSBitmap, drawX+ currentWidth, drawY, wakeUpPaint);
                    }
                    if(i==array.length()-2){
                        canvas.drawBitmap(lastDeepBitmap, drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,34), deepPaint);
                    }
                }else if (SLEEPDATA_SLEEP_MOVEMENT.equals(currentType)){
                    // After light, the light-to-REM joint is drawn elsewhere, either by the light
                    // branch or by the existing check below. Any other predecessor gets the
                    // deep-to-REM joint here.
                    if(!SLEEPDATA_SLEEP_LIGHT.equals(prevType)){
                        canvas.drawBitmap(deepERbmSBitmap, drawX, drawY, movementPaint);
                    }
                    if(i==array.length()-2){
                        canvas.drawRect(drawX-DensityUtil.dip2px(mContext,0.5f), drawY+DensityUtil.dip2px(mContext,17), drawX+currentWidth-DensityUtil.dip2px(mContext,0.1f), drawY+DensityUtil.dip2px(mContext,26), movementPaint);
                    }else{
                        canvas.drawRect(drawX+DensityUtil.dip2px(mContext,4), drawY+DensityUtil.dip2px(mContext,17), drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,26), movementPaint);
                    }


                    if(SLEEPDATA_SLEEP_LIGHT.equals(nextType)){
                        // The light-to-REM joint at the start belongs only after light sleep.
                        if(SLEEPDATA_SLEEP_LIGHT.equals(prevType))
                            canvas.drawBitmap(lightERemSBitmap, drawX, drawY, wakeUpPaint);
                        canvas.drawBitmap(rbmELightSBitmap, drawX+ currentWidth, drawY, deepPaint);
                    }else if(SLEEPDATA_SLEEP_WAKEUP.equals(nextType)){
                        // A zero-minute awake successor gets the REM-to-light joint instead of the
                        // REM-to-awake one.
                        if(this.nextDuration!=0){
                            canvas.drawBitmap(remEWakeupSBitmap, drawX+ currentWidth, drawY, deepPaint);
                        }else{
                            canvas.drawBitmap(rbmELightSBitmap, drawX+ currentWidth, drawY, deepPaint);
                        }
                    }
                    if(i==array.length()-2){
                        canvas.drawBitmap(lastRemBitmap, drawX+currentWidth, drawY, movementPaint);
                    }
                } else if (SLEEPDATA_SLEEP_WAKEUP.equals(currentType)) {
                    if(i==array.length()-2){
                        // As the last drawn segment, the awake band is inset 4dp at both ends to
                        // leave room for the start joint and the end cap.
                        canvas.drawRect(drawX+DensityUtil.dip2px(mContext,4), drawY, drawX+currentWidth-DensityUtil.dip2px(mContext,4), drawY+DensityUtil.dip2px(mContext,9), wakeUpPaint);
                    }else{
                        if(currentDuration==0){

                        }else{
                            canvas.drawRect(drawX+DensityUtil.dip2px(mContext,4), drawY, drawX+currentWidth, drawY+DensityUtil.dip2px(mContext,9), wakeUpPaint);
                        }
                    }
                    if(SLEEPDATA_SLEEP_LIGHT.equals(nextType)){
                        canvas.drawBitmap(wakeupELightSBitmap, drawX+ currentWidth, drawY, wakeUpPaint);
                    }
                    if(i==array.length()-2){
                        canvas.drawBitmap(lastAwakeBitmap, drawX+currentWidth-DensityUtil.dip2px(mContext,4), drawY, wakeUpPaint);
                    }
                }


                // Zero-width segments still record their x, so the segment search can see adjacent
                // equal positions.
                pointX[i] =drawX;
                drawX = pointX[i]+currentWidth;
            }


            //刻度尺画笔设置
            mPaint.setColor(getResources().getColor(R.color.cL));
            mPaint.setTextSize(dip2px(10));
            mPaint.setStrokeWidth(10);
            mPaint.setStyle(Paint.Style.FILL);
        } catch (JSONException e) {
        }
    }

    public float totalWidth;

    public float drawX = 0;
    public float drawY = 0;
    private JSONObject item;
    public int currentDuration = 0;
    public int nextDuration = 0;
    public int prevDuration = 0;
    public String currentType = "";

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // If the width is not exact, it falls back to the screen width minus 50 px.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
        } else {
            mWidth = SystemUtils.getScreenWidth(MyApplication.getInstance()) - 50;
        }
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Both branches take the spec size, so an UNSPECIFIED spec can leave the height at 0.
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            mHeight = heightSpecSize;
        } else {
            mHeight = heightSpecSize;
        }
        // Example: a 400 px height gives rectHeight 20 and startDrawDot 200.
        rectHeight = mHeight * 1.0f * 0.1f / 2;
        startDrawDot = mHeight / 2;
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even without data, so the view still consumes the gesture.
        if (data == null ||array == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Asks the parent and grandparent not to intercept, so a scrolling container
                    // does not take over a horizontal drag across the chart.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (getParent().getParent() != null) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                touchX = event.getX();
                getTimeAndStatus();
                isTouching = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:

                isTouching = true;
                touchX = event.getX();
                // Outside the open range (0, mWidth) isTouching is cleared, but the clamped
                // position still updates the tip values.
                if (touchX >= mWidth || touchX <= 0) {
                    isTouching = false;
                }

                getTimeAndStatus();

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isTouching = false;
                if (listener != null) {
                    // The listener gets operate 1 with the values from the last down or move. If
                    // no segment matched, these are the older values.
                    listener.onTouch(1, tip_status, duration_status,start_duration_status);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }



    /**
     * 设置数据
     * @param data 数据实体
     * @param isAnim 当前未使用
     */
    public void setData(SleepDataTb data, boolean isAnim) {
        this.data = data;
        try {
            if (this.data != null) {
                // A parse failure is swallowed, and array keeps whatever value it held before.
                this.array = new JSONArray(this.data.getSleepDetail());
            } else {
                this.array = null;
            }
        } catch (JSONException e) {
        }
        invalidate();
    }


    /**
     * 设置数据
     * @param data 数据实体
     */
    public void setData(SleepDataTb data) {
        this.data = data;
        try {
            if (this.data != null) {
                String sleepDetail = this.data.getSleepDetail();
                // Same parsing as the two-argument overload. Both end by requesting a redraw.
                this.array = new JSONArray(sleepDetail);
            } else {
                this.array = null;
            }
        } catch (JSONException e) {
        }
        invalidate();
    }


    /**
     * Null until setListener is called, and only invoked on ACTION_UP.
     */
    private SleepDataViewNew.OnTouchListener listener;

    public interface OnTouchListener {
        /**
         * status is the stage label, duration is in minutes and startTime is epoch milliseconds.
         */
        void onTouch(int operate, String status, int duration,long startTime);
    }

    public void setListener(SleepDataViewNew.OnTouchListener listener) {
        this.listener = listener;
    }

    /**
     * These strings are the keys used inside the sleep detail JSON. Codes 0 and 1 have no entry in
     * typeStyleArr.
     */
    public static final String SLEEPDATA_SLEEP_NONE = "0";//none
    public static final String SLEEPDATA_SLEEP_START = "1";//start
    public static final String SLEEPDATA_SLEEP_DEEP = "2";//deep
    public static final String SLEEPDATA_SLEEP_LIGHT = "3";//light
    public static final String SLEEPDATA_SLEEP_WAKEUP = "4";//awake
    public static final String SLEEPDATA_SLEEP_MOVEMENT = "5";//movement



    /**
     * Builds two fixed records, merges them with transSleepData and shows the result. The merge
     * gives a 38-minute gap and a 517-minute sleepTime. It returns the merged record, or null if
     * the merge failed.
     */
    public SleepDataTb setTestData(){
        SleepDataTb item =null;
        List<SleepDataTb> sleepData  = new ArrayList<>();
        SleepDataTb one = new SleepDataTb();
        one.setSleepDay(1623080400);
        one.setUserId("-2");
        one.setStartTime(1623078360);
        one.setEndTime(1623080400);
        one.setSleepTime(34);
        one.setDeepTime(0);
        one.setLightTime(34);
        one.setSleepDetail("[{\"3\":34}]");
        one.setUploadTime(0);
        sleepData.add(one);

        SleepDataTb two = new SleepDataTb();
        two.setSleepDay(1623109380);
        two.setUserId("-2");
        two.setStartTime(1623082680);
        two.setEndTime(1623109380);
        two.setSleepTime(445);
        two.setDeepTime(176);
        two.setLightTime(269);
        two.setSleepDetail("[{\"3\":53},{\"2\":13},{\"3\":61},{\"2\":11},{\"3\":11},{\"2\":24},{\"3\":55},{\"2\":15},{\"3\":15},{\"2\":10},{\"3\":52},{\"2\":19},{\"3\":22},{\"2\":84}]");
        two.setUploadTime(0);
        sleepData.add(two);


        if (sleepData.size() > 0) {
            // transSleepData appends a zero-minute awake entry to both records' details before
            // merging.
            item = SleepDataViewNew.transSleepData(sleepData);
            if (item != null) {
                setData(item);
            }
        } else {
            setData(null);
        }
        return item;
    }
}
