/*
 * Paging request whose condition filters by classify, region, typeId, year and sreecnTypeEnum.
 * Both classes build debug strings, and the outer one embeds the inner one's string.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class CheckTypePageBean {

    @SerializedName("pageNum")
    public int pageNum;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("condition")
    public ConditionBean condition;

    public static class ConditionBean {

        @SerializedName("classify")
        public String classify;
        @SerializedName("region")
        public String region;
        @SerializedName("typeId")
        public String typeId;
        @SerializedName("year")
        public String year;
        /**
         * Gson sends this exact annotation string as the key, so editing it changes the request
         * even if the field name stays.
         */
        @SerializedName("sreecnTypeEnum")
        public String sreecnTypeEnum;

        @Override
        public String toString() {
            return "ConditionBean{" +
                    "classify='" + classify + '\'' +
                    ", region='" + region + '\'' +
                    ", typeId='" + typeId + '\'' +
                    ", year='" + year + '\'' +
                    ", sreecnTypeEnum='" + sreecnTypeEnum + '\'' +
                    '}';
        }
    }

    /**
     * A null condition prints as condition=null through string concatenation rather than throwing.
     */
    @Override
    public String toString() {
        return "CheckTypePageBean{" +
                "condition=" + condition +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
