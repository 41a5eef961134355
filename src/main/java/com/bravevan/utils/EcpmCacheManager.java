package com.bravevan.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ECPM缓存管理器
 * 按广告SDK和广告位缓存ECPM
 */
public class EcpmCacheManager {

    private static final String TAG = "[EcpmCacheManager]";

    /**
     * 缓存映射
     * Key: sdkId_adspotId (格式: "sdkId_adspotId")
     * Value: ECPM价格
     */
    private static final Map<String, Double> ecpmCache = new ConcurrentHashMap<>();

    /**
     * 缓存过期时间（毫秒）
     * 默认24小时，超过此时间的缓存会被视为无效
     */
    private static final long CACHE_VALIDITY = 24 * 60 * 60 * 1000L;

    /**
     * 缓存时间戳映射
     * Key: sdkId_adspotId, Value: 缓存创建时间戳
     */
    private static final Map<String, Long> cacheTimeMap = new ConcurrentHashMap<>();

    /**
     * 获取缓存的ECPM
     *
     * @param sdkId 广告SDK ID
     * @param adspotId 广告位ID
     * @return 缓存的ECPM，如果无缓存或缓存已过期则返回0.0
     */
    public static double getCachedEcpm(String sdkId, String adspotId) {
        String key = buildKey(sdkId, adspotId);

        Double cachedEcpm = ecpmCache.get(key);
        Long cacheTime = cacheTimeMap.get(key);

        // The two maps are written separately, so a key present in only one of them is treated as
        // missing.
        if (cachedEcpm == null || cacheTime == null) {
            LogUtil.simple(TAG + "无缓存: sdkId=" + sdkId + ", adspotId=" + adspotId);
            return 0.0;
        }

        // 检查缓存是否过期
        long elapsedTime = System.currentTimeMillis() - cacheTime;
        // The check is strictly greater, so an entry exactly 86,400,000 ms (24 h) old is still
        // valid. Expired entries are removed only when read here.
        if (elapsedTime > CACHE_VALIDITY) {
            LogUtil.simple(TAG + "缓存已过期: sdkId=" + sdkId + ", adspotId=" + adspotId);
            // 清除过期缓存
            ecpmCache.remove(key);
            cacheTimeMap.remove(key);
            return 0.0;
        }

        LogUtil.simple(TAG + "命中缓存: sdkId=" + sdkId + ", adspotId=" + adspotId + ", ecpm=" + cachedEcpm);
        return cachedEcpm;
    }

    /**
     * 缓存ECPM
     *
     * @param sdkId 广告SDK ID
     * @param adspotId 广告位ID
     * @param ecpm ECPM价格
     */
    public static void cacheEcpm(String sdkId, String adspotId, double ecpm) {
        // Values of 0 or below are rejected, so 0.0 from getCachedEcpm always means no usable
        // cache.
        if (ecpm <= 0) {
            LogUtil.w(TAG + "ECPM无效，不缓存: " + ecpm);
            return;
        }

        String key = buildKey(sdkId, adspotId);
        ecpmCache.put(key, ecpm);
        // Caching the same key again overwrites the price and restarts its 24 h window.
        cacheTimeMap.put(key, System.currentTimeMillis());

        LogUtil.simple(TAG + "缓存ECPM: sdkId=" + sdkId + ", adspotId=" + adspotId + ", ecpm=" + ecpm);
    }

    /**
     * 清除指定广告位的缓存
     *
     * @param sdkId 广告SDK ID
     * @param adspotId 广告位ID
     */
    public static void clearCache(String sdkId, String adspotId) {
        String key = buildKey(sdkId, adspotId);
        ecpmCache.remove(key);
        cacheTimeMap.remove(key);
        LogUtil.simple(TAG + "清除缓存: sdkId=" + sdkId + ", adspotId=" + adspotId);
    }

    /**
     * 清除所有缓存
     */
    public static void clearAllCache() {
        ecpmCache.clear();
        cacheTimeMap.clear();
        LogUtil.simple(TAG + "清除所有缓存");
    }

    /**
     * 获取缓存统计信息
     *
     * @return 缓存统计字符串
     */
    public static String getCacheStats() {
        // Counts ecpmCache only, including expired entries that have not been read since expiring.
        return "缓存数量: " + ecpmCache.size() + ", 缓存键: " + ecpmCache.keySet();
    }

    /**
     * 构建缓存键
     *
     * @param sdkId 广告SDK ID
     * @param adspotId 广告位ID
     * @return 缓存键
     */
    private static String buildKey(String sdkId, String adspotId) {
        // Null ids become "null", and an underscore inside an id can merge keys: ("a_b","c") and
        // ("a","b_c") both give "a_b_c".
        return sdkId + "_" + adspotId;
    }
}
