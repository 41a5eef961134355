/*
 * Adds headers to every outgoing OkHttp request and logs both the request and the response. The
 * login token is read through SpManager.getLoginHeaderToken from the default SharedPreferences on
 * each call, so a token saved or cleared there applies to the next request. The response body is
 * fully buffered and logged from a copy, leaving the original intact for the caller.
 */
package com.library.net.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.library.net.manager.SpManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.MessageFormat;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 功能：拦截、修改和重写请求中的数据
 */

public class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private String TAG = LoggingInterceptor.class .getSimpleName();
    public Context mContext;

    public LoggingInterceptor(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        /**
         * request
         */
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        Request request = chain.request();
        //添加请求头headers
        request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK)
                .addHeader("token", SpManager.getLoginHeaderToken(sp))
                .addHeader("deviceId", ApiFactory.deviceIdOrMac)
                .addHeader("client", "app")
                .addHeader("deviceType", "Android")
                .build();
        long start = System.nanoTime();
        //日志中不输出登录token
        Log.e(TAG, String.format("请求链接：url = %s, \r\n request headers = %s \r\n", request.url(),
                request.headers().newBuilder().removeAll("token").build()));
        /**
         * Response
         */
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Requesting Long.MAX_VALUE bytes loads the whole body into the source buffer before
        // logging.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // charset(UTF8) gives the Content-Type charset, or UTF-8 when none is declared.
            charset = contentType.charset(UTF8);
        }
        // contentLength() is -1 when unknown, so chunked bodies are still logged; only a declared
        // length of 0 is skipped.
        if (body.contentLength() != 0) {
            Log.e(TAG, MessageFormat.format("响应自：{0}", response.request().url().toString()));
            // Reading the clone consumes only the copy, so the response's own buffer keeps every
            // byte.
            Log.e(TAG, "响应内容:" + buffer.clone().readString(charset));
        }
        return response;
    }
}
