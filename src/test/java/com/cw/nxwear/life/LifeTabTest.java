/*
 * Robolectric tests of the Life tab on the main screen, for a logged-in user with a bound watch,
 * for a guest without one, and for low battery, the camera permission and the bind-status dialog.
 * Each test builds the main screen, selects the fourth tab through lifeTab and reads the visible
 * texts of the LifeFragment as one '|'-joined string. The idle helper alternates flushing the
 * simulated watch with running the main looper, so that watch replies and posted live-data values
 * both reach the view before the asserts. Clicks go through tap, which first lets a frame pass.
 */
package com.cw.nxwear.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cw.nxwear.R;
import com.cw.nxwear.bluetooth.BaseFmBlueTooth;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.view.activity.NMainActivity;
import com.cw.nxwear.mvp.view.activity.NMyRingActivity;
import com.cw.nxwear.mvp.view.activity.NScanBlueActivity;
import com.cw.nxwear.mvp.view.activity.NTakePhotoActivity;
import com.cw.nxwear.mvp.view.fragment.LifeFragment;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.proxy.interfaces.K6DataType;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.sim.SimWatch;

@RunWith(RobolectricTestRunner.class)
public class LifeTabTest {

    /**
     * Marks the session as logged in with user id 7 in SPUtils and stores a matching user through
     * the Room user manager, so the profile card has a name and id to show.
     */
    private static void login() {
        SPUtils.putBoolean("ISLOGIN", true);
        SPUtils.putString("userId", "7");
        UserInfo user = new UserInfo();
        user.setUserId(7);
        user.setNickName("Ann");
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(user);
    }

    /**
     * Six rounds of flushing the watch, running the main looper and sleeping 100 ms, about 600 ms
     * in all, so that replies posted from other threads have time to arrive and be delivered.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            SimWatch.flush();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Walks the tree depth first and appends the text of each shown TextView followed by '|'; a
     * layout holding a shown title and a hidden label gives "Title|".
     */
    private static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.isShown())
            sb.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                sb.append(text(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    @Before
    public void reopenClickGuard() throws Exception {
        ClickGuard.reopen();
    }

    /** ButterKnife takes one click per frame: let the frame pass first. */
    private static void tap(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
    }

    /** Starts the main screen and opens its Life tab. */
    private static View lifeTab(Activity main) throws InterruptedException {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Lets the tab switch and the fragment's first watch queries settle before the view is
        // looked up.
        idle();
        // The fragment is found by type, not by tag, among all fragments of the main screen.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof LifeFragment)
                return f.getView();
        throw new AssertionError("no Life tab");
    }

    @Test
    public void profileAndWatchCardThenMyRing() throws Exception {
        login();
        Activity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        // The device is bound before the tab opens, so the card starts in its connected state.
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        // The stored gesture value is 2 and the live data then posts 0; the card is still expected
        // to read On for gesture control.
        SPUtils.putInt("GESTURE_CONTROL_KEY", 2);
        View life = lifeTab(main);
        MyLiveData.getInstance().gestureLiveData.postValue(0);
        MyLiveData.getInstance().messageNotificationLiveData.postValue(true);
        idle();

        String shown = text(life);
        // The whole text is passed as the message, so a failure shows what the tab really
        // displayed.
        assertTrue(shown, shown.contains("Ann|ID: 7|My ring (NX Ring)|Connected|80%|"));
        assertTrue(shown, shown.contains("Gesture control|On|Message notifications|On|"));

        tap(life, R.id.rl_connected);
        assertEquals(NMyRingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void touristWithoutWatch() throws Exception {
        Activity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        View life = lifeTab(main);
        String shown = text(life);
        assertTrue(shown, shown.contains("Register / Log in"));

        // A guest tapping family care gets a dialog asking to log in, not the feature.
        tap(life, R.id.civ_family_care);
        assertEquals("Log in to use this feature", ((TextView) ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_content)).getText().toString());

        // Without a bound watch the gesture row only shows a toast.
        tap(life, R.id.civ_gesture);
        assertTrue(ShadowToast.showedToast("Watch not connected"));

        // The unbound card opens the scanning screen.
        tap(life, R.id.rl_connected);
        assertEquals(NScanBlueActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gestureNeedsBatteryOverTenAndCameraNeedsPermission() throws Exception {
        Activity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        BluetoothHelper.getInstance().bindDevice("C0:FF:EE:00:00:01", "NX Ring");
        View life = lifeTab(main);
        // The battery level is set after the tab has opened and is read at click time; exactly 10
        // is already refused.
        CEBlueSharedPreference.setKEY_DEVICEBATTERY("10");
        tap(life, R.id.civ_gesture);
        assertTrue(ShadowToast.showedToast("Watch battery is too low (10% or less)"));

        // With the camera permission granted beforehand, the photo row starts the camera screen at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(life, R.id.civ_photo);
        assertEquals(NTakePhotoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartDialogComesBackAndAControlMessageWithoutDataKeepsTheTab() throws Exception {
        Activity main = Robolectric.buildActivity(NMainActivity.class).setup().get();
        View life = lifeTab(main);
        // This bind status brings up a dialog; its left button closes it.
        MyLiveData.getInstance().bindStatus.postValue(0x101);
        idle();
        Dialog first = ShadowDialog.getLatestDialog();
        ((CustomDialogV2) first).getLeftTv().performClick();
        idle();
        MyLiveData.getInstance().bindStatus.postValue(0x101);
        idle();
        // After the first dialog is closed, the same status must show a new dialog, not reuse the
        // old one.
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        // Status 1 closes the dialog that is still open.
        MyLiveData.getInstance().bindStatus.postValue(1);
        idle();
        assertFalse(second.isShowing());

        // dispatch is private and static, so it is reached by reflection and invoked with a null
        // receiver.
        Method dispatch = BaseFmBlueTooth.class.getDeclaredMethod("dispatch", Message.class);
        dispatch.setAccessible(true);
        // A FUNCTION_CONTROL message carrying no data object must not throw, and the gesture row
        // stays hidden.
        dispatch.invoke(null, Message.obtain(null, K6DataType.FUNCTION_CONTROL));
        assertEquals(View.GONE, life.findViewById(R.id.civ_gesture).getVisibility());
    }
}
