/*
 * Request body with login and identity fields plus a nested list of roles, each role holding its
 * own permission list; Gson maps each field to the key in its annotation.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseRequestBean {

    @SerializedName("code")
    public String code;
    @SerializedName("id")
    public String id;
    @SerializedName("password")
    public String password;
    @SerializedName("roles")
    public List<RolesDTO> roles;
    @SerializedName("recommend")
    public String recommend;
    @SerializedName("userName")
    public String userName;
    @SerializedName("command")
    public String command;
    /**
     * Boxed so it can stay null; under Gson's default settings a null field is left out of the
     * JSON instead of being sent as 0.
     */
    @SerializedName("agentId")
    public Long agentId;

    /**
     * Roles go through List.toString, and since RolesDTO has no toString of its own, each role
     * prints as its class name and hash.
     */
    @Override
    public String
    toString() {
        return "BaseRequestBean{" +
                "code='" + code + '\'' +
                ", id='" + id + '\'' +
                ", password='" + password + '\'' +
                ", roles=" + roles +
                ", recommend=" + recommend +
                ", userName='" + userName + '\'' +
                ", agentId=" + agentId +
                '}';
    }

    public static class RolesDTO {

        @SerializedName("id")
        public String id;
        @SerializedName("roleName")
        public String roleName;
        @SerializedName("permissions")
        public List<PermissionsDTO> permissions;

        public static class PermissionsDTO {

            @SerializedName("id")
            public String id;
            @SerializedName("permissionsName")
            public String permissionsName;
        }
    }
}
