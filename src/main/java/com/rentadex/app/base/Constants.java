/*
 * Shared constants: the device-id file folder and name prefix, the crash folder name, the
 * verification-code countdown in seconds, the broadcast action that finishes every BaseActivity,
 * and a movie ad time key.
 */
package com.rentadex.app.base;

/**
 * constant data interface
 */
public interface Constants {
    /**
     * name of fold
     */
    public static final String deviceIdFilePath = "/sdcard/";
    public static final String deviceIdFileStartName = "wpb21mea";
    public static final String crashFoldName = "wbep/";
    // 验证码倒计时120秒
    public static final long code_countdown_time = 120;

    public static final String finish_action = "finish_action";

    String MOVIE_AD_TIME = "movie_ad_time";


}
