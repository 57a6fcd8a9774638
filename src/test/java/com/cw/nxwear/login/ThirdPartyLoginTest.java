/*
 * Checks the login screen's third-party options: which sign-in buttons show under the default
 * language and under Simplified Chinese, and that Weibo and WeChat logins reach the expected next
 * screen with the expected user type stored. open() builds the login activity with the agreement
 * box ticked, so every test here runs with the agreement accepted. The Weibo test logs in with the
 * same uid twice, expecting personal info on the first pass and main on the second. The WeChat
 * test builds the callback intent itself and hands it to WXEntryActivity instead of calling the
 * presenter.
 */
package com.cw.nxwear.login;

import android.content.Intent;
import android.os.Bundle;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.LoginPresenter;
import com.cw.nxwear.mvp.view.activity.NLoginActivity;
import com.cw.nxwear.wxapi.WXEntryActivity;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.CheckBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest extends LoginTestBase {

    private NLoginActivity open() {
        NLoginActivity a = Robolectric.buildActivity(NLoginActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        return a;
    }

    @Test
    public void googleAndFacebookOutsideChinaEndAtTheirSdk() {
        NLoginActivity a = open();
        assertTrue(a.findViewById(R.id.iv_google_login).isShown() && a.findViewById(R.id.iv_fb_login).isShown());
        assertTrue(!a.findViewById(R.id.iv_wx_login).isShown() && !a.findViewById(R.id.iv_qq_login).isShown());
        click(a, R.id.iv_google_login);
        // Only the request code of the started activity is checked, so the flow stops at the SDK's
        // sign-in screen, which the test never completes.
        assertEquals(11102, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    /** Language set to 简体中文 as the language setting does: the Weibo SDK registers, and WeChat, QQ and Weibo replace Google and Facebook. */
    @Test
    public void chineseShowsWeChatQqAndWeibo() {
        // Saving the setting and then updating the configuration both happen before open(), so the
        // activity inflates its layout under the new language.
        LanguageUtils.saveLocal(RuntimeEnvironment.getApplication(), 2, false);
        LanguageUtils.updateConfiguration(RuntimeEnvironment.getApplication());
        NLoginActivity a = open();
        assertTrue(a.findViewById(R.id.iv_wx_login).isShown() && a.findViewById(R.id.iv_qq_login).isShown() && a.findViewById(R.id.iv_wb_login).isShown());
        assertTrue(!a.findViewById(R.id.iv_google_login).isShown() && !a.findViewById(R.id.iv_fb_login).isShown());
    }

    /** What the Weibo SDK hands back (uid, token) logs in as user type 5: personal info first, then main. */
    @Test
    public void weiboAccountFirstLoginOpensPersonalInfo() throws Exception {
        // Each array entry is the activity expected on one pass; because the same uid is used both
        // times, the second pass sees an account that has already logged in once.
        for (String next : new String[]{".mvp.view.activity.NPersonalInfoActivity", ".mvp.view.activity.NMainActivity"}) {
            NLoginActivity a = open();
            ((LoginPresenter) a.mPresenter).wbLogin(a, "wb-uid-7", "wb-token");
            Intent intent = awaitStarted();
            assertEquals(next, started(intent));
            assertEquals(5, roomUser().getUserType());
            // Each successful login must also finish the login activity.
            assertTrue(a.isFinishing());
        }
    }

    /** WeChat returns to WXEntryActivity with an auth code; the server logs the user in as type 3. */
    @Test
    public void weChatCodeLogsInThroughEntryActivity() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        resp.state = "app_wechat";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, which then becomes the intent
        // extras WXEntryActivity reads.
        resp.toBundle(bundle);
        // the callback as the WeChat app sends it, with the SDK's own checksum
        String content = "weixin://sendresp?appid=";
        // The extras mirror the WeChat app's callback: content string, SDK version, sending
        // package and command type, plus a checksum built from that same content, version 1 and
        // package, so those three values must stay in step with the checksum call.
        Intent intent = new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"));
        // Building the activity is enough: its setup handles the callback intent, which leads to
        // the login and the next screen.
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertEquals(".mvp.view.activity.NPersonalInfoActivity", started(awaitStarted()));
        assertEquals(3, roomUser().getUserType());
        assertTrue(a.isFinishing());
    }
}
