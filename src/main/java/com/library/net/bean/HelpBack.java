package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpBack {

    @SerializedName("name")
    public String name;
    @SerializedName("helpList")
    public List<HelpListDTO> helpList;

    public static class HelpListDTO {

        @SerializedName("name")
        public String name;
        @SerializedName("content")
        public String content;
        /**
         * 展开状态：1 展开，0 收起
         */
        @SerializedName("status")
        public int status;
    }
}
