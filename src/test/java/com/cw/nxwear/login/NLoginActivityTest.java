/*
 * Tests the login screen: e-mail login after registering, input checks, an unknown address,
 * repeated wrong passwords, the agreement dialog and its links, and entering as a guest. The
 * helper login builds the screen, fills both fields and sets the agreement box; each test then
 * clicks and waits on the local server's answer through the base class. Started screens are read
 * with awaitStarted and compared by class name, and the session is read back from SPUtils and
 * Room.
 */
package com.cw.nxwear.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NLoginActivity;
import com.cw.nxwear.mvp.view.activity.NRegisterActivity;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.UserPrivacyDialog;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NLoginActivityTest extends LoginTestBase {

    /**
     * Only fills the form; the click is left to the test so each one can choose when.
     */
    private NLoginActivity login(String email, String pwd, boolean agree) {
        NLoginActivity a = Robolectric.buildActivity(NLoginActivity.class).setup().get();
        type(a, R.id.et_login_email, email);
        type(a, R.id.et_login_pwd, pwd);
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(agree);
        return a;
    }

    @Test
    public void registerThenLogInByEmail() throws Exception {
        // Registers through the register screen itself, with the address and password passed as
        // extras.
        NRegisterActivity reg = Robolectric.buildActivity(NRegisterActivity.class, new Intent()
                .putExtra("EMAIL", "ann@example.com").putExtra("PWS", "password1")).setup().get();
        click(reg, R.id.bt_register);
        // The register screen finishes once the server has answered.
        waitFor(reg::isFinishing);

        NLoginActivity a = login("ann@example.com", "password1", true);
        // With a valid address, an 8-or-more character password and the box checked, the button is
        // enabled.
        assertTrue(a.findViewById(R.id.bt_login).isEnabled());
        click(a, R.id.bt_login);

        assertEquals(".mvp.view.activity.NMainActivity", started(awaitStarted()));
        assertTrue(SPUtils.getBoolean("ISLOGIN", false));
        assertFalse(SPUtils.getString("token", "").isEmpty());
        // An e-mail login stores user type 1 in Room.
        assertEquals(1, roomUser().getUserType());
    }

    @Test
    public void inputChecks() {
        NLoginActivity a = login("ann@example", "password1", true);
        // The button is disabled, but a click still reports the address error in the password tip
        // view.
        assertFalse(a.findViewById(R.id.bt_login).isEnabled());
        click(a, R.id.bt_login);
        assertEquals("Invalid e-mail address", text(a, R.id.tv_pwd_error_tip));

        type(a, R.id.et_login_email, "ann@example.com");
        type(a, R.id.et_login_pwd, "short");
        assertFalse(a.findViewById(R.id.bt_login).isEnabled());
        click(a, R.id.bt_login);
        assertEquals("The password needs at least 8 characters", text(a, R.id.tv_pwd_error_tip));
    }

    @Test
    public void unknownEmailOpensRegistration() throws Exception {
        NLoginActivity a = login("new@example.com", "password1", true);
        click(a, R.id.bt_login);
        Intent next = awaitStarted();
        assertEquals(NRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The typed address is passed on to registration.
        assertEquals("new@example.com", next.getStringExtra("EMAIL"));
    }

    @Test
    public void fifthWrongPasswordOffersReset() throws Exception {
        register("ann@example.com", "password1");
        NLoginActivity a = login("ann@example.com", "password2", true);
        for (int i = 1; i <= 5; i++) {
            click(a, R.id.bt_login);
            // The loop counter is copied into an effectively final variable so the lambda can read
            // it.
            int n = i;
            // The first four clicks show the error tip; the fifth shows a dialog, and the tip must
            // still read "wrong password".
            waitFor(() -> n == 5 ? ShadowDialog.getLatestDialog() instanceof CustomDialogV2 : a.findViewById(R.id.tv_pwd_error_tip).isShown());
            assertEquals("wrong password", text(a, R.id.tv_pwd_error_tip));
        }
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();
        Intent next = awaitStarted();
        assertEquals(".mvp.view.activity.NForgotPasswordActivity", started(next));
        // The reset screen opens at step 1, as the forgot-password tests use it.
        assertEquals(1, next.getIntExtra("STEP", 0));
    }

    @Test
    public void agreementGatesLoginAndLinksToPages() throws Exception {
        // With the box unchecked, a login click shows the agreement dialog and leaves the box
        // unchecked.
        NLoginActivity a = login("ann@example.com", "password1", false);
        click(a, R.id.bt_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPrivacyDialog && dialog.isShowing());
        assertFalse(((CheckBox) a.findViewById(R.id.cb_agree)).isChecked());
        // a text whose second link is not closed shows plainly
        ((UserPrivacyDialog) dialog).setContent("Read %Terms$ and 100% %Privacy");
        // The closed pair "%Terms$" becomes a link in brackets, while each '%' without a closing
        // '$' turns into an opening bracket.
        assertEquals("Read 《Terms》 and 100《 《Privacy", ((TextView) dialog.findViewById(com.nortaro.commonlib.R.id.tv_content)).getText().toString());
        ((UserPrivacyDialog) dialog).getRightTv().performClick();
        // Agreeing in the dialog checks the box on the screen.
        assertTrue(((CheckBox) a.findViewById(R.id.cb_agree)).isChecked());

        // the links of the agreement line: user agreement, then privacy policy
        TextView tip = a.findViewById(R.id.tv_agree_tip);
        // The spans come back in text order, so index 1 is the second link of the agreement line.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        links[1].onClick(tip);
        Intent page = awaitStarted();
        assertEquals(".mvp.view.activity.WebViewActivity", started(page));
        // Besides the page address, the intent carries URL_TYPE 3.
        assertEquals(3, page.getIntExtra("URL_TYPE", 0));
        assertEquals("file:///android_asset/privacy.html", page.getStringExtra("URL"));
    }

    @Test
    public void touristEntersMainWithoutAccount() throws Exception {
        NLoginActivity a = login("", "", true);
        // The left title button enters the main screen without filling in the form.
        click(a, R.id.tv_left);
        assertEquals(".mvp.view.activity.NMainActivity", started(awaitStarted()));
        // A guest entry leaves ISLOGIN false; the false fallback also fails if it was stored true.
        assertFalse(SPUtils.getBoolean("ISLOGIN", false));
    }
}
