/*
 * Drives the personal-info screen as it opens right after registration and checks that the entered
 * data reaches each place it is stored. Using helpers inherited from LoginTestBase, the test
 * registers and logs in, fills the nickname through its dialog and the height through its picker,
 * then taps complete. It expects the main activity to start, and the nickname to appear in the
 * Room user, the shared live data and the server's record, with the height saved in preferences.
 * findEdit locates the nickname dialog's input by walking its view tree.
 */
package com.cw.nxwear.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cw.nxwear.R;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.mvp.view.activity.NPersonalInfoActivity;
import com.cw.nxwear.network.LocalServer;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NPersonalInfoActivityTest extends LoginTestBase {

    @Test
    public void firstLoginSetsInfoAndOpensMain() throws Exception {
        loggedIn(register("ann@example.com", "password1"), 1);
        // The IS_FORM_REGISTER extra set to true opens the screen in its after-registration mode,
        // whose completion the test expects to lead to the main activity.
        NPersonalInfoActivity a = Robolectric.buildActivity(NPersonalInfoActivity.class,
                new Intent().putExtra("IS_FORM_REGISTER", true)).setup().get();

        click(a, R.id.rl_nickName);
        AlertDialog nick = (AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(nick.getWindow().getDecorView()).setText("Ann");
        nick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(a, R.id.rl_height);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is confirmed without scrolling, so the asserted 170cm is the value the picker
        // starts on.
        picker.findViewById(com.nortaro.commonlib.R.id.tv_right_btn).performClick();
        assertEquals("170cm", text(a, R.id.tv_height));

        click(a, R.id.bt_complete);
        assertEquals(".mvp.view.activity.NMainActivity", started(awaitStarted()));
        assertEquals("Ann", roomUser().getNickName());
        assertEquals("Ann", MyLiveData.getInstance().userInfo.getValue().getNickName());
        assertEquals(170, SPUtils.getInt("height", 0));
        UserInfo onServer = (UserInfo) LocalServer.call(api().getUserInfo()).data;
        assertEquals("Ann", onServer.getNickName());
    }

    /**
     * Depth-first search that returns the view itself if it is an EditText, otherwise the first
     * EditText among its children in child order, or null when the subtree has none; a leaf that
     * is not a ViewGroup ends the loop at once because of the instanceof check in the condition.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText)
            return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
            if (edit != null)
                return edit;
        }
        return null;
    }
}
