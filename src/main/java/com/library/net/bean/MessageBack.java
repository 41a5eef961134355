/*
 * Single-field holder for a message string, with no annotation or logic.
 */
package com.library.net.bean;

public class MessageBack {

    public String message;
}
