/*
 * Models the task-centre configuration tree that the server returns. A top-level entry with id,
 * name and flag holds a list of ad type configs, and each ad type config holds a list of ad page
 * configs. Gson fills all three levels from nested JSON arrays and matches keys through
 * SerializedName. Each level has its own string flag, so a lookup by flag must name which level it
 * searches.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 任务id
 */
public class TaskIdsBack {

        /**
         * id : 2
         * name : 任务中心
         * flag : 2
         * adTypeConfigList : [{"id":6,"name":"每日签到","flag":"3","adPageConfigList":[{"id":12,"name":"签到","flag":"3","value":"1","type":1}]},{"id":7,"name":"邀请得VIP","flag":"4","adPageConfigList":[{"id":13,"name":"邀请","flag":"4","value":"1","type":1}]},{"id":8,"name":"观看得VIP","flag":"5","adPageConfigList":[{"id":14,"name":"观看","flag":"5","value":"1","type":1},{"id":15,"name":"去观看","flag":"5","value":"2","type":1}]}]
         */

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("flag")
        public String flag;
        /**
         * Null when the key is missing and empty when the JSON array is empty, so both cases need
         * handling before walking the types.
         */
        @SerializedName("adTypeConfigList")
        public List<AdTypeConfigListDTO> adTypeConfigList;

        /**
         * Declared as a static nested class, so Gson can create it without an outer TaskIdsBack
         * instance. Each instance is one ad type inside the task centre.
         */
        public static class AdTypeConfigListDTO {
            /**
             * id : 6
             * name : 每日签到
             * flag : 3
             * adPageConfigList : [{"id":12,"name":"签到","flag":"3","value":"1","type":1}]
             */

            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("flag")
            public String flag;
            /**
             * Holds the pages of this type. A missing key leaves it null, as with the outer list,
             * so a search over all pages must check it at every type.
             */
            @SerializedName("adPageConfigList")
            public List<AdPageConfigListDTO> adPageConfigList;

            /**
             * The leaf of the tree. value is kept as a string while type is an int, so a numeric
             * check on value needs parsing first.
             */
            public static class AdPageConfigListDTO {
                /**
                 * id : 12
                 * name : 签到
                 * flag : 3
                 * value : 1
                 * type : 1
                 */

                @SerializedName("id")
                public int id;
                @SerializedName("name")
                public String name;
                @SerializedName("flag")
                public String flag;
                @SerializedName("value")
                public String value;
                @SerializedName("type")
                public int type;
            }
        }

}
