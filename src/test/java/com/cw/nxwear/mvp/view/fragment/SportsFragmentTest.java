package com.cw.nxwear.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NCountBackWordsActivity;
import com.cw.nxwear.mvp.view.activity.NSetTargetActivity;
import com.cw.nxwear.mvp.view.activity.NSportRecordActivity;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.yuedong.v2.gps.GpsSportClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
public class SportsFragmentTest {
    private FragmentActivity host;
    private SportsFragment fragment;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setGps(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new SportsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void setGps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    // 模拟手表: 以给定电量连接
    private static void connectWatch(int battery) {
        SimWatch.feed("{\"battery\":{\"value\":" + battery + "}}");
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        SimWatch.flush();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // GO, 确认对话框点右键; 返回启动的页面
    private Intent goAndConfirm() {
        click(R.id.iv_go);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void pickingWalkRestylesTheTiles() {
        click(R.id.ll_walking_view);
        int white = host.getColor(R.color.white);
        assertEquals(white, ((TextView) fragment.getView().findViewById(R.id.tv_walking)).getCurrentTextColor());
        assertEquals(host.getColor(R.color.sport_unselect_text), ((TextView) fragment.getView().findViewById(R.id.tv_run)).getCurrentTextColor());
    }

    @Test
    public void goWithoutWatchShowsTheUnconnectedDialog() {
        click(R.id.iv_go);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void goWithBatteryAtTenOnlyToasts() {
        connectWatch(10);
        click(R.id.iv_go);
        assertEquals(host.getString(R.string.battery_low_tip), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cyclingWithGpsOffAsksForGpsAndDoesNotStart() {
        connectWatch(80);
        setGps(false);
        click(R.id.ll_cycling_view);
        assertNull(goAndConfirm());
        CustomDialogV2 gpsDialog = (CustomDialogV2) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.open_gps_switch_for_gpssport), gpsDialog.getTvContent().getText().toString());
    }

    @Test
    public void aRunWithFedPositionsIsSavedAndListedInTheRecord() {
        connectWatch(80);
        Intent intent = goAndConfirm();
        assertEquals(NCountBackWordsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, ((SportType) intent.getSerializableExtra("BEAN")).type);

        ActivityController<NCountBackWordsActivity> sport = Robolectric.buildActivity(NCountBackWordsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GpsSportClient.feed(31.2300, 121.4700);
        GpsSportClient.feed(31.2400, 121.4700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        TextView tvDistance = sport.get().findViewById(R.id.tv_distance);
        assertEquals("1.11 km", tvDistance.getText().toString());
        sport.get().findViewById(R.id.tv_end).performClick();
        assertTrue(sport.get().isFinishing());

        NSportRecordActivity record = Robolectric.buildActivity(NSportRecordActivity.class).setup().get();
        RecyclerView rv = record.findViewById(R.id.rv_record);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(1, rv.getAdapter().getItemCount());
        TextView time = rv.getChildAt(0).findViewById(R.id.tv_sport_time);
        assertEquals("00:05:00", time.getText().toString());
        assertEquals("66 kcal", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_sport_calorie)).getText().toString());
    }

    @Test
    public void theSavedTargetIsShownReachedDuringTheSport() {
        NSetTargetActivity target = Robolectric.buildActivity(NSetTargetActivity.class).setup().get();
        ((EditText) target.findViewById(R.id.et_target)).setText("1");
        target.findViewById(R.id.tv_rightadd).performClick();
        assertTrue(target.isFinishing());

        Intent intent = new Intent(host, NCountBackWordsActivity.class)
                .putExtra("BEAN", new SportType(0, 0, 7, R.string.sport_type_walking, 0));
        NCountBackWordsActivity sport = Robolectric.buildActivity(NCountBackWordsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 + 59));
        TextView tvTarget = sport.findViewById(R.id.tv_target);
        assertEquals(host.getString(R.string.sport_target_min, 1), tvTarget.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(host.getString(R.string.sport_target_reached, 1), tvTarget.getText().toString());
    }
}
