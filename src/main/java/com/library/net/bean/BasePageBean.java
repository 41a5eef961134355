/*
 * Paging request body whose condition is a nested object holding only type, so Gson writes JSON
 * such as {"pageNum":1,"pageSize":10,"condition":{"type":2}}.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class BasePageBean {

    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("condition")
    public ConditionBean condition;

    public static class ConditionBean {

        @SerializedName("type")
        public int type;
    }
}
