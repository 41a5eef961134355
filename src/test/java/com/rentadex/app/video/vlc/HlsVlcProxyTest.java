/*
 * Runs HlsVlcProxy against a real HTTP origin. Before each test, an embedded NanoHTTPD on an
 * OS-chosen loopback port and a new proxy are started, and after each test the proxy and then the
 * origin are stopped. The first test asks the proxy for a local URL to the playlist, and checks
 * that the key URI and both segment lines in the playlist now point back into the proxy. It then
 * fetches both segments through those lines, one disguised behind a fake header and one plain. The
 * second test checks how an origin error and a path carrying the wrong route segment are answered.
 */
package com.rentadex.app.video.vlc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * HlsVlcProxy, the loopback proxy VLC plays HLS through: the playlist comes back with every URI routed
 * through the proxy, and a segment comes back as MPEG-TS from its first sync byte, the disguise before
 * it cut off. The origin here is a small NanoHTTPD serving such disguised segments.
 */
@RunWith(RobolectricTestRunner.class)
public class HlsVlcProxyTest {
    /** 6 TS packets: each starts with the 0x47 sync byte. */
    private static final byte[] TS = tsPackets(6);
    /** A fake PNG header before the TS; its stray 0x47 isn't followed by packets 188 bytes apart. */
    private static final byte[] FAKE = fakeHeader(120);

    /**
     * The origin is rebuilt in every setUp, so no test sees another's server.
     */
    private NanoHTTPD origin;
    private HlsVlcProxy proxy;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS choose a free port. serve reads base when a request arrives, and by
        // then setUp has already assigned it.
        origin = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                // The switch is on the path alone. Any other path, such as /media/missing.m3u8,
                // gets a 404, which the refusal test relies on.
                switch (session.getUri()) {
                    case "/media/index.m3u8":
                        // The playlist mixes three URI forms the proxy must rewrite: a relative
                        // key URI inside a quoted attribute, a relative segment (seg0.ts, under
                        // /media/), and an absolute segment. key.bin itself is never served or
                        // fetched, since only its rewritten URI is checked.
                        return newFixedLengthResponse(Response.Status.OK, "application/vnd.apple.mpegurl",
                                "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\"\n"
                                        + "#EXTINF:2.0,\nseg0.ts\n#EXTINF:2.0,\n" + base + "/media/seg1.ts\n#EXT-X-ENDLIST\n");
                    case "/media/seg0.ts":
                        // The disguised segment is the 120-byte fake PNG header followed by 1128
                        // bytes of TS, 1248 bytes in all, labelled image/png.
                        return bytes("image/png", concat(FAKE, TS));
                    case "/media/seg1.ts":
                        return bytes("video/mp2t", TS);
                    default:
                        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "no");
                }
            }

            private Response bytes(String mime, byte[] body) {
                return newFixedLengthResponse(Response.Status.OK, mime, new ByteArrayInputStream(body), body.length);
            }
        };
        // The second argument makes NanoHTTPD's threads daemons, so a server left running cannot
        // keep the test JVM alive.
        origin.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        base = "http://127.0.0.1:" + origin.getListeningPort();
        proxy = new HlsVlcProxy();
    }

    @After
    public void tearDown() {
        proxy.stop();
        origin.stop();
    }

    @Test
    public void playlistIsRoutedThroughLoopbackAndSegmentsStartAtTheSyncByte() throws IOException {
        String local = proxy.getProxyUrl(base + "/media/index.m3u8");
        // Every proxied URL starts with this prefix, built from the proxy's own port.
        String prefix = "http://127.0.0.1:" + proxy.getListeningPort() + "/proxy/";
        // The local URL keeps the last path name of the original, here index.m3u8.
        assertTrue(local, local.startsWith(prefix) && local.endsWith("/index.m3u8"));

        HttpURLConnection playlist = open(local);
        assertEquals(200, playlist.getResponseCode());
        // startsWith is used because the header may carry parameters such as a charset after the
        // type.
        assertTrue(playlist.getContentType().startsWith("application/vnd.apple.mpegurl"));
        String body = new String(read(playlist), StandardCharsets.UTF_8);
        assertTrue(body, body.startsWith("#EXTM3U\n"));
        // This shows that the relative "key.bin" was resolved and wrapped into a proxy URL, and
        // the next check that it still ends in /key.bin".
        assertTrue(body, body.contains("URI=\"" + prefix));
        assertTrue(body, body.contains("/key.bin\""));
        List<String> segments = new ArrayList<>();
        // Lines that are empty or start with # are tags. Every remaining line is a segment URI and
        // must be proxied.
        for (String line : body.split("\n")) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                // Segment URLs all end in /segment.ts, whatever the original name was.
                assertTrue(line, line.startsWith(prefix) && line.endsWith("/segment.ts"));
                segments.add(line);
            }
        }
        // Exactly two segments are found, in playlist order: seg0 (the relative, disguised one)
        // first, then seg1 (the absolute one).
        assertEquals(2, segments.size());

        // the disguised segment: its fake header is cut off, the length shrinks by as much
        HttpURLConnection first = open(segments.get(0));
        assertEquals(200, first.getResponseCode());
        // The type becomes video/mp2t even though the origin said image/png.
        assertEquals("video/mp2t", first.getContentType());
        // 1248 − 120 = 1128. The stray 0x47 at offset 20 is skipped because offset 208 holds TS
        // byte 88, which is 88 & 0x3F = 24 and not a sync byte. The first true sync byte is at
        // offset 120.
        assertEquals(TS.length, first.getContentLengthLong());
        assertArrayEquals(TS, read(first));

        // a plain segment (the absolute URI) comes through whole
        HttpURLConnection second = open(segments.get(1));
        assertEquals(200, second.getResponseCode());
        assertArrayEquals(TS, read(second));
    }

    @Test
    public void originErrorsAndForeignPathsAreRefused() throws IOException {
        String local = proxy.getProxyUrl(base + "/media/missing.m3u8");
        // The origin answers 404, and the proxy reports that as 500.
        assertEquals(500, open(local).getResponseCode());

        // the same encoded URL without this instance's random route segment
        String foreign = "http://127.0.0.1:" + proxy.getListeningPort() + "/proxy/x/"
                + local.substring(local.lastIndexOf('/', local.lastIndexOf('/') - 1) + 1);
        assertEquals(404, open(foreign).getResponseCode());
    }

    /**
     * No request is sent yet: getResponseCode or getInputStream sends it. The 5-second timeouts
     * make a hung proxy fail the test instead of blocking it.
     */
    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        return connection;
    }

    /**
     * getInputStream throws an IOException for an error status, so this is only called on 200
     * responses. The body is read until read returns −1.
     */
    private static byte[] read(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Byte i is 0x47 at every multiple of 188 and i & 0x3F otherwise. That value is at most 63,
     * below 0x47 (71), so packet starts are the only sync bytes. With count 6 the array is 1128
     * bytes long.
     */
    private static byte[] tsPackets(int count) {
        byte[] ts = new byte[188 * count];
        for (int i = 0; i < ts.length; i++) {
            ts[i] = (byte) (i % 188 == 0 ? 0x47 : i & 0x3F);
        }
        return ts;
    }

    /**
     * The 8-byte PNG signature is followed by zeros, with one 0x47 planted at index 20 as a decoy
     * sync byte.
     */
    private static byte[] fakeHeader(int length) {
        byte[] fake = new byte[length];
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        System.arraycopy(png, 0, fake, 0, png.length);
        fake[20] = 0x47;
        return fake;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = new byte[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
