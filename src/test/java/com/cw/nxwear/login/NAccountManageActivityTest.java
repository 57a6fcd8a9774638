/*
 * Tests the account-management screen for a session of user type 1 and one of user type 5, each
 * set up by register and loggedIn from the base class. With type 1 the e-mail row shows the
 * address, and its rows open the e-mail account screen and the login screen. With type 5 the
 * third-party row asks for confirmation, then the session is cleared and the login screen opens.
 */
package com.cw.nxwear.login;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NAccountManageActivity;
import com.cw.nxwear.widget.CustomItemView;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NAccountManageActivityTest extends LoginTestBase {

    @Test
    public void emailUserSeesAccountAndThirdPartyRowLeadsToLogin() throws Exception {
        // A session of user type 1 is set up directly, with no login screen involved.
        loggedIn(register("ann@example.com", "password1"), 1);
        NAccountManageActivity a = Robolectric.buildActivity(NAccountManageActivity.class).setup().get();
        CustomItemView email = a.findViewById(R.id.civ_email_account);
        // The row's own text is the failure message.
        assertTrue(email.toString(), viewText(email).contains("ann@example.com"));

        // Each click is followed by awaitStarted, which takes the intent off the queue, so the
        // second assert sees only the second start.
        click(a, R.id.civ_email_account);
        assertEquals(".mvp.view.activity.NEmailAccountActivity", started(awaitStarted()));
        click(a, R.id.civ_third_party_login);
        assertEquals(".mvp.view.activity.NLoginActivity", started(awaitStarted()));
    }

    @Test
    public void thirdPartyUserUnbindsAndLogsOut() throws Exception {
        // The same account, but with user type 5.
        loggedIn(register("ann@example.com", "password1"), 5);
        NAccountManageActivity a = Robolectric.buildActivity(NAccountManageActivity.class).setup().get();
        click(a, R.id.civ_third_party_login);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();

        // The confirmation leads to the login screen.
        assertEquals(".mvp.view.activity.NLoginActivity", started(awaitStarted()));
        // Each fallback differs from the expected value, so a key that was removed instead of
        // reset fails: ISLOGIN must be stored false and the token stored empty.
        assertFalse(SPUtils.getBoolean("ISLOGIN", true));
        assertEquals("", SPUtils.getString("token", "x"));
        assertNull(SPUtils.readObject("USERINFO"));
        assertTrue(a.isFinishing());
    }

    /**
     * Reads only the direct TextView children of the row, each followed by '|'; text in nested
     * layouts is not included.
     */
    private static String viewText(CustomItemView row) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof android.widget.TextView)
                s.append(((android.widget.TextView) row.getChildAt(i)).getText()).append('|');
        return s.toString();
    }
}
