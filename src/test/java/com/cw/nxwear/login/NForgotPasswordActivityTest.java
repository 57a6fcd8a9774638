/*
 * Tests the password-reset screen, opened at step 1 with an e-mail address in its intent. The flow
 * test asks the local server to send a code, reads it from the server's mail log, shows that a
 * wrong code gets an error, then resets the password with the right code and checks that the new
 * one logs in. The input test checks the order in which the screen reports a password mismatch, a
 * missing code and a bad address.
 */
package com.cw.nxwear.login;

import android.content.Intent;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.view.activity.NForgotPasswordActivity;
import com.cw.nxwear.network.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NForgotPasswordActivityTest extends LoginTestBase {

    private NForgotPasswordActivity open() {
        // The screen starts at step 1 with the address already filled in from the EMAIL extra.
        return Robolectric.buildActivity(NForgotPasswordActivity.class, new Intent()
                .putExtra("EMAIL", "ann@example.com").putExtra("STEP", 1)).setup().get();
    }

    @Test
    public void resetByMailedCodeThenLogIn() throws Exception {
        register("ann@example.com", "password1");
        NForgotPasswordActivity a = open();
        click(a, R.id.tv_smsverify);
        // The local server appends each sent code to mail.log in its data directory.
        File mail = new File(server.dataDir, "mail.log");
        waitFor(() -> mail.length() > 0);
        List<String> lines = Files.readAllLines(mail.toPath());
        // The greedy pattern removes everything up to the last space, so a line ending "code
        // 123456" leaves "123456".
        String code = lines.get(lines.size() - 1).replaceAll(".* ", "");
        // Waits until the button shows its countdown, which ends in "s)".
        waitFor(() -> text(a, R.id.tv_smsverify).endsWith("s)"));

        // Chooses a code that can never match: "111111" if the real code is "000000", otherwise
        // "000000".
        type(a, R.id.et_smsverify, "000000".equals(code) ? "111111" : "000000");
        type(a, R.id.et_login_pwd, "password9");
        type(a, R.id.et_login_pwd_again, "password9");
        click(a, R.id.bt_complete);
        waitFor(() -> a.findViewById(R.id.tv_v_code_error_tip).isShown());
        assertEquals("Wrong verification code", text(a, R.id.tv_v_code_error_tip));

        List<Boolean> posted = new java.util.ArrayList<>();
        // Records every value posted on the reset live data, so the check below can see that true
        // was posted.
        MyLiveData.getInstance().pwdResetSuccessfulLiveData.observeForever(posted::add);
        type(a, R.id.et_smsverify, code);
        click(a, R.id.bt_complete);
        // the login screen is told, and this one closes
        waitFor(() -> a.isFinishing() && posted.contains(Boolean.TRUE));
        // The changed password now logs in through the API; a failure would not return a UserInfo.
        Object login = LocalServer.call(api().login("ann@example.com", LocalServer.md5("password9"))).data;
        assertTrue(login instanceof UserInfo);
    }

    @Test
    public void inputChecks() {
        NForgotPasswordActivity a = open();
        type(a, R.id.et_login_pwd, "password9");
        type(a, R.id.et_login_pwd_again, "password8");
        click(a, R.id.bt_complete);
        // With the passwords differing, only the password error is shown; the code is not checked
        // yet.
        assertEquals("The two passwords differ", text(a, R.id.tv_pwd_error_tip));

        type(a, R.id.et_login_pwd_again, "password9");
        click(a, R.id.bt_complete);
        assertEquals("Please enter the code", text(a, R.id.tv_v_code_error_tip));

        // A bad address is reported in place of the code error once the passwords match.
        type(a, R.id.et_login_email, "ann@");
        click(a, R.id.bt_complete);
        assertTrue(a.findViewById(R.id.tv_email_error_tip).isShown());
        assertFalse(a.findViewById(R.id.tv_v_code_error_tip).isShown());
    }
}
