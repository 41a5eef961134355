package com.library.net.bean;

public class CountBean {

    public boolean isSelect;
    private int index;
    private String title;

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
