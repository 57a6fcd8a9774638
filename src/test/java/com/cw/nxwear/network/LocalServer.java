package com.cw.nxwear.network;

import android.net.Uri;
import android.os.Looper;

import com.cw.nxwear.R;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.network.http.GeneralObserver;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nxserver.NxServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: runs the stand-in server (stubs/server) in-process on the port of the app's base_url setting,
 * and waits for answers that arrive on the main looper.
 */
public class LocalServer {
    public final File dataDir;
    private NxServer server;

    public LocalServer() throws Exception {
        new File("target").mkdirs();
        dataDir = Files.createTempDirectory(new File("target").toPath(), "stub-server-test-").toFile();
    }

    public static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

    public void start() throws Exception {
        server = NxServer.start(port(), dataDir);
    }

    public void stop() {
        if (server != null)
            server.stop();
        server = null;
    }

    /** Idles the main looper until the reference is set. */
    public static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null) {
            if (System.currentTimeMillis() > end)
                fail("no answer from the server");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return ref.get();
    }

    /** The outcome of one call through GeneralObserver: the data, the code-error entity or the failure. */
    public static class Result {
        public Object data;
        public BaseEntity codeError;
        public Throwable failure;
        public boolean netWorkError;
    }

    public static Result call(Observable<? extends BaseEntity> observable) throws InterruptedException {
        AtomicReference<Result> done = new AtomicReference<>();
        Result result = new Result();
        ((Observable<BaseEntity>) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object data) {
                        result.data = data;
                        done.set(result);
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        result.codeError = baseEntity;
                        done.set(result);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        result.failure = e;
                        result.netWorkError = isNetWorkError;
                        done.set(result);
                    }
                });
        return await(done);
    }

    public static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }
}
