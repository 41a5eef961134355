/*
 * Turns a string's UTF-8 bytes into a 32-character lowercase hex MD5 digest, or returns an empty
 * string if anything fails.
 */
package com.library.net.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Tools {

    /**
     * 32 位小写 MD5
     */
    public static String MD5(String s) {
        try {
            byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                // Masking with 0xff and the %02x format give each byte exactly two hex digits, so
                // byte 0x0a becomes "0a" and not "a".
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // This also catches the exception from a null input, so null yields an empty string.
            return "";
        }
    }
}
