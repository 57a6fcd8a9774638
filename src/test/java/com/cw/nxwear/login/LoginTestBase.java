package com.cw.nxwear.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.UserInfoTb;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The local server for each test, and waiting for its answers on the main looper. */
public abstract class LoginTestBase {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        // the Room database of the previous test's application is gone
        Field f = DataManagerFactory.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        server = new LocalServer();
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The next screen the app opens. */
    static Intent awaitStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    static String started(Intent intent) {
        return intent.getComponent().getShortClassName();
    }

    static HttpInterface api() {
        return RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    static UserInfo register(String email, String pwd) throws Exception {
        return (UserInfo) LocalServer.call(api().register(email, LocalServer.md5(pwd))).data;
    }

    /** A session as a login leaves it. */
    static void loggedIn(UserInfo user, int userType) {
        user.setUserType(userType);
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(user);
        SPUtils.putString("userId", user.getUserId() + "");
        SPUtils.putString("token", user.getToken());
        SPUtils.saveObject("USERINFO", user);
        SPUtils.putBoolean("ISLOGIN", true);
    }

    static UserInfoTb roomUser() {
        return DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", ""));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
