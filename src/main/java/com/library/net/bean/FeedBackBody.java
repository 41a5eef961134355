/*
 * Feedback body with text content, an image string and a phone number.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class FeedBackBody {

    @SerializedName("content")
    public String content;
    @SerializedName("img")
    public String img;
    @SerializedName("phone")
    public String phone;
}
