/*
 * Each test re-enables ButterKnife's click flag through ClickGuard, starts a fresh local server
 * and gets the HTTP API, and stops the server afterwards. signUp registers a user and makes that
 * user's token current, so the API and the screens act as whoever signed up or was set last, and
 * tests switch tokens to play each side. Screens are built with Robolectric, and waitFor polls the
 * main looper for up to ten seconds until network results land, then asserts.
 */
package com.cw.nxwear.life;

import static com.cw.nxwear.network.LocalServer.call;
import static com.cw.nxwear.network.LocalServer.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.view.activity.NAddFamilyFriendsActivity;
import com.cw.nxwear.mvp.view.activity.NAddFamilyFriendsApplyActivity;
import com.cw.nxwear.mvp.view.activity.NAddUserActivity;
import com.cw.nxwear.mvp.view.activity.NFamilyCareActivity;
import com.cw.nxwear.mvp.view.activity.NHealthDataDashboardActivity;
import com.cw.nxwear.mvp.view.activity.NProblemFeedbackActivity;
import com.cw.nxwear.mvp.view.activity.NScanQRCodeActivity;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
/** Family care and problem feedback against the local server. */
public class LifeServerScreensTest {
    private LocalServer server;
    private HttpInterface api;

    @Before
    public void setUp() throws Exception {
        // A test that ended earlier may have left the static debounce flag shut, and the clicks
        // here would then be dropped.
        ClickGuard.reopen();
        server = new LocalServer();
        server.start();
        api = RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each call switches the current user; after two sign-ups, the second user's token is the
     * active one.
     */
    private UserInfo signUp(String email) throws Exception {
        UserInfo user = (UserInfo) call(api.register(email, md5("password1"))).data;
        SPUtils.putString("token", user.getToken());
        return user;
    }

    /**
     * Uses a 10 s wall-clock deadline and asserts at the end, so a timeout fails inside this
     * method.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void acceptRequestThenOpenFriendsData() throws Exception {
        UserInfo owner = signUp("own@example.com");
        UserInfo carer = signUp("carer@example.com");
        // The carer, whose token is current, applies to the owner; as the owner, the care flag
        // then reads "1".
        call(api.applyAssociatedUser(owner.getUserId() + ""));
        SPUtils.putString("token", owner.getToken());
        assertEquals("1", call(api.findCorrelationStatus()).data);

        NFamilyCareActivity activity = Robolectric.buildActivity(NFamilyCareActivity.class).setup().get();
        RecyclerView requests = activity.findViewById(R.id.recyclerViewNew);
        RecyclerView friends = activity.findViewById(R.id.recyclerViewList);
        waitFor(() -> requests.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_new_friends).getVisibility());
        // Opening the family care page resets the flag to "0".
        assertEquals("0", call(api.findCorrelationStatus()).data); // care flag cleared

        // Accepting the first request moves it from the requests list to the friends list.
        LifeSettingsTest.row(requests, 0).findViewById(R.id.bt_pass).performClick();
        waitFor(() -> friends.getAdapter().getItemCount() == 1 && requests.getAdapter().getItemCount() == 0);

        LifeSettingsTest.row(friends, 0).performClick();
        // peek leaves the intent in place for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NHealthDataDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(carer.getUserId(), ((UserInfo) next.getSerializableExtra("USERINFO")).getUserId());

        // 亲友的数据按标签逐行显示, 没有的值为 "- -"
        SPUtils.putString("token", carer.getToken());
        // Per the expected rows, distance 6120 shows as 6.1 km and calories 356000 as 356.0 kcal,
        // heart rates are given as highest, lowest and average, and sleep of 440 min shows as 7 h
        // 20 min (7 × 60 + 20).
        call(api.uploadActivityData("6400", "6120", "356000"));
        call(api.uploadHrData("131", "58", "74", "[]"));
        call(api.uploadSleepData("440", "80", "[]"));
        // Back to the owner before opening the dashboard, so the owner views the carer's data.
        SPUtils.putString("token", owner.getToken());
        NHealthDataDashboardActivity dashboard = Robolectric.buildActivity(NHealthDataDashboardActivity.class, next).setup().get();
        ViewGroup content = dashboard.findViewById(R.id.ll_content);
        // Waits for 13 children; the loop reads the 12 rows from index 1 on and skips child 0.
        waitFor(() -> content.getChildCount() == 13);
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i < 13; i++)
            rows.append(((TextView) content.getChildAt(i)).getText()).append('|');
        // Values with no upload, such as blood oxygen and the readiness score, show "- -".
        assertEquals("Steps 6400|Distance 6.1 km|Calories 356.0 kcal|Highest heart rate 131 bpm|Average heart rate 74 bpm|Lowest heart rate 58 bpm|Total sleep 7 h 20 min|Sleep score 80|"
                + "Highest blood oxygen - -%|Average blood oxygen - -%|Lowest blood oxygen - -%|Readiness score - -|", rows.toString());
    }

    @Test
    public void searchUserThenApply() throws Exception {
        UserInfo owner = signUp("own2@example.com");
        UserInfo carer = signUp("carer2@example.com");

        NAddUserActivity search = Robolectric.buildActivity(NAddUserActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_user_id)).setText(owner.getUserId() + "");
        // The search uses the owner's numeric id typed as text and, on success, starts the apply
        // page.
        search.findViewById(R.id.bt_search).performClick();
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);

        NAddFamilyFriendsApplyActivity apply = Robolectric.buildActivity(NAddFamilyFriendsApplyActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        apply.findViewById(R.id.bt_apply).performClick();
        waitFor(apply::isFinishing);

        SPUtils.putString("token", owner.getToken());
        // As the owner, the first pending application is the carer's.
        assertEquals(carer.getUserId(), ((java.util.List<UserInfo>) call(api.findUserApplication()).data).get(0).getUserId());
    }

    @Test
    public void scannedCodeWithUidOpensApplyElseToast() throws Exception {
        UserInfo owner = signUp("own3@example.com");
        signUp("carer3@example.com");
        // The camera permission is granted before the click, so it is already held when the scan
        // button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NAddFamilyFriendsActivity activity = Robolectric.buildActivity(NAddFamilyFriendsActivity.class).setup().get();

        activity.findViewById(R.id.civ_scan_add).performClick();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(NScanQRCodeActivity.class.getName(), scan.getComponent().getClassName());

        // Text that is not JSON carrying a Uid gives the identification-failure toast and starts
        // nothing.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "not a code"));
        assertEquals(activity.getString(com.nortaro.commonlib.R.string.identification_failure), ShadowToast.getTextOfLatestToast());

        // JSON with the owner's Uid leads to a lookup and then the apply page, with that user as
        // the USERINFO extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "{\"Uid\":\"" + owner.getUserId() + "\"}"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NAddFamilyFriendsApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(owner.getUserId(), ((UserInfo) next.getSerializableExtra("USERINFO")).getUserId());
    }

    @Test
    public void feedbackNeedsLabelTextAndAgreementThenUploads() throws Exception {
        signUp("fb@example.com");
        NProblemFeedbackActivity activity = Robolectric.buildActivity(NProblemFeedbackActivity.class).setup().get();
        View submit = activity.findViewById(R.id.bt_sure);
        ((ViewGroup) activity.findViewById(R.id.labelView)).getChildAt(1).performClick();
        // A label alone leaves submit disabled; it turns on once text is also present.
        assertFalse(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.et_content)).setText("Sync stops at night");
        assertTrue(submit.isEnabled());

        File pic = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Request code 12 with a file Uri stands for a picked image, and the counter then reads 1
        // of 4.
        activity.onActivityResult(12, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        assertEquals("1/4", ((TextView) activity.findViewById(R.id.tv_pic_count)).getText().toString());

        // Idling runs ButterKnife's posted re-enable, so this click is not swallowed by the one
        // before it.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        // Without the agreement box, submitting only shows the agreement toast and the page stays
        // open.
        assertTrue(ShadowToast.showedToast(activity.getString(com.nortaro.commonlib.R.string.share_logs_agree)));
        assertFalse(activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        // Idling again reopens the click flag for the second submit.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        waitFor(activity::isFinishing);
        // The server keeps exactly one file in its feedback directory after the upload.
        assertEquals(1, new File(server.dataDir, "feedback").list().length);
    }
}
