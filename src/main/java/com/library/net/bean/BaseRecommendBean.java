/*
 * Paging body with an integer condition; its JSON keys and field types match BasePageBean2 field
 * for field.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class BaseRecommendBean {

    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("condition")
    public int condition;
}
