/*
 * Immutable holder for one imported book: its source uri, its name and its ordered chapter list.
 * The list is kept by reference, so a change the caller makes to it shows through getChapters.
 */
package com.rentadex.app.data.entities;

import java.util.List;

/**
 * 本地导入的书:小说的章节或漫画的每一页
 */
public class Book {
    /** 导入时文件的 uri */
    private final String bookUrl;
    private final String name;
    private final List<BookChapter> chapters;

    public Book(String bookUrl, String name, List<BookChapter> chapters) {
        this.bookUrl = bookUrl;
        this.name = name;
        this.chapters = chapters;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public String getName() {
        return name;
    }

    public List<BookChapter> getChapters() {
        return chapters;
    }
}
