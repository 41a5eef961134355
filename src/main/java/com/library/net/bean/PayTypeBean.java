package com.library.net.bean;

public class PayTypeBean {

    public boolean isChecked;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
