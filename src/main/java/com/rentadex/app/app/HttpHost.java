/*
 * Holds the base addresses for API calls, feedback image uploads and protocol pages as public
 * static fields that are not final, so other code can reassign them at runtime.
 */
package com.rentadex.app.app;

/**
 * Description：IP类
 * <p>
 */

public class HttpHost {

    public static String host = "https://api-host.example/api/";

    /**
     * 反馈图片上传地址，同样可在运行时改写
     */
    public static String fileHost = "https://203.0.113.10:9202/file/";

    /**
     * 协议页面地址，同样可在运行时改写
     */
    public static String protocolHost = "https://protocol.example/";
}
