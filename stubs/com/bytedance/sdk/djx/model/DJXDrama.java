// Stand-in for Pangle DJX short-drama SDK (not served; a content service): one drama as the widget knows it.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public int total;
    public int index;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", total=" + total + ", index=" + index + "}";
    }
}
