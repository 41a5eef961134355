/*
 * Builds the live-chat WebSocket address from the shared HttpHost.host value by stripping its
 * scheme, trailing slashes and one /api suffix, then choosing wss or ws from the scheme it
 * removed.
 */
package com.rentadex.app.util;

import com.rentadex.app.app.HttpHost;

import java.util.Locale;

/**
 * 直播弹幕 WebSocket 地址：与 {@link HttpHost#host} 同主机，rest 与 ws 同端口。
 */
public final class LiveWsUrlUtil {

    private LiveWsUrlUtil() {
    }

    /**
     * @return 如 {@code wss://host/ws/liveChat/{roomId}/{userId}} 或 {@code ws://host/...}
     */
    public static String buildLiveChatWsUrl(long roomId, long userId) {
        String h = HttpHost.host;
        if (h == null) {
            h = "";
        }
        h = h.trim();
        boolean tls = false;
        String lc = h.toLowerCase(Locale.ROOT);
        if (lc.startsWith("wss://")) {
            h = h.substring(6);
            tls = true;
        } else if (lc.startsWith("ws://")) {
            h = h.substring(5);
            tls = false;
        } else if (lc.startsWith("https://")) {
            h = h.substring(8);
            tls = true;
        } else if (lc.startsWith("http://")) {
            h = h.substring(7);
            tls = false;
        }
        while (h.endsWith("/")) {
            h = h.substring(0, h.length() - 1);
        }
        if (h.toLowerCase(Locale.ROOT).endsWith("/api")) {
            h = h.substring(0, h.length() - 4);
        }
        while (h.endsWith("/")) {
            h = h.substring(0, h.length() - 1);
        }
        // A null or empty host falls back to 127.0.0.1.
        if (h.isEmpty()) {
            h = "127.0.0.1";
        }
        String scheme = tls ? "wss://" : "ws://";
        return scheme + h + "/ws/liveChat/" + roomId + "/" + userId;
    }
}
