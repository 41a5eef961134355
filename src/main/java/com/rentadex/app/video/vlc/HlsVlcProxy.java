/*
 * Runs a loopback-only HTTP server that relays HLS content for VLC. getProxyUrl starts the server
 * on first use and returns a local URL that carries the remote address in its path; serve decodes
 * that address and proxyRemote fetches it. Playlist bodies are buffered whole, and each URI line
 * or URI attribute is replaced with another local URL so follow-up requests come back here. Other
 * bodies are streamed, after a probe of up to 64 KiB is scanned for MPEG-TS packet alignment and
 * anything before it is dropped. The per-instance route prefix is shared by URL building and
 * request matching.
 */
package com.rentadex.app.video.vlc;

import android.util.Base64;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local HTTP proxy for HLS playback in VLC. Playlists are fetched and rewritten so
 * that every referenced playlist, segment, key and init resource is routed back
 * through this proxy. Segment responses that look like MPEG-TS have any leading
 * bytes before the first TS sync sequence stripped.
 */
public final class HlsVlcProxy extends NanoHTTPD {
    private static final String TAG = "HlsVlcProxy";
    private static final String ROUTE_PREFIX = "/proxy/";
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    private static final int READ_TIMEOUT_MS = 20_000;
    /**
     * Upper bound on a buffered playlist body (4 MiB); readAll throws once it would be exceeded.
     */
    private static final int MAX_PLAYLIST_SIZE = 4 * 1024 * 1024;
    private static final int TS_PACKET_SIZE = 188;
    /**
     * Number of packets, 188 bytes apart, whose first byte must be 0x47 before an offset counts as
     * TS alignment.
     */
    private static final int TS_SYNC_COUNT = 5;
    /**
     * Bytes read ahead from a non-playlist body to search for alignment (64 KiB).
     */
    private static final int PROBE_SIZE = 65536;
    private static final String USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 "
                    + "(KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36";
    /**
     * Captures the quoted value of every URI attribute in a tag line, case-insensitively.
     */
    private static final Pattern URI_ATTRIBUTE =
            Pattern.compile("URI=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);

    /**
     * Holds /proxy/<token>/ and is set once in the constructor; localUrl and serve both use it, so
     * URLs built by one instance only match that instance.
     */
    private final String routePrefix;

    public HlsVlcProxy() {
        // Port 0 lets the system pick a free port; getListeningPort reports it only after start.
        super("127.0.0.1", 0);
        // 16 random bytes encode to a 22-character URL-safe token without padding.
        byte[] token = new byte[16];
        new SecureRandom().nextBytes(token);
        routePrefix = ROUTE_PREFIX + Base64.encodeToString(token,
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "/";
    }

    /**
     * Synchronized so concurrent callers cannot both start the server. The name index.m3u8 is only
     * a suffix, and serve discards it.
     */
    public synchronized String getProxyUrl(String remoteUrl) throws IOException {
        if (!isAlive()) {
            // Starts as a daemon with NanoHTTPD's default socket read timeout; this must come
            // before localUrl, which needs the bound port.
            start(SOCKET_READ_TIMEOUT, true);
        }
        return localUrl(remoteUrl, "index.m3u8");
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        // Paths without this instance's prefix get 404 before any upstream fetch is attempted.
        if (uri == null || !uri.startsWith(routePrefix)) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found");
        }

        String route = uri.substring(routePrefix.length());
        // Only the first segment after the prefix is decoded; for a route of X/segment.ts, X is
        // decoded and segment.ts is discarded.
        int slash = route.indexOf('/');
        String encoded = slash >= 0 ? route.substring(0, slash) : route;
        String remoteUrl;
        try {
            remoteUrl = new String(Base64.decode(encoded,
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                    StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Malformed Base64 surfaces as IllegalArgumentException and is answered with 400.
            return newFixedLengthResponse(
                    Response.Status.BAD_REQUEST, "text/plain", "Bad proxy URL");
        }

        try {
            return proxyRemote(remoteUrl);
        } catch (Exception e) {
            Log.e(TAG, "Proxy failed: " + remoteUrl, e);
            return newFixedLengthResponse(
                    Response.Status.INTERNAL_ERROR, "text/plain", "Upstream request failed");
        }
    }

    /**
     * Fetches the remote resource and takes one of two paths: playlists are buffered, rewritten
     * and sent with a fixed length, while everything else is streamed back and possibly trimmed to
     * TS alignment. A non-2xx upstream status maps to 500 with the code in the body.
     */
    private Response proxyRemote(String remoteUrl) throws IOException {
        HttpURLConnection connection = openConnection(remoteUrl);
        int statusCode = connection.getResponseCode();
        if (statusCode < 200 || statusCode >= 300) {
            connection.disconnect();
            return newFixedLengthResponse(
                    Response.Status.INTERNAL_ERROR,
                    "text/plain",
                    "Upstream HTTP " + statusCode);
        }

        // The URL after redirects is the base for relative playlist entries, so they resolve
        // against where the playlist was actually served.
        String resolvedUrl = connection.getURL().toString();
        String contentType = normalizeContentType(connection.getContentType());
        InputStream upstream = connection.getInputStream();

        // A response is treated as a playlist if either URL path contains .m3u8 or the content
        // type mentions mpegurl or m3u.
        if (isPlaylist(remoteUrl, resolvedUrl, contentType)) {
            byte[] bytes;
            try {
                // The connection is released in finally whether or not reading succeeds; the
                // rewrite needs only the bytes.
                bytes = readAll(upstream, MAX_PLAYLIST_SIZE);
            } finally {
                closeQuietly(upstream);
                connection.disconnect();
            }
            String body = rewritePlaylist(new String(bytes, StandardCharsets.UTF_8), resolvedUrl);
            Response response = newFixedLengthResponse(
                    Response.Status.OK,
                    "application/vnd.apple.mpegurl",
                    body);
            addCommonHeaders(response);
            return response;
        }

        // Disconnects the upstream connection once the response stream is closed.
        InputStream body = new FilterInputStream(upstream) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    connection.disconnect();
                }
            }
        };

        byte[] probe;
        try {
            // If the probe read fails, no response will own the stream, so it is closed here
            // before rethrowing.
            probe = readProbe(body);
        } catch (IOException e) {
            closeQuietly(body);
            throw e;
        }
        // Example: 100 junk bytes before aligned packets give offset 100, so the replayed probe
        // starts at byte 100 and the rest of upstream follows unchanged.
        int offset = findTsSyncOffset(probe);
        boolean likelyTransportStream = offset >= 0;
        // Without alignment in the probe, the body passes through untouched and keeps its upstream
        // MIME type.
        if (!likelyTransportStream) {
            offset = 0;
        }
        InputStream output = new SequenceInputStream(
                new ByteArrayInputStream(probe, offset, probe.length - offset),
                body);
        long length = connection.getContentLengthLong();
        // Subtracting the stripped bytes keeps the advertised length equal to what is sent:
        // 1,000,000 upstream minus offset 100 gives 999,900. An unknown length (-1) yields -1,
        // which selects chunked transfer.
        long outputLength = length >= offset ? length - offset : -1L;
        String outputMime = likelyTransportStream ? "video/mp2t" : fallbackMime(contentType);

        if (offset > 0) {
            Log.d(TAG, "Stripped " + offset + " fake bytes from HLS segment");
        }

        Response response;
        if (outputLength >= 0) {
            response = newFixedLengthResponse(
                    Response.Status.OK, outputMime, output, outputLength);
        } else {
            response = newChunkedResponse(Response.Status.OK, outputMime, output);
        }
        addCommonHeaders(response);
        return response;
    }

    private HttpURLConnection openConnection(String remoteUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(remoteUrl).openConnection();
        // Redirects are followed. Identity encoding keeps bodies uncompressed, so the TS scan and
        // Content-Length both refer to raw bytes.
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);
        connection.setRequestProperty("User-Agent", USER_AGENT);
        connection.setRequestProperty("Accept", "*/*");
        connection.setRequestProperty("Accept-Encoding", "identity");
        return connection;
    }

    private String rewritePlaylist(String playlist, String playlistUrl) {
        // Limit -1 keeps trailing empty strings, so a final newline survives; CRLF endings come
        // out as LF.
        String[] lines = playlist.split("\\r?\\n", -1);
        StringBuilder rewritten = new StringBuilder(playlist.length() + lines.length * 32);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            // On tag lines only the quoted URI attributes change; other non-blank lines are whole
            // URIs and are replaced, and blank lines pass through.
            if (line.startsWith("#")) {
                line = rewriteUriAttributes(line, playlistUrl);
            } else if (!line.trim().isEmpty()) {
                String absolute = resolveUrl(playlistUrl, line.trim());
                line = localUrl(absolute, containsM3u8(absolute)
                        ? "playlist.m3u8" : "segment.ts");
            }
            rewritten.append(line);
            if (i < lines.length - 1) {
                rewritten.append('\n');
            }
        }
        return rewritten.toString();
    }

    private String rewriteUriAttributes(String line, String playlistUrl) {
        Matcher matcher = URI_ATTRIBUTE.matcher(line);
        // StringBuffer is used because appendReplacement is called with this buffer type.
        StringBuffer rewritten = new StringBuffer(line.length() + 64);
        while (matcher.find()) {
            String absolute = resolveUrl(playlistUrl, matcher.group(1));
            String hint = attributeResourceHint(line, absolute);
            // quoteReplacement stops $ or \ in a URL from being read as group references.
            matcher.appendReplacement(rewritten, Matcher.quoteReplacement(
                    "URI=\"" + localUrl(absolute, hint) + "\""));
        }
        matcher.appendTail(rewritten);
        return rewritten.toString();
    }

    /**
     * A relative entry such as seg1.ts under a playlist at .../a/index.m3u8 becomes .../a/seg1.ts;
     * if resolution throws, the child is returned unchanged.
     */
    private String resolveUrl(String baseUrl, String childUrl) {
        try {
            return new URL(new URL(baseUrl), childUrl).toString();
        } catch (Exception ignored) {
            return childUrl;
        }
    }

    /**
     * The encoding flags match those serve decodes with. The trailing resource name is ignored
     * when the request comes back.
     */
    private String localUrl(String remoteUrl, String resourceName) {
        String encoded = Base64.encodeToString(
                remoteUrl.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return "http://127.0.0.1:" + getListeningPort()
                + routePrefix + encoded + "/" + resourceName;
    }

    /**
     * The tag decides first and the URL second: an #EXT-X-MEDIA line pointing at a path without
     * .m3u8 still gets playlist.m3u8, and unmatched tags get resource.bin.
     */
    private String attributeResourceHint(String tagLine, String remoteUrl) {
        String tag = tagLine.toUpperCase(Locale.US);
        if (tag.startsWith("#EXT-X-KEY") || tag.startsWith("#EXT-X-SESSION-KEY")) {
            return "key.bin";
        }
        if (tag.startsWith("#EXT-X-MAP")) {
            return "init.mp4";
        }
        if (containsM3u8(remoteUrl)
                || tag.startsWith("#EXT-X-MEDIA")
                || tag.startsWith("#EXT-X-I-FRAME-STREAM-INF")) {
            return "playlist.m3u8";
        }
        return "resource.bin";
    }

    private boolean isPlaylist(String originalUrl, String resolvedUrl, String contentType) {
        String lowerContentType = contentType.toLowerCase(Locale.US);
        return containsM3u8(originalUrl)
                || containsM3u8(resolvedUrl)
                || lowerContentType.contains("mpegurl")
                || lowerContentType.contains("m3u");
    }

    /**
     * Only the parsed URL path is checked, so .m3u8 appearing solely in a query does not count.
     * For an unparseable value, the text before the first '?' is checked instead.
     */
    private boolean containsM3u8(String value) {
        if (value == null) {
            return false;
        }
        try {
            String path = new URL(value).getPath();
            return path.toLowerCase(Locale.US).contains(".m3u8");
        } catch (Exception ignored) {
            int query = value.indexOf('?');
            String pathOnly = query >= 0 ? value.substring(0, query) : value;
            return pathOnly.toLowerCase(Locale.US).contains(".m3u8");
        }
    }

    /**
     * Stops at PROBE_SIZE bytes or end of stream, so a short body yields fewer bytes; it never
     * reads past the probe, leaving the rest for SequenceInputStream.
     */
    private byte[] readProbe(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream(PROBE_SIZE);
        byte[] buffer = new byte[8192];
        while (output.size() < PROBE_SIZE) {
            int read = input.read(buffer, 0, Math.min(buffer.length, PROBE_SIZE - output.size()));
            if (read < 0) {
                break;
            }
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    /**
     * Throws as soon as the running total would pass maxSize, so at most maxSize bytes are held.
     */
    private byte[] readAll(InputStream input, int maxSize) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int read;
        while ((read = input.read(buffer)) >= 0) {
            if (output.size() + read > maxSize) {
                throw new IOException("Playlist is too large");
            }
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    // Returns the first offset where TS_SYNC_COUNT consecutive packets start with the 0x47 sync byte.
    private int findTsSyncOffset(byte[] data) {
        // The limit keeps the fifth checked byte (start + 752) inside the array: a 65536-byte
        // probe is scanned at starts 0 to 64783, and probes shorter than 753 bytes return -1.
        int limit = data.length - TS_PACKET_SIZE * (TS_SYNC_COUNT - 1);
        for (int start = 0; start < limit; start++) {
            if ((data[start] & 0xFF) != 0x47) {
                continue;
            }
            boolean matched = true;
            for (int packet = 1; packet < TS_SYNC_COUNT; packet++) {
                if ((data[start + packet * TS_PACKET_SIZE] & 0xFF) != 0x47) {
                    matched = false;
                    break;
                }
            }
            if (matched) {
                return start;
            }
        }
        return -1;
    }

    /**
     * Drops parameters such as charset; null becomes empty, which fallbackMime turns into
     * application/octet-stream.
     */
    private String normalizeContentType(String contentType) {
        if (contentType == null) {
            return "";
        }
        int separator = contentType.indexOf(';');
        return separator >= 0 ? contentType.substring(0, separator).trim() : contentType.trim();
    }

    private String fallbackMime(String contentType) {
        return contentType.isEmpty() ? "application/octet-stream" : contentType;
    }

    /**
     * Every proxied response is marked uncacheable, readable from any origin, and closes its
     * connection after sending.
     */
    private void addCommonHeaders(Response response) {
        response.addHeader("Cache-Control", "no-store");
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Connection", "close");
    }

    /**
     * Close failures are ignored because the response has already been decided or an error is
     * being rethrown.
     */
    private void closeQuietly(InputStream input) {
        try {
            input.close();
        } catch (IOException ignored) {
        }
    }
}
