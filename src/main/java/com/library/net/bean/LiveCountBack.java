/*
 * Unannotated holder of a name, a url and a selection flag.
 */
package com.library.net.bean;

public class LiveCountBack {

    public boolean isSelect;

    public String name;
    public String url;
}
