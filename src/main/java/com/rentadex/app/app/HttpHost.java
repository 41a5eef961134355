package com.rentadex.app.app;

/**
 * Description：IP类
 * <p>
 */

public class HttpHost {

    /**
     * Public and non-final, so the base URL can be reassigned while the app runs.
     */
    public static String host = "http://api-host.example/api/";
}
