package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告配置：广告类型 → 页面 → 各用户类型的取值
 */
public class TaskConfigBean {

    @SerializedName("adTypeConfigList")
    public List<AdTypeConfigListDTO> adTypeConfigList;

    public static class AdTypeConfigListDTO {

        @SerializedName("flag")
        public String flag;
        /**
         * 0 关闭
         */
        @SerializedName("isEnabled")
        public int isEnabled;
        @SerializedName("adPageConfigList")
        public List<AdPageConfigListDTO> adPageConfigList;

        public static class AdPageConfigListDTO {

            @SerializedName("flag")
            public String flag;
            @SerializedName("userList")
            public List<UserListDTO> userList;

            public static class UserListDTO {

                /**
                 * 用户类型 + 1
                 */
                @SerializedName("id")
                public int id;
                @SerializedName("value")
                public String value;
                @SerializedName("type")
                public int type;
                @SerializedName("userPageId")
                public int userPageId;
            }
        }
    }
}
