/*
 * Checks e-mail registration, login, password reset and the offline case against a LocalServer
 * started for each test. Registration and reset go straight through HttpInterface via
 * LocalServer.call. Login goes through LoginModel, so the app's own listener wiring is covered.
 * The login helper folds LoginModel's three callbacks into one AtomicReference and blocks on
 * LocalServer.await. Reset reads the verification code back from the mail.log file in the server's
 * data directory.
 */
package com.cw.nxwear.network;

import com.cw.nxwear.NetTestApp;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.model.LoginModel;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static com.cw.nxwear.network.LocalServer.await;
import static com.cw.nxwear.network.LocalServer.call;
import static com.cw.nxwear.network.LocalServer.md5;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * E-mail accounts through the app's LoginModel / HttpInterface / GeneralObserver against the local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class LoginServerTest {
    private LocalServer server;
    private LoginModel loginModel;
    private HttpInterface api;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        server.start();
        loginModel = new LoginModel(RuntimeEnvironment.getApplication());
        api = RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through LoginModel; the answer is a UserInfo (success) or a BaseEntity (code error). */
    private Object login(String email, String md5) throws InterruptedException {
        // Success stores the UserInfo, a code error stores the BaseEntity and failure stores the
        // string "failure". Every outcome is therefore non-null and ends the wait, and callers
        // tell them apart by type.
        AtomicReference<Object> answer = new AtomicReference<>();
        loginModel.login(RuntimeEnvironment.getApplication(), email, md5, new OnLoadDataListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                answer.set(data);
            }

            @Override
            public void onFailure() {
                answer.set("failure");
            }

            @Override
            public void onCodeError(BaseEntity<UserInfo> entity) {
                answer.set(entity);
            }
        });
        return await(answer);
    }

    @Test
    public void registerThenLoginByEmail() throws Exception {
        UserInfo registered = (UserInfo) call(api.register("ann@example.com", md5("password1"))).data;

        UserInfo user = (UserInfo) login("ann@example.com", md5("password1"));

        // The id from login must equal the id from registration, which shows login found the same
        // account.
        assertEquals(registered.getUserId(), user.getUserId());
        assertEquals("ann@example.com", user.getEmail());
        assertTrue(user.getToken().length() > 0);
    }

    @Test
    public void wrongPasswordAndUnknownEmailReachOnCodeError() throws Exception {
        call(api.register("bob@example.com", md5("password1")));

        // A wrong password for a known address gives 1004, and an address never registered gives
        // 1002; both arrive through onCodeError, not onFailure.
        assertEquals(1004, ((BaseEntity) login("bob@example.com", md5("password2"))).getCode());
        assertEquals(1002, ((BaseEntity) login("nobody@example.com", md5("password1"))).getCode());
    }

    @Test
    public void resetNeedsTheMailedCode() throws Exception {
        call(api.register("cat@example.com", md5("password1")));
        call(api.getEmailVerify("cat@example.com"));
        // The server appends each mail to mail.log, so the last line belongs to the request just
        // made.
        List<String> mail = Files.readAllLines(new File(server.dataDir, "mail.log").toPath());
        // The greedy ".* " removes everything up to the last space, leaving the final word of the
        // line as the code.
        String code = mail.get(mail.size() - 1).replaceAll(".* ", "");

        // Any six-digit string other than the real code serves as a wrong one; if the real code
        // happens to be 000000 the test sends 111111, and the server answers 1022.
        assertEquals(1022, call(api.resetPassword("cat@example.com", md5("newpassword"), "000000".equals(code) ? "111111" : "000000")).codeError.getCode());
        // The real code yields no code error, and the new password then logs in.
        assertNull(call(api.resetPassword("cat@example.com", md5("newpassword"), code)).codeError);
        assertTrue(login("cat@example.com", md5("newpassword")) instanceof UserInfo);
    }

    @Test
    public void serverDownIsANetworkFailure() throws Exception {
        // Stopping before the call leaves nothing listening on the port, so the request fails at
        // connection and GeneralObserver marks it as a network error.
        server.stop();

        LocalServer.Result result = call(api.login("ann@example.com", md5("password1")));

        assertNotNull(result.failure);
        assertTrue(result.netWorkError);
    }
}
