/*
 * Wraps a single string under the JSON key "key", with a debug toString.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class KeyBean {

    @SerializedName("key")
    public String key;

    @Override
    public String toString() {
        return "KeyBean{" +
                "key='" + key + '\'' +
                '}';
    }
}
