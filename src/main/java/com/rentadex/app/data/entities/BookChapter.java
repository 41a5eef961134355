/*
 * Immutable value for one chapter or page. The three strings are set once in the constructor and
 * only read back through the getters.
 */
package com.rentadex.app.data.entities;

/**
 * 书的一章:小说为标题和正文,漫画为一页(标题和解出的图片路径)
 */
public class BookChapter {
    private final String title;
    private final String content;
    private final String url;

    public BookChapter(String title, String content, String url) {
        this.title = title;
        this.content = content;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
