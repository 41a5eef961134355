/*
 * Fetches text over HTTP and checks whether a URL answers. Both methods share one OkHttpClient
 * that allows 5 s to connect and 10 s per read. downloadJson reports failure by throwing, while
 * isServerAvailable reports it by returning false.
 */
package com.rentadex.app.ad;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载服务器列表、检测服务器是否可用
 */
public class NetworkUtils {

    /**
     * Created once and shared, so every call reuses the same connection pool and the same
     * timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static String downloadJson(String url) throws IOException {
        // The try-with-resources block closes the response, and so frees its connection, on both
        // the return path and the throw path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }

    /**
     * 能连上且状态码小于 500 即可用
     */
    public static boolean isServerAvailable(String url) {
        // A HEAD request asks only for the status line and headers, so no body is downloaded. For
        // example, a 404 still counts as available and a 503 does not.
        try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
            return response.code() < 500;
        } catch (Exception e) {
            // Timeouts, unknown hosts, refused connections and URLs that fail to parse in the
            // builder all end here as unavailable.
            return false;
        }
    }
}
