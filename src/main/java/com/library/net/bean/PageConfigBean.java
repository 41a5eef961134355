/*
 * Unannotated, Serializable config entry made of a flag string, an isEnabled switch and a name,
 * with a debug toString of all three.
 */
package com.library.net.bean;

import java.io.Serializable;

public class PageConfigBean implements Serializable {

    public String flag;
    public boolean isEnabled;
    public String name;

    @Override
    public String toString() {
        return "PageConfigBean{" +
                "flag='" + flag + '\'' +
                ", isEnabled=" + isEnabled +
                ", name='" + name + '\'' +
                '}';
    }
}
