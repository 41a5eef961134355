/*
 * Reads the body of each successful response and, if it is JSON whose integer "code" equals 3,
 * notifies the registered OnTokenExpiredListener. string() consumes the body, so a new body is
 * built from the same text and content type before the response is returned.
 */
package com.library.net.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 功能：判断token是否过期（code为3），过期则通知监听
 */

public class TokenInterceptor implements Interceptor {

    private OnTokenExpiredListener onTokenExpiredListener;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Response originalResponse = chain.proceed(chain.request());
        if (originalResponse.isSuccessful()) {
            String originalBodyString = originalResponse.body().string();
            // A non-JSON body, a missing code or a non-integer code throws here and is ignored;
            // the response still passes through.
            try {//非JSON响应时忽略
                JSONObject originalBodyJson = new JSONObject(originalBodyString);
                int code = originalBodyJson.getInt("code");
                if (code == 3) {
                    // No listener set means code 3 is detected but nothing happens.
                    if (onTokenExpiredListener != null) {
                        onTokenExpiredListener.onTokenExpired();
                    }
                }
            } catch (Exception e) {
            }

            Response.Builder newBuilder = originalResponse.newBuilder();
            newBuilder.body(ResponseBody.create(originalResponse.body().contentType(), originalBodyString));
            return newBuilder.build();
        }
        // Non-2xx responses are returned untouched and never inspected.
        return originalResponse;
    }


    public interface OnTokenExpiredListener {
        void onTokenExpired();
    }


    public void setOnTokenExpiredListener(OnTokenExpiredListener onTokenExpiredListener ) {
        this.onTokenExpiredListener = onTokenExpiredListener;
    }
}
