/*
 * Looks up ad settings in a three-level TaskConfigBean tree: ad types keyed by flag, each holding
 * pages keyed by flag, each holding per-user entries keyed by id. Both getAdConfig overloads and
 * getVideoUserPageId walk the same path. They match type, then typeId, then an entry whose id
 * equals userType + 1, and differ only in what they read from that entry and when they stop. Each
 * catches any exception from the walk, logs it and returns a default: "-1" for the strings, 0 for
 * the page id.
 */
package com.library.net.util;

import android.util.Log;

import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.UserInfoBean;

import java.util.List;

public class AdConfigUtils {

    /**
     * Flag keys for ad types and pages; they are public and non-final, so any code can reassign
     * them at runtime.
     */
    public static String OPEN = "OPEN";
    public static String OPEN_APP_ID = "OPEN_APP_ID";
    public static String BANNER = "BANNER";
    public static String SEARCH = "SEARCH";
    public static String MY = "MY";
    public static String NOVEL_INFO = "NOVEL_INFO";
    public static String COMIC_INFO = "COMIC_INFO";
    public static String SHORT_BTN = "SHORT_BTN";
    public static String HISTORY = "HISTORY";
    public static String MOVIE_PLAYER = "MOVIE_PLAYER"; // 电影播放
    public static String COLLECT = "COLLECT";
    public static String APP_INSERT = "APP_INSERT";
    public static String RECOVERY = "RECOVERY";
    public static String INDEX = "INDEX";
    public static String START_UP = "START_UP";
    public static String STOP = "STOP";
    public static String MOVIE_EXCITATION = "MOVIE_EXCITATION";
    public static String PLAYER_B = "PLAYER_B";
    public static String SHORT_INSERT = "SHORT_INSERT";
    public static String FREE_AD_NUM = "FREE_AD_NUM";
    public static String EVERY_EPISODE_PAGE = "EVERY_EPISODE_PAGE";
    public static String GOMORE_SHORT_EXCITATION = "GOMORE_SHORT_EXCITATION";
    public static String NOVEL_INSERT = "NOVEL_INSERT";
    public static String EVERY_PAGE = "EVERY_PAGE";
    public static String CMOIC_INSERT = "CMOIC_INSERT";
    public static String WELFARE_AD = "WELFARE_AD";
    public static String FULIN_SHIPIN = "FULIN_SHIPIN";

    /**
     * 获取配置
     *
     * @param userType     用户类型
     * @param type         类型
     * @param typeId       小类型
     */
    public static String getAdConfig(int userType, String type, String typeId, TaskConfigBean taskConfigBean) {
        // "-1" is the result when nothing matches, when the type is disabled, or when the walk
        // throws.
        String adConfig = "-1";
        try {
            // A null config or a null type list skips the search entirely and yields "-1".
            if (taskConfigBean != null && taskConfigBean.adTypeConfigList != null) {
                for (int i = 0; i < taskConfigBean.adTypeConfigList.size(); i++) {
                    // flag.equals(type) throws on a null flag, and the catch below turns that into
                    // a "-1" result.
                    if (taskConfigBean.adTypeConfigList.get(i).flag.equals(type)) {
                        // 类型被禁用时停止查找
                        if (taskConfigBean.adTypeConfigList.get(i).isEnabled == 0) {
                            // break leaves the whole type loop, so a disabled type returns "-1"
                            // even if a later entry carries the same flag.
                            break;
                        }
                        for (int j = 0; j < taskConfigBean.adTypeConfigList.get(i).adPageConfigList.size(); j++) {
                            if (typeId.equals(taskConfigBean.adTypeConfigList.get(i).adPageConfigList.get(j).flag)) {
                                List<TaskConfigBean.AdTypeConfigListDTO.AdPageConfigListDTO.UserListDTO> userList
                                        = taskConfigBean.adTypeConfigList.get(i).adPageConfigList.get(j).userList;
                                // The user loop does not stop at a match, so with duplicate ids
                                // the last matching entry's value wins; if no page matches, the
                                // result stays "-1".
                                for (int k = 0; k < userList.size(); k++) {
                                    // Ids are one-based relative to userType: userType 0 matches
                                    // id 1, and userType 2 matches id 3.
                                    if (userType + 1 == userList.get(k).id) {
                                        adConfig = userList.get(k).value;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("adConfig", "getAdConfig error:" + e.getMessage());
        }
        // A matched entry whose value is null is reported as "-1" rather than null.
        return adConfig == null ? "-1" : adConfig;
    }

    /**
     * 是否展示广告
     *
     * @param userInfoBean    用户信息
     * @param type            类型
     * @param typeId          小类型
     * @param taskConfigBean 配置
     */
    public static String getAdConfig(UserInfoBean userInfoBean, String type, String typeId, TaskConfigBean taskConfigBean) {
        // A null user is treated as userType 0, so it matches the entry with id 1.
        int userType = 0;
        if (userInfoBean != null) {
            userType = userInfoBean.userType;
        }
        String adConfig = "-1";
        try {
            if (taskConfigBean != null && taskConfigBean.adTypeConfigList != null) {
                for (int i = 0; i < taskConfigBean.adTypeConfigList.size(); i++) {
                    // Unlike the other overload, isEnabled is not read here, so a disabled type is
                    // still searched.
                    if (taskConfigBean.adTypeConfigList.get(i).flag.equals(type)) {
                        for (int j = 0; j < taskConfigBean.adTypeConfigList.get(i).adPageConfigList.size(); j++) {
                            if (typeId.equals(taskConfigBean.adTypeConfigList.get(i).adPageConfigList.get(j).flag)) {
                                TaskConfigBean.AdTypeConfigListDTO.AdPageConfigListDTO adPageConfigListDTO
                                        = taskConfigBean.adTypeConfigList.get(i).adPageConfigList.get(j);
                                List<TaskConfigBean.AdTypeConfigListDTO.AdPageConfigListDTO.UserListDTO> userList
                                        = adPageConfigListDTO.userList;

                                for (int k = 0; k < userList.size(); k++) {
                                    // The first entry whose id equals userType + 1 decides the
                                    // result, and later duplicates are never reached.
                                    if (userType + 1 == userList.get(k).id) {
                                        // Entries with type 0 act as on/off switches: any value
                                        // other than "1", including null, returns "-1". For
                                        // example, value "0" gives "-1" and value "1" gives "1".
                                        if (userList.get(k).type == 0
                                                && !"1".equals(userList.get(k).value)) {
                                            return adConfig;
                                        }
                                        // For type 1, a value of "-1" returns early with the same
                                        // "-1". Any other value falls through and is returned as
                                        // stored; for example, "30" is returned as "30".
                                        if (userList.get(k).type == 1
                                                && "-1".equals(userList.get(k).value)) {
                                            return adConfig;
                                        }

                                        // Entries of any other type skip both checks and return
                                        // the stored value, with null mapped to "-1".
                                        adConfig = userList.get(k).value;
                                        if (adConfig == null) {
                                            adConfig = "-1";
                                        }
                                        return adConfig;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("adConfig", "adConfig error:" + e.getMessage());
        }
        // Reached only when no entry matched or an exception was caught.
        return adConfig;
    }

    /**
     * 获取分页用户id
     *
     * @param userInfoBean    用户信息
     * @param type            类型
     * @param typeId          小类型
     * @param taskConfigBean 配置
     */
    public static int getVideoUserPageId(UserInfoBean userInfoBean, String type, String typeId, TaskConfigBean taskConfigBean) {
        // A null user counts as userType 0.
        int userType = 0;
        if (userInfoBean != null) {
            userType = userInfoBean.userType;
        }
        // 0 is returned when nothing matches or the walk throws.
        int userId = 0;
        try {
            // taskConfigBean is not null-checked here; a null config throws on this line and the
            // catch returns 0.
            for (int i = 0; i < taskConfigBean.adTypeConfigList.size(); i++) {
                if (taskConfigBean.adTypeConfigList.get(i).flag.equals(type)) {
                    for (int j = 0; j < taskConfigBean.adTypeConfigList.get(i).adPageConfigList.size(); j++) {
                        if (typeId.equals(taskConfigBean.adTypeConfigList.get(i).adPageConfigList.get(j).flag)) {
                            List<TaskConfigBean.AdTypeConfigListDTO.AdPageConfigListDTO.UserListDTO> userList
                                    = taskConfigBean.adTypeConfigList.get(i).adPageConfigList.get(j).userList;
                            for (int k = 0; k < userList.size(); k++) {
                                if (userType + 1 == userList.get(k).id) {
                                    userId = userList.get(k).userPageId;
                                    // break exits only the user loop, while the page and type
                                    // loops keep going, so a later matching page overwrites
                                    // userId.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("adConfig", "getVideoUserPageId error:" + e.getMessage());
        }
        return userId;
    }
}
