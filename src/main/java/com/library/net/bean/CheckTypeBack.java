/*
 * Category tree with three levels: a top node, its ChildrenDTO list, and each child's ChildrenBean
 * list. Top and leaf nodes carry an isSelect flag with a getter and setter, while the middle level
 * has none.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckTypeBack {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("sort")
    public int sort;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("children")
    public List<ChildrenDTO> children;
    @SerializedName("weight")
    public int weight;


    /**
     * Middle level of the tree; the nested ChildrenBean class only declares the leaf type, and the
     * leaf list itself lives in the children field below.
     */
    public static class ChildrenDTO {
        public static class ChildrenBean {
            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("sort")
            public int sort;
            @SerializedName("parentId")
            public String parentId;
            @SerializedName("weight")
            public int weight;

            /**
             * It is not transient, so under Gson's default rules it is read and written under the
             * key isSelect like the annotated fields; sharing the name with the method is legal in
             * Java.
             */
            public boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("sort")
        public int sort;
        @SerializedName("parentId")
        public String parentId;
        @SerializedName("weight")
        public int weight;
        @SerializedName("children")
        public List<ChildrenBean> children;

    }

    public boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
