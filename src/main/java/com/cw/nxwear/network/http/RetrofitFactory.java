/*
 * Builds one shared Retrofit instance that turns service interfaces into RxJava 2 Observables
 * whose replies are parsed by Gson. The OkHttp client adds a token header to every request and
 * reads it from SPUtils at send time, so logging in or out takes effect without rebuilding the
 * client. getInstence creates the instance lazily under the class lock, and API then makes service
 * proxies from it.
 */
package com.cw.nxwear.network.http;

import com.cw.nxwear.R;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.utils.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例, 服务器地址取自 R.string.base_url, 每个请求带上登录保存的 token
 */
public class RetrofitFactory {
    /**
     * Created on the first getInstence call and kept from then on.
     */
    private static RetrofitFactory instence;
    private final Retrofit retrofit;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // header replaces any token header already on the request rather than adding a
                    // second one.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // token 登录后才有, 每次请求时再读
                        Request request = chain.request().newBuilder()
                                .header("token", SPUtils.getString("token", ""))
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
        // The base URL is read once, here; Retrofit rejects a base URL whose path lacks a trailing
        // slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseApplication.getInstance().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitFactory getInstence() {
        if (instence == null) {
            instence = new RetrofitFactory();
        }
        return instence;
    }

    /**
     * Each call asks Retrofit for a fresh proxy of the given interface.
     */
    public <T> T API(Class<T> service) {
        return retrofit.create(service);
    }
}
