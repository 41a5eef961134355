/*
 * Static helpers that persist app state in a caller-supplied SharedPreferences under fixed key
 * constants: plain strings, ints and longs, Gson-serialized beans and lists, a semicolon-joined
 * search history, per-permission denial flags and cached agent data. Because every method takes
 * the SharedPreferences to use, a save and a later get only match when both are given the same
 * file; LoggingInterceptor reads the login token from the default preferences. Every write except
 * clearLoginToken uses apply(), which updates memory at once and queues the disk write, while
 * clearLoginToken uses commit(), which writes to disk before returning.
 */
package com.library.net.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.net.bean.AgentByCodeData;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 功能：SharePreference缓存管理
 */

public class SpManager {

    private static final String TAG = "SpManager";

    /**
     * Key names under which each value is stored; changing one leaves data saved under the old
     * name unreachable.
     */
    private static final String visitor_token = "visitor_token";
    private static final String login_header_token = "login_header_token";
    private static final String login_user = "login_user";
    private static final String union_search_history = "union_search_history";
    private static final String rankListImg = "rankListImg";
    private static final String configBean = "configBean";
    private static final String configIds = "configIds";
    private static final String homeListImg = "homeListImg";
    private static final String shareUrl = "shareUrl";
    private static final String filing = "filing";
    private static final String platFormBack = "platFormBack";
    private static final String typeId = "typeId";
    private static final String agree_agreement = "agree_agreement";

    private static final String playerFactory = "playerFactory";//播放器

    private static final String userType = "userType";//用户类型

    /**
     * agent_id holds a long, agent_by_code_json a Gson string of the agent data.
     */
    private static final String agent_id = "agent_id";
    private static final String agent_by_code_json = "agent_by_code_json";

    /**
     * getUserType returns 0 when nothing is saved, the same value clearUserType writes, so cleared
     * and never-set read alike.
     */
    public static void saveUserType(SharedPreferences sp, int avatarId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(userType, avatarId);
        editor.apply();
    }

    public static int getUserType(SharedPreferences sp) {
        return sp.getInt(userType, 0);
    }

    public static void clearUserType(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(userType, 0);
        editor.apply();
    }

    /**
     * 保存config
     */
    public static void saveConfig(SharedPreferences sp, TaskConfigBean bean) {
        Gson gson = new Gson();
        // Gson writes a null bean as the text "null", which getConfig reads back as null.
        String jsonBack = gson.toJson(bean);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(configBean, jsonBack);
        editor.apply();
    }

    public static TaskConfigBean getConfig(SharedPreferences sp) {
        Gson gson = new Gson();
        String listJson = sp.getString(configBean, "");
        // Gson.fromJson returns null for an empty string, so this is null both before any save and
        // after clearConfig; malformed JSON throws and is not caught here.
        return gson.fromJson(listJson, TaskConfigBean.class);
    }

    public static void clearConfig(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(configBean, "");
        editor.apply();
    }

    /**
     * 保存配置ids
     */
    public static void saveConfigIds(SharedPreferences sp, TaskIdsBack bean) {
        Gson gson = new Gson();
        String jsonBack = gson.toJson(bean);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(configIds, jsonBack);
        editor.apply();
    }

    public static TaskIdsBack getConfigIds(SharedPreferences sp) {
        Gson gson = new Gson();
        String listJson = sp.getString(configIds, "");
        // Null before any save and after clearConfigIds, by the same empty-string rule as
        // getConfig.
        return gson.fromJson(listJson, TaskIdsBack.class);
    }

    public static void clearConfigIds(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(configIds, "");
        editor.apply();
    }
    /**
     * 保存分享url
     */
    public static void saveShareUrl(SharedPreferences sp, String avatarId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(shareUrl, avatarId);
        editor.apply();
    }

    public static String getShareUrl(SharedPreferences sp) {
        String userName = sp.getString(shareUrl, "");
        // A missing key yields "" and the stored text is trimmed, so " abc " reads back as "abc";
        // the other string getters below follow the same rule.
        return userName.trim();
    }

    public static void clearShareUrl(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(shareUrl, "");
        editor.apply();
    }
    /**
     * 保存备案号
     */
    public static void saveFiling(SharedPreferences sp, String avatarId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(filing, avatarId);
        editor.apply();
    }

    public static String getFiling(SharedPreferences sp) {
        String userName = sp.getString(filing, "");
        return userName.trim();
    }

    public static void clearFiling(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(filing, "");
        editor.apply();
    }

    /**
     * 分享Id类型
     */
    public static void saveTypeId(SharedPreferences sp, String avatarId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(typeId, avatarId);
        editor.apply();
    }

    public static String getTypeId(SharedPreferences sp) {
        String userName = sp.getString(typeId, "");
        return userName.trim();
    }

    public static void clearTypeId(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(typeId, "");
        editor.apply();
    }
    /**
     * 保存登录用户名
     */
    public static void saveLoginUser(SharedPreferences sp, String avatarId) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(login_user, avatarId);
        editor.apply();
    }

    public static void clearLoginUser(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        // Clearing writes "" rather than removing the key; getLoginUser returns "" either way.
        editor.putString(login_user, "");
        editor.apply();
    }

    public static String getLoginUser(SharedPreferences sp) {
        String userName = sp.getString(login_user, "");
        return userName.trim();
    }

    /**
     * 保存游客token
     */
    public static void saveVisitorToken(SharedPreferences sp, String token) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(visitor_token, token);
        editor.apply();
    }

    public static void clearVisitorToken(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(visitor_token, "");
        editor.apply();
    }

    public static String getVisitorToken(SharedPreferences sp) {
        String userName = sp.getString(visitor_token, "");
        return userName.trim();
    }
    /**
     * 当前用户token
     */
    public static void saveLoginToken(SharedPreferences sp, String token) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(login_header_token, token);
        editor.apply();
    }

    public static void clearLoginToken(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(login_header_token, "");
        // commit() blocks until the write reaches disk and its success flag is ignored; the other
        // clear methods use apply().
        editor.commit();
    }

    /**
     * LoggingInterceptor sends this value as the token header, so "" is sent when no login token
     * is stored.
     */
    public static String getLoginHeaderToken(SharedPreferences sp) {
        String userName = sp.getString(login_header_token, "");
        return userName.trim();
    }

    /**
     * 判断用户是否已经登录
     */
    public static boolean isLogin(SharedPreferences sp) {
        // Reads the untrimmed value, so a whitespace-only token counts as logged in here even
        // though getLoginHeaderToken would return "".
        String loginHeaderToken = sp.getString(login_header_token, "");
        Log.e(TAG, "loginHeaderToken empty = " + TextUtils.isEmpty(loginHeaderToken));
        if (!TextUtils.isEmpty(loginHeaderToken)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getUnionSearchHistory(SharedPreferences mSetting) {
        return mSetting.getString(union_search_history, "");
    }

    /**
     * key = key1;key2;key3
     */
    public static void saveUnionSearchHistory(SharedPreferences mSetting, String key) {

        // An empty or null key returns before any write, leaving the history unchanged.
        String history = getUnionSearchHistory(mSetting);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The separator goes only between entries: saving "a", "b", "a" stores "a;b;a", with no
        // duplicate check and no length limit.
        if (!TextUtils.isEmpty(history)) {
            history = history + ";";
        }
        history = history + key;
        SharedPreferences.Editor editor = mSetting.edit();
        editor.putString(union_search_history, history);
        editor.apply();
    }

    public static void removeUnionSearchHistory(SharedPreferences mSetting) {
        SharedPreferences.Editor editor = mSetting.edit();
        // Removing the key makes getUnionSearchHistory fall back to "".
        editor.remove(union_search_history);
        editor.apply();
    }

    /**
     * 存储隐私协议同意状态
     */
    public static void saveAppAgreementState(SharedPreferences mSetting, boolean isAgree) {
        SharedPreferences.Editor edit = mSetting.edit();
        edit.putBoolean(agree_agreement, isAgree);
        edit.apply();
    }

    /**
     * 获取隐私协议同意状态
     */
    public static boolean getAppAgreementState(SharedPreferences mSetting) {
        // Defaults to false, so a fresh install reads as not agreed.
        return mSetting.getBoolean(agree_agreement, false);
    }

    public static void clearAll(SharedPreferences sp) {
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this SharedPreferences file, including tokens, agreement state and
        // permission flags, not only the keys declared here.
        editor.clear();
        editor.apply();
    }

    /**
     * 动态权限保存授权结果
     */
    public static void savePermissionState(SharedPreferences mSetting, List<String> deniedList) {
        SharedPreferences.Editor edit = mSetting.edit();
        // Each denied permission name is itself the key and is set true; names missing from the
        // list keep their old value, so flags only turn true here, and an empty list writes
        // nothing.
        for (int i = 0; i < deniedList.size(); i++) {//拒绝过的权限记为true
            edit.putBoolean(deniedList.get(i), true);
            edit.apply();
        }
    }

    public static boolean getPermissionState(SharedPreferences mSetting, String key) {
        // The key is a permission name; false means it was never recorded as denied.
        return mSetting.getBoolean(key, false);
    }

    /**
     * 排行榜list缓存
     */
    public static List<CheckTypeBack> getRandTopBeans(SharedPreferences mSetting) {
        Gson gson = new Gson();
        String listJson = mSetting.getString(rankListImg, "");
        // 声明一个类型变量的Type对象
        Type listType = new TypeToken<List<CheckTypeBack>>() {
        }.getType();
        // Null when nothing is cached; malformed JSON throws and is not caught.
        return gson.fromJson(listJson, listType);
    }

    public static void saveRandTopBeans(SharedPreferences mSetting, List<CheckTypeBack> topBeans) {
        Gson gson = new Gson();
        String jsonBack = gson.toJson(topBeans);
        SharedPreferences.Editor editor = mSetting.edit();
        editor.putString(rankListImg, jsonBack);
        editor.apply();
    }

    /**
     * 首页轮播图缓存
     */
    public static List<RecommendBannerBack> getHomeTopBeans(SharedPreferences mSetting) {
        Gson gson = new Gson();
        String listJson = mSetting.getString(homeListImg, "");
        Type listType = new TypeToken<List<RecommendBannerBack>>() {
        }.getType();
        // Same rules as getRandTopBeans: null when empty, exception on malformed JSON.
        return gson.fromJson(listJson, listType);
    }

    public static void saveHomeTopBeans(SharedPreferences mSetting, List<RecommendBannerBack> homeBannerBeans) {
        Gson gson = new Gson();
        String jsonBack = gson.toJson(homeBannerBeans);
        SharedPreferences.Editor editor = mSetting.edit();
        editor.putString(homeListImg, jsonBack);
        editor.apply();
    }

    /**
     * 平台配置
     */
    public static void savePlatFormBack(SharedPreferences sp, PlatFormBack positionAvatarId) {
        Gson gson = new Gson();
        String jsonBack = gson.toJson(positionAvatarId);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(platFormBack, jsonBack);
        editor.apply();
    }

    public static PlatFormBack getPlatFormBack(SharedPreferences sp) {
        Gson gson = new Gson();
        String listJson = sp.getString(platFormBack, "");
        // Null before any save; saving a null bean stores "null", which also reads back as null.
        return gson.fromJson(listJson, PlatFormBack.class);
    }

    /**
     * 保存播放器选择
     */
    public static void savePlayerFactory(SharedPreferences mSetting, int avatarId) {
        SharedPreferences.Editor edit = mSetting.edit();
        // The stored int has no reader in this class.
        edit.putInt(playerFactory, avatarId);
        edit.apply();
    }

    /**
     * 固定返回2，不读取已保存的值
     */
    public static int getPlayerFactory(SharedPreferences sp) {
        return 2;
    }

    /**
     * 保存当前用户绑的代理商 id
     */
    public static void saveAgentId(SharedPreferences sp, long agentId) {
        SharedPreferences.Editor editor = sp.edit();
        // getAgentId returns -1 for a missing key, so saving -1 cannot be told apart from never
        // saving.
        editor.putLong(agent_id, agentId);
        editor.apply();
        Log.i(TAG, "saveAgentId: 代理商 id 已写入本地 agentId=" + agentId);
    }

    /**
     * @return 上次保存的 agentId；未写入过返回 -1
     */
    public static long getAgentId(SharedPreferences sp) {
        return sp.getLong(agent_id, -1);
    }

    /**
     * 保存根据代理码请求得到的代理商完整信息；传 null 则清除
     */
    public static void saveAgentByCodeData(SharedPreferences sp, AgentByCodeData data) {
        SharedPreferences.Editor editor = sp.edit();
        if (data == null) {
            // Removing the key, rather than storing "null", lets getAgentByCodeData return null at
            // its empty check.
            editor.remove(agent_by_code_json);
        } else {
            Gson gson = new Gson();
            editor.putString(agent_by_code_json, gson.toJson(data));
        }
        editor.apply();
    }

    /**
     * @return 根据代理码接口缓存的代理商信息；无法解析或未保存时为 null
     */
    public static AgentByCodeData getAgentByCodeData(SharedPreferences sp) {
        String json = sp.getString(agent_by_code_json, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Unlike the other Gson getters here, malformed JSON is caught and logged and null is
            // returned instead of an exception.
            return new Gson().fromJson(json, AgentByCodeData.class);
        } catch (Exception e) {
            Log.w(TAG, "getAgentByCodeData parse fail: " + e.getMessage());
            return null;
        }
    }

    /**
     * @return 缓存代理商信息中 trim 后的 domain；空则返回 null
     */
    public static String getAgentDomainNonEmpty(SharedPreferences sp) {
        AgentByCodeData d = getAgentByCodeData(sp);
        // Null data, a null domain or an empty domain all give null.
        if (d == null || TextUtils.isEmpty(d.domain)) {
            return null;
        }
        // Surrounding whitespace is trimmed, so " abc " returns "abc" and a whitespace-only domain
        // also returns null.
        String t = d.domain.trim();
        return t.isEmpty() ? null : t;
    }
}
