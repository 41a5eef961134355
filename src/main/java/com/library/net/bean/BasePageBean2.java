/*
 * Paging body where condition is a bare int rather than an object, giving JSON like
 * {"pageNum":1,"pageSize":10,"condition":3}.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class BasePageBean2 {

    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("condition")
    public int condition;
}
