// Stand-in backend (local test server), part 2: builds the small files it serves, at start or on
// request: PNG images, MPEG-TS segments and HLS playlists, novel .txt and comic .epub files.
package com.rentadex.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds small test media in memory from scratch: PNG images, MPEG-TS segments and the HLS
 * playlists that list them, plain-text novels and EPUB comics. Each builder depends only on its
 * arguments, except that a live playlist also reads the clock, and nothing is kept between calls.
 * png relies on chunk and int32 for PNG chunk framing, segment relies on section for its table
 * packets, and comic calls png for its page images and put for its text entries.
 */
final class Media {

    /**
     * Number of segments in every playlist; each lasts two seconds, so a playlist spans six
     * seconds.
     */
    static final int SEGMENTS = 3;

    private Media() {
    }

    /** An RGB PNG of w x h whose colour comes from seed and fades from top to bottom. */
    static byte[] png(int w, int h, int seed) {
        // Bit 6 of every channel ends up set, because the mask clears it from the seed term and
        // the OR sets it. So no channel starts below 64 and no image is black.
        int rgb = 0x404040 | (seed * 0x9E3779B1 & 0xBFBFBF);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            // Every PNG scanline begins with a filter-type byte; 0 means the row's bytes are
            // stored as they are.
            raw.write(0);
            for (int x = 0; x < w; x++) {
                // Brightness falls linearly by at most 96 of 255 down the image: with h = 128, row
                // 0 uses f = 255 and row 127 uses 255 - 95 = 160.
                int f = 255 - y * 96 / h;
                raw.write((rgb >> 16 & 255) * f / 255);
                raw.write((rgb >> 8 & 255) * f / 255);
                raw.write((rgb & 255) * f / 255);
            }
        }
        // Deflater's default output carries the zlib wrapper that PNG requires for IDAT data.
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // One deflate call may fill buf several times over, so the loop runs until all the input
        // has been compressed.
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        // Width and height are written as 32-bit big-endian values whose top two bytes are zero,
        // so w and h must fit in 16 bits. They are followed by bit depth 8, colour type 2 (RGB),
        // and the default compression, filter and interlace.
        chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * PNG chunk layout: the length of the data alone, the type, the data, then a CRC-32 over the
     * type and data but not the length.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int32(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    /**
     * Writes v big-endian; ByteArrayOutputStream.write keeps only the low 8 bits of each shifted
     * value.
     */
    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** HLS playlist of SEGMENTS two-second segments; a live one slides with the clock and has no end. */
    static String playlist(boolean live) {
        // A live list's sequence number rises by one every two seconds, so at 10,000 ms it is 5
        // and the list names seg5.ts to seg7.ts. A non-live list always names seg0 to seg2 and
        // gets EXT-X-ENDLIST.
        long seq = live ? System.currentTimeMillis() / 2000 : 0;
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + seq + "\n");
        for (int i = 0; i < SEGMENTS; i++) {
            sb.append("#EXTINF:2.0,\nseg").append(seq + i).append(".ts\n");
        }
        return live ? sb.toString() : sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** One tiny MPEG-TS segment: a PAT, a PMT (one H.264 stream on PID 0x101) and null packets. */
    static byte[] segment(long seq) {
        // Four 188-byte transport packets. The 0xFF fill leaves the unwritten tail of each section
        // as stuffing.
        byte[] ts = new byte[188 * 4];
        java.util.Arrays.fill(ts, (byte) 0xFF);
        // The continuity counter has 4 bits, so taking it from seq gives successive segments
        // successive counters: seq 17 gives 1 and seq 18 gives 2.
        int cc = (int) (seq & 15);
        section(ts, 0, 0x0000, cc, new int[]{0x00, 0xB0, 13, 0x00, 0x01, 0xC1, 0, 0, 0x00, 0x01, 0xE1, 0x00});
        section(ts, 188, 0x0100, cc, new int[]{0x02, 0xB0, 18, 0x00, 0x01, 0xC1, 0, 0, 0xE1, 0x01, 0xF0, 0, 0x1B, 0xE1, 0x01, 0xF0, 0});
        // Packets 2 and 3 are padding. With 0x1F here and the 0xFF fill left in byte 2, their PID
        // is 0x1FFF, the MPEG-TS null PID, which receivers discard.
        for (int p = 2; p < 4; p++) {
            ts[p * 188] = 0x47;
            ts[p * 188 + 1] = 0x1F;
            ts[p * 188 + 3] = 0x10;
        }
        return ts;
    }

    private static void section(byte[] ts, int at, int pid, int cc, int[] sec) {
        // Packet header: the sync byte, then the payload-start flag with the PID's top bits, then
        // the PID's low byte, then the payload-only flag with the counter, then a pointer field of
        // 0.
        ts[at] = 0x47;
        ts[at + 1] = (byte) (0x40 | pid >> 8);
        ts[at + 2] = (byte) pid;
        ts[at + 3] = (byte) (0x10 | cc);
        ts[at + 4] = 0;
        // MPEG-TS section CRC-32: polynomial 0x04C11DB7, starting from all ones, most significant
        // bit first, with no final inversion. Here crc < 0 tests the top bit before each shift.
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < sec.length; i++) {
            ts[at + 5 + i] = (byte) sec[i];
            crc ^= sec[i] << 24;
            for (int b = 0; b < 8; b++) {
                crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
            }
        }
        // The CRC follows the section bytes, most significant byte first.
        for (int i = 0; i < 4; i++) {
            ts[at + 5 + sec.length + i] = (byte) (crc >>> (24 - 8 * i));
        }
    }

    /** A novel as plain text: the title, then each chapter headed 第N章. */
    static byte[] novel(String name, String desc, List<String> chapters) {
        // Chapters are numbered by position from 1, so ["a", "b"] gives 第1章 a and then 第2章 b. An
        // empty list yields only the title.
        StringBuilder sb = new StringBuilder(name).append("\n\n");
        for (int i = 0; i < chapters.size(); i++) {
            sb.append("第").append(i + 1).append("章 ").append(chapters.get(i)).append("\n\n");
            for (int p = 1; p <= 12; p++) { // a chapter runs over more than one screen
                // Each paragraph opens with two full-width spaces and names its chapter and its
                // number, so no two paragraphs have the same text.
                sb.append("　　").append(desc).append("这是「").append(chapters.get(i)).append("」的第").append(p).append("段。\n");
            }
            sb.append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A comic as EPUB 2: one chapter (第N话) per entry of chapters, two image pages each. */
    static byte[] comic(int id, String name, List<String> chapters) throws java.io.IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        // EPUB expects mimetype as the first entry, stored uncompressed. A STORED entry needs its
        // size and CRC set before putNextEntry, or ZipOutputStream throws.
        byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
        ZipEntry m = new ZipEntry("mimetype");
        m.setMethod(ZipEntry.STORED);
        m.setSize(mime.length);
        CRC32 crc = new CRC32();
        crc.update(mime);
        m.setCrc(crc.getValue());
        zip.putNextEntry(m);
        zip.write(mime);
        put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
        StringBuilder items = new StringBuilder(), spine = new StringBuilder(), nav = new StringBuilder();
        // Pages are numbered across the whole book: chapter c (counted from 0) gets pages 2c+1 and
        // 2c+2, so the second chapter holds p3 and p4.
        int page = 0;
        for (int c = 0; c < chapters.size(); c++) {
            String title = "第" + (c + 1) + "话 " + chapters.get(c);
            for (int k = 0; k < 2; k++) {
                page++;
                put(zip, "OEBPS/p" + page + ".xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                        + title + "</title></head><body><div><img src=\"images/p" + page + ".png\" alt=\"" + title + "\"/></div></body></html>");
                zip.putNextEntry(new ZipEntry("OEBPS/images/p" + page + ".png"));
                // The seed combines the comic id and the page number, so pages and comics differ
                // in colour.
                zip.write(png(90, 128, id * 31 + page));
                items.append("<item id=\"p").append(page).append("\" href=\"p").append(page).append(".xhtml\" media-type=\"application/xhtml+xml\"/>")
                        .append("<item id=\"i").append(page).append("\" href=\"images/p").append(page).append(".png\" media-type=\"image/png\"/>");
                spine.append("<itemref idref=\"p").append(page).append("\"/>");
            }
            // page - 1 is the chapter's first page, for example p3 for the second chapter.
            nav.append("<navPoint id=\"n").append(c + 1).append("\" playOrder=\"").append(c + 1).append("\"><navLabel><text>").append(title)
                    .append("</text></navLabel><content src=\"p").append(page - 1).append(".xhtml\"/></navPoint>");
        }
        put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"uid\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + name + "</dc:title><dc:language>zh</dc:language><dc:identifier id=\"uid\">comic-" + id
                + "</dc:identifier></metadata><manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" + items
                + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
        put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"utf-8\"?><ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\"><head>"
                + "<meta name=\"dtb:uid\" content=\"comic-" + id + "\"/></head><docTitle><text>" + name + "</text></docTitle><navMap>" + nav + "</navMap></ncx>");
        // close writes the ZIP central directory; without it the bytes would not form a readable
        // archive.
        zip.close();
        return bytes.toByteArray();
    }

    private static void put(ZipOutputStream zip, String path, String text) throws java.io.IOException {
        zip.putNextEntry(new ZipEntry(path));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
