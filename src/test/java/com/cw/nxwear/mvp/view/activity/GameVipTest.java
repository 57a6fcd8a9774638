/*
 * Exercises the motion-game purchase and membership screens against a LocalServer started fresh
 * for each test. Before any activity opens, setUp registers and logs in a user and puts its token
 * and id into preferences. Tests open the game-detail and VIP activities, drive the buy sheet and
 * the payment callbacks, then read orders and VIP state back from the server through the same
 * Retrofit API. idle() alternates real sleeps with draining the main looper so replies from
 * background work reach the UI, and tearDown idles once more before stopping the server.
 */
package com.cw.nxwear.mvp.view.activity;

import static com.cw.nxwear.network.LocalServer.call;
import static com.cw.nxwear.network.LocalServer.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.bean.OrderListBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.bean.VipMemberModel;
import com.cw.nxwear.mvp.presenter.ShiMiGamePresenter;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.utils.BuyBottomSheetDialog;
import com.cw.nxwear.wxapi.WXPayEntryActivity;
import com.nortaro.commonlib.dialog.VipAgreementDialog;
import com.nortaro.commonlib.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.utils.SMGameClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import ce.com.cenewbluesdk.entity.k6.k6_DATA_TYPE_MOTION_DATA;

/**
 * Motion games against the local server: detail, VIP page, purchases that end unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class GameVipTest {
    /**
     * Started in setUp and stopped in tearDown, so each test begins with its own server state,
     * which is why orders() can be asserted empty before a purchase.
     */
    private LocalServer server;
    private HttpInterface api;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.start();
        api = RetrofitFactory.getInstence().API(HttpInterface.class);
        // The registration reply is ignored; the login that follows supplies the token and user id
        // that the test stores in preferences.
        call(api.register("gamer@example.com", md5("password1")));
        UserInfo user = (UserInfo) call(api.login("gamer@example.com", md5("password1"))).data;
        SPUtils.putString("token", user.getToken());
        SPUtils.putString("userId", user.getUserId() + "");
    }

    @After
    public void tearDown() throws Exception {
        idle(); // lets ButterKnife's click debounce re-enable before the next test
        server.stop();
    }

    /**
     * Sleeping gives work on other threads time to finish, and idling then runs whatever it posted
     * to the main looper; thirty rounds of 20 ms give about 600 ms of waiting in all.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Writes two ints and then four strings in exactly the order SMGameInfo's creator reads them,
     * then rewinds with setDataPosition(0) so the creator starts reading at the first int;
     * changing the order would shift every field.
     */
    private static SMGameInfo game() {
        Parcel p = Parcel.obtain();
        p.writeInt(7);
        p.writeInt(2);
        p.writeString("Boxing");
        p.writeString("Punch with the ring hand");
        p.writeString("a.jpg,b.mp4");
        p.writeString("bg.jpg");
        p.setDataPosition(0);
        return SMGameInfo.CREATOR.createFromParcel(p);
    }

    /**
     * Queries the server on every call, so each assertion sees the order state left by the app's
     * latest request.
     */
    private List<OrderListBean> orders() throws Exception {
        return (List<OrderListBean>) call(api.getOrderPageList(1, 20)).data;
    }

    @Test
    public void detailShowsGameAndPriceThenStartsAndMoves() throws Exception {
        Intent intent = new Intent().putExtra("BEAN", game());
        NSMGameDetailActivity activity = Robolectric.buildActivity(NSMGameDetailActivity.class, intent).setup().get();
        idle();

        assertEquals("Boxing", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Punch with the ring hand", ((TextView) activity.findViewById(R.id.tv_instructions)).getText().toString());
        // With the game not yet bought, the pay view shows with the server's price of $1.99 and
        // the start button stays gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay_view).getVisibility());
        assertEquals("$1.99", ((TextView) activity.findViewById(R.id.bt_buy)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_start_game).getVisibility());

        activity.findViewById(R.id.bt_membership).performClick();
        // The VIP activity is only recorded as the next started intent, never launched.
        assertEquals(NSMGameVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the game's start, then a watch motion sample moves role 0
        SMGameClient.getInstance().startGame(game(), activity);
        Message msg = Message.obtain();
        msg.what = 1066921315;
        Bundle data = new Bundle();
        // The sample's first two values, 3 and -2, are what the assertions below expect as player
        // 0's coordinates; the third value is not checked.
        data.putSerializable("data", new k6_DATA_TYPE_MOTION_DATA(3, -2, 5));
        msg.setData(data);
        ((ShiMiGamePresenter) activity.presenter).OnDataReceived(msg);
        // players is a private field of SMGameClient, so reflection is used to read it; the map is
        // keyed by player index and read at index 0.
        Field players = SMGameClient.class.getDeclaredField("players");
        players.setAccessible(true);
        double[] p = ((Map<Integer, double[]>) players.get(SMGameClient.getInstance())).get(0);
        assertEquals(3, p[0], 0);
        assertEquals(-2, p[1], 0);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void vipPageNeedsAgreementAndAlipayEndsUnpaid() throws Exception {
        NSMGameVipActivity activity = Robolectric.buildActivity(NSMGameVipActivity.class).setup().get();
        idle();
        VipMemberModel page = (VipMemberModel) call(api.motionSensingGamePage()).data;
        // The month price on screen must equal gamePriceAll of the first member entry from the
        // same server page.
        assertEquals(page.getGameMemberLists().get(0).getGamePriceAll(), ((TextView) activity.findViewById(R.id.tv_month_price)).getText().toString());
        // Choosing the year card here is what the later order type "3" reflects, both at first
        // purchase and after the page reloads.
        activity.findViewById(R.id.ll_year_card).performClick();
        idle();

        // agreement unchecked: only the agreement dialog, whose agree ticks the box
        activity.findViewById(R.id.bt_activate_renew).performClick();
        VipAgreementDialog agreement = (VipAgreementDialog) ShadowDialog.getLatestDialog();
        // With the box unchecked, tapping activate must create no order on the server.
        assertTrue(orders().isEmpty());
        agreement.findViewById(com.nortaro.commonlib.R.id.tv_right_btn).performClick();
        idle();
        assertTrue(activity.<android.widget.CheckBox>findViewById(R.id.cb_agree).isChecked());

        activity.findViewById(R.id.bt_activate_renew).performClick();
        BuyBottomSheetDialog sheet = (BuyBottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getBtPay().performClick();
        // Paying with no method chosen only shows the payment_methods toast.
        assertEquals(activity.getString(com.nortaro.commonlib.R.string.payment_methods), ShadowToast.getTextOfLatestToast());
        sheet.getCbWx().setChecked(true);
        sheet.getCbAlipay().setChecked(true);
        // Checking Alipay after WeChat unchecks WeChat, so the sheet allows only one method at a
        // time.
        assertFalse(sheet.getCbWx().isChecked());
        sheet.getBtPay().performClick();
        idle();

        OrderListBean order = orders().get(0);
        assertEquals("3", order.getOrderType());
        assertEquals("PENDING", order.getState());
        // the pay result (cancelled) cancels that order; VIP stays false and the page still offers activation
        activity.onPayResult(6000, "cancel", order.getOrderNumber());
        idle();
        assertEquals("CANCELLED", orders().get(0).getState());
        // VIP is read from the server rather than the screen, showing that cancelling the order
        // left membership off.
        assertFalse(((VipMemberModel) call(api.motionSensingGamePage()).data).isVip());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_vip_not_available).getVisibility());
        assertEquals(activity.getString(com.nortaro.commonlib.R.string.activate_now), ((TextView) activity.findViewById(R.id.bt_activate_renew)).getText().toString());

        // a payment event reloads the page; the year card stays the one bought
        MyLiveData.getInstance().payLiveData.postValue(true);
        // postValue is delivered through the main looper, so idle() must run before the button is
        // tapped again.
        idle();
        activity.findViewById(R.id.bt_activate_renew).performClick();
        sheet = (BuyBottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getCbAlipay().setChecked(true);
        sheet.getBtPay().performClick();
        idle();
        assertEquals("3", orders().get(0).getOrderType());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void wechatCancelCancelsTheOrder() throws Exception {
        NSMGameDetailActivity detail = Robolectric.buildActivity(NSMGameDetailActivity.class, new Intent().putExtra("BEAN", game())).setup().get();
        idle();
        // Buying the single game from the detail screen with WeChat creates an order of type "4".
        detail.findViewById(R.id.bt_buy).performClick();
        BuyBottomSheetDialog sheet = (BuyBottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getCbWx().setChecked(true);
        sheet.getBtPay().performClick();
        idle();
        assertEquals("4", orders().get(0).getOrderType());

        // Built without an intent; onResp is then called directly, and -2 is the WeChat SDK's
        // user-cancel code.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = -2;
        pay.onResp(resp);
        idle();

        assertEquals("CANCELLED", orders().get(0).getState());
        assertTrue(pay.isFinishing());
        // The detail screen keeps its pay view visible because the game is still unbought.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_pay_view).getVisibility());
    }

    @Test
    public void googlePaidResultIsSyncedButNotVerified() throws Exception {
        NSMGameVipActivity activity = Robolectric.buildActivity(NSMGameVipActivity.class).setup().get();
        idle();
        // This time the agreement is ticked by clicking the box directly, so no agreement dialog
        // appears.
        activity.findViewById(R.id.cb_agree).performClick();
        activity.findViewById(R.id.bt_activate_renew).performClick();
        idle();
        // Activating alone creates no order here; an order appears only after the billing callback
        // below.
        assertTrue(orders().isEmpty());

        // billing's paid answer, set by the test: the order goes to the server, unverified
        activity.onCallback(100, "{\"purchaseToken\":\"t\",\"priceAmountMicros\":4.99,\"priceCurrencyCode\":\"USD\",\"orderId\":\"GPA.1\"}");
        idle();

        OrderListBean order = orders().get(0);
        assertEquals("1", order.getOrderType());
        // The order is recorded with type "1" but stays PENDING, and the server still reports no
        // VIP.
        assertEquals("PENDING", order.getState());
        assertFalse(((VipMemberModel) call(api.motionSensingGamePage()).data).isVip());
    }
}
