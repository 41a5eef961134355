package com.library.net.http;

import android.content.Context;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：创建 Retrofit / OkHttp 实例
 */
public class ApiFactory {

    /** 请求头 token（LoggingInterceptor 实际从 SharedPreferences 取） */
    public static String apiHeaderToken = "";
    public static String versionName = "";
    public static String versionCode = "";
    /** 请求头 deviceId，不可为 null */
    public static String deviceIdOrMac = "";
    public static String onlyDeviceId = "";

    private static final long DEFAULT_TIME_OUT = 15 * 1000;

    private Context mContext;
    private String baseUrl;

    public ApiFactory(Context context, String baseUrl) {
        this.mContext = context;
        this.baseUrl = baseUrl;
    }

    public Retrofit getRetrofitInstance(TokenInterceptor.OnTokenExpiredListener listener) {
        return getRetrofitInstance(listener, DEFAULT_TIME_OUT);
    }

    /**
     * @param readTimeOut 读超时，毫秒
     */
    public Retrofit getRetrofitInstance(TokenInterceptor.OnTokenExpiredListener listener, long readTimeOut) {
        TokenInterceptor tokenInterceptor = new TokenInterceptor();
        tokenInterceptor.setOnTokenExpiredListener(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggingInterceptor(mContext))
                .addInterceptor(tokenInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 直播聊天 WebSocket 用的客户端，每次新建
     */
    public OkHttpClient newWebSocketClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
    }
}
