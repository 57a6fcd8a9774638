/*
 * Exercises the upload, family-sharing and order endpoints end to end. Each test starts a
 * LocalServer with a fresh data directory and builds the Retrofit HttpInterface. Each request goes
 * through LocalServer.call, which blocks until GeneralObserver reports data, a code error or a
 * failure. The tests switch the acting account by rewriting the "token" key in SPUtils between
 * calls, so the order of signUp and putString calls decides who sends each request.
 */
package com.cw.nxwear.network;

import com.cw.nxwear.NetTestApp;
import com.cw.nxwear.bean.HealthDataBean;
import com.cw.nxwear.bean.OrderInfoBean;
import com.cw.nxwear.bean.OrderListBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.bean.VipMemberModel;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cw.nxwear.network.LocalServer.call;
import static com.cw.nxwear.network.LocalServer.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Uploads, family sharing and orders through HttpInterface + GeneralObserver, with the token the app saves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class DataServerTest {
    private LocalServer server;
    private HttpInterface api;

    @Before
    public void setUp() throws Exception {
        // A new LocalServer brings a new temporary data directory, so no accounts or uploads carry
        // over from one test to the next.
        server = new LocalServer();
        server.start();
        api = RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Registers and keeps the token as LoginPresenter does. */
    private UserInfo signUp(String email) throws Exception {
        UserInfo user = (UserInfo) call(api.register(email, md5("password1"))).data;
        // Later requests act as the account whose token was stored last, so signing up a second
        // user makes that user the caller.
        SPUtils.putString("token", user.getToken());
        return user;
    }

    @Test
    public void uploadIsStoredAndReadBack() throws Exception {
        UserInfo user = signUp("dan@example.com");
        call(api.uploadHrData("120", "52", "71", "[{\"t\":1700000000,\"hr\":71}]"));
        // Stopping and starting reuses the same dataDir, so the read below only passes if the
        // upload reached the store on disk and survived the restart.
        server.stop();
        server.start(); // read back from the store file

        HealthDataBean data = (HealthDataBean) call(api.findCorrelationUserData(user.getUserId() + "")).data;

        assertEquals("120", data.getHrMax());
        assertEquals("[{\"t\":1700000000,\"hr\":71}]", data.getHrJson());
    }

    @Test
    public void healthDataIsSharedOnlyAfterTheApplicationPasses() throws Exception {
        UserInfo owner = signUp("eve@example.com");
        call(api.uploadActivityData("8000", "5.2", "310"));
        // Signing up the carer replaces the stored token, so the application below is sent by the
        // carer.
        UserInfo carer = signUp("fay@example.com");

        call(api.applyAssociatedUser(owner.getUserId() + ""));
        // Before the owner has reviewed the application, the carer's read is refused with code
        // 1030 instead of returning data.
        assertEquals(1030, call(api.findCorrelationUserData(owner.getUserId() + "")).codeError.getCode());

        // With the owner's token back in place, the carer must appear as the first pending
        // application.
        SPUtils.putString("token", owner.getToken());
        List<UserInfo> applications = (List<UserInfo>) call(api.findUserApplication()).data;
        assertEquals(carer.getUserId(), applications.get(0).getUserId());
        // Passing "1" accepts the application, after which the carer's read of the owner's data
        // returns the uploaded steps.
        call(api.applicationReviewUsers(carer.getUserId() + "", "1"));

        SPUtils.putString("token", carer.getToken());
        assertEquals("8000", ((HealthDataBean) call(api.findCorrelationUserData(owner.getUserId() + "")).data).getSteps());
    }

    @Test
    public void ordersAreNeverPaid() throws Exception {
        signUp("gus@example.com");
        Map<String, String> map = new HashMap<>();
        map.put("totalAmount", "4.99");
        map.put("subject", "Monthly card");
        OrderInfoBean order = (OrderInfoBean) call(api.getZfbOrderInfo("1", "", "", map)).data;
        // A second order through the Google path, which is never cancelled.
        call(api.googleCreateOrder("GPA.1", "Year card", "39.99", "", "", "3", "USD"));

        call(api.cancelZfbOrder(order.getOutTradeNo()));

        // The later Google order comes back first as PENDING and the cancelled order second, so
        // the list is newest first; neither was paid, so the account is still not VIP.
        List<OrderListBean> orders = (List<OrderListBean>) call(api.getOrderPageList(1, 20)).data;
        assertEquals("PENDING", orders.get(0).getState());
        assertEquals("CANCELLED", orders.get(1).getState());
        assertFalse(((VipMemberModel) call(api.motionSensingGamePage()).data).isVip());
    }
}
