/*
 * Imports a plain-text novel and a hand-built EPUB through LocalBook.INSTANCE.importFile and
 * checks the chapters that come back. The text test checks which lines count as headings and how
 * the text between them is trimmed. The EPUB test lists its pages in one order in the manifest and
 * the reverse order in the spine, so the expected chapter order can only come from the spine. It
 * then reads each chapter's url back as a local file to see which image went where. Each test gets
 * its own temporary folder.
 */
package com.rentadex.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.rentadex.app.data.entities.Book;
import com.rentadex.app.data.entities.BookChapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The downloaded novel is split at its 第N章 headings; the comic's pages come out in spine order.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalBookTest {

    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so both
     * imports start from empty files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void txtIsSplitIntoChapters() throws Exception {
        File txt = tmp.newFile("山河1.txt");
        // A title line "山河" comes before the first heading and yields no chapter, since only two
        // are expected. "第2章" in the middle of "他说第2章不是标题。" is not split on, so a heading must
        // open its line. "第二章" with Chinese numerals still counts. The blank lines around each
        // heading are dropped from the content, but the leading full-width spaces are kept.
        Files.write(txt.toPath(), "山河\n\n第1章 出发\n\n　　第一段。\n他说第2章不是标题。\n\n第二章 归来\n　　第二段。\n"
                .getBytes(StandardCharsets.UTF_8));

        Book book = LocalBook.INSTANCE.importFile(Uri.fromFile(txt));

        assertEquals(Uri.fromFile(txt).toString(), book.getBookUrl());
        assertEquals(2, book.getChapters().size());
        assertEquals("第1章 出发", book.getChapters().get(0).getTitle());
        assertEquals("　　第一段。\n他说第2章不是标题。", book.getChapters().get(0).getContent());
        assertEquals("第二章 归来", book.getChapters().get(1).getTitle());
        assertEquals("　　第二段。", book.getChapters().get(1).getContent());
    }

    @Test
    public void epubPagesFollowTheSpine() throws Exception {
        File epub = tmp.newFile("漫画.epub");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(epub))) {
            // The rootfile full-path names the OPF. Hrefs inside it resolve against its folder
            // OPS/, so "a.xhtml" becomes OPS/a.xhtml and "text/b.xhtml" becomes OPS/text/b.xhtml.
            put(zip, "META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OPS/book.opf\"/></rootfiles></container>");
            // The manifest lists a before b, but the spine lists b before a. The image items ia
            // and ib are not in the spine, so they must not become chapters of their own, which is
            // why only 2 are expected.
            put(zip, "OPS/book.opf", "<package><manifest>"
                    + "<item id=\"a\" href=\"a.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"b\" href=\"text/b.xhtml\" media-type=\"application/xhtml+xml\"/>"
                    + "<item id=\"ia\" href=\"img/a.png\" media-type=\"image/png\"/><item id=\"ib\" href=\"img/b.png\" media-type=\"image/png\"/>"
                    + "</manifest><spine><itemref idref=\"b\"/><itemref idref=\"a\"/></spine></package>");
            // The chapter title is taken from the page's <title>. Its img src "img/a.png" is
            // relative to OPS/ and so resolves to OPS/img/a.png.
            put(zip, "OPS/a.xhtml", "<html><head><title>第2话</title></head><body><img src=\"img/a.png\"/></body></html>");
            // Here src follows an alt attribute and climbs out of OPS/text/ with "../", so it
            // resolves to OPS/img/b.png.
            put(zip, "OPS/text/b.xhtml", "<html><head><title>第1话</title></head><body><img alt=\"x\" src=\"../img/b.png\"/></body></html>");
            // One-letter bodies stand in for the image data, so a chapter's file can be matched to
            // its page by content alone.
            put(zip, "OPS/img/a.png", "A");
            put(zip, "OPS/img/b.png", "B");
        }

        Book book = LocalBook.INSTANCE.importFile(Uri.fromFile(epub));

        assertEquals(2, book.getChapters().size());
        BookChapter first = book.getChapters().get(0);
        BookChapter second = book.getChapters().get(1);
        assertEquals("第1话", first.getTitle());
        assertEquals("第2话", second.getTitle());
        // A chapter's url is a path to the image extracted on disk. Reading "B" proves the first
        // chapter is page b, the first spine entry.
        assertEquals("B", new String(Files.readAllBytes(new File(first.getUrl()).toPath()), StandardCharsets.UTF_8));
        assertEquals("A", new String(Files.readAllBytes(new File(second.getUrl()).toPath()), StandardCharsets.UTF_8));
        // Extracted images go into a folder whose name begins with the EPUB's name, 漫画.
        assertTrue(new File(first.getUrl()).getParentFile().getName().startsWith("漫画"));
    }

    /**
     * No closeEntry is needed: putNextEntry closes the entry before it, and closing the stream in
     * the try-with-resources finishes the last one.
     */
    private static void put(ZipOutputStream zip, String name, String text) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
