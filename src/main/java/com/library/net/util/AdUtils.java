/*
 * Resolves an ad placement id string from a TaskIdsBack tree by matching an outer type flag and
 * then an inner page flag, and holds string keys for those flags. getAdId stops at the first page
 * match and returns its value unchanged. Any exception during the walk is logged and the default
 * "0" is returned instead.
 */
package com.library.net.util;

import android.util.Log;

import com.library.net.bean.TaskIdsBack;

//广告位置ID
public class AdUtils {

    /**
     * Public, non-final String keys; any code can reassign them at runtime.
     */
    public static String AUTH = "AUTH";
    public static String APPID = "APPID";
    public static String APPNAME = "APPNAME";

    public static String OPEN = "OPEN";
    public static String OPEN_AD_ID = "OPEN_AD_ID";
    public static String BANNER = "BANNER";
    public static String SHORT_BTN_AD_ID = "SHORT_BTN_AD_ID";

    public static String COLLECT_AD_ID = "COLLECT_AD_ID";

    public static String HISTORY_BANNER_AD_ID = "HISTORY_BANNER_AD_ID";

    public static String SERACH_BANNER_AD_ID = "SERACH_BANNER_AD_ID";

    public static String COMIC_INFO_BANNER_AD_ID = "COMIC_INFO_BANNER_AD_ID";

    public static String NOVEL_INFO_BANNER_AD_ID = "NOVEL_INFO_BANNER_AD_ID";

    public static String MOVIE_PLAYER_BANNER_AD_ID = "MOVIE_PLAYER_BANNER_AD_ID";
    public static String MY_BANNER_AD_ID = "MY_BANNER_AD_ID";

    public static String APP_INSERT = "APP_INSERT";
    public static String START_UP_INSERT_ID = "START_UP_INSERT_ID";

    public static String INDEX_INSERT_AD_ID = "INDEX_INSERT_AD_ID";
    public static String APP_INSERT_ID = "APP_INSERT_ID";

    public static String PLATER_STOP_INSERT_ID = "PLATER_STOP_INSERT_ID";
    public static String MOVIE_EXCITATION = "MOVIE_EXCITATION";

    public static String PLAYER_BEFTER_ID = "PLAYER_BEFTER_ID";
    public static String SHORT_INSERT = "SHORT_INSERT";

    public static String EVERY_EPISODE_PAGE_ID = "EVERY_EPISODE_PAGE_ID";
    public static String GOMORE_SHORT_EXCITATION = "GOMORE_SHORT_EXCITATION";

    public static String NOVEL_INSERT = "NOVEL_INSERT";
    public static String EVERY_PAGE_AD_ID = "EVERY_PAGE_AD_ID";
    public static String CMOIC_INSERT = "CMOIC_INSERT";
    public static String WELFARE_AD = "WELFARE_AD";

    public static String TASKS = "TASKS";


    public static String getAdId(String parentType, String type, TaskIdsBack taskIdsBack) {
        // "0" is the result when taskIdsBack is null, when nothing matches, or when the walk
        // throws.
        String adId = "0";
        try {
            if (taskIdsBack != null) {
                for (int i = 0; i < taskIdsBack.adTypeConfigList.size(); i++) {
                    // A null flag on a config entry throws here and ends in the "0" default, while
                    // a null parentType simply never matches.
                    if (taskIdsBack.adTypeConfigList.get(i).flag.equals(parentType)) {
                        for (int j = 0; j < taskIdsBack.adTypeConfigList.get(i).adPageConfigList.size(); j++) {
                            if (taskIdsBack.adTypeConfigList.get(i).adPageConfigList.get(j).flag.equals(type)) {
                                // The value is returned as stored, so a matched page with a null
                                // value yields null rather than "0".
                                adId = taskIdsBack.adTypeConfigList.get(i).adPageConfigList.get(j).value;
                                return adId;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("adConfig", "getAdId error:" + e.getMessage());
        }
        return adId;
    }
}
