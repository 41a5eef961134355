/*
 * Records each ad-bidding win as a row in a local database, doing the work on a pool thread rather
 * than the caller's thread. The single shared instance must get init with a Context before
 * recordWin stores anything, and recordWin also needs the bidding-win switch in AdvanceConfig to
 * be on. recordWin fills a BiddingWinRecord from the winner, then setThreeSuppliersInfo ranks all
 * participants by effective price and fills the top three plus secondPrice before the DAO insert.
 * release clears the flag, context and DAO and closes the database, so init can run again
 * afterwards. getAdTypeFromAdapter maps an adapter class name to one of the type constants.
 */
package com.bravevan.utils;

import android.content.Context;

import com.bravevan.AdvanceConfig;
import com.bravevan.db.BiddingDatabaseHelper;
import com.bravevan.db.BiddingWinDao;
import com.bravevan.db.BiddingWinRecord;
import com.bravevan.model.SdkSupplier;
import com.solraren.sdk.basic.util.BYThreadPoolUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 竞价胜利记录器
 * 功能：单例模式、异步记录、统一入口
 *
 * <p>
 * 在setThreeSuppliersInfo中，排名采用降序排列（价格从高到低）：
 * <p>
 * - 第一名 = 价格最高
 * <p>
 * - 第二名 = 价格次高，其价格同时记为secondPrice
 * <p>
 * - 第三名 = 价格第三高
 */
public class BiddingWinRecorder {

    /**
     * Prefix on every log line from this class.
     */
    private static final String TAG = "[BiddingWinRecorder]";

    // 广告类型常量
    public static final String AD_TYPE_SPLASH = "SPLASH";           // 开屏
    public static final String AD_TYPE_BANNER = "BANNER";           // Banner
    public static final String AD_TYPE_INTERSTITIAL = "INTERSTITIAL"; // 插屏
    public static final String AD_TYPE_REWARD_VIDEO = "REWARD_VIDEO"; // 激励视频
    public static final String AD_TYPE_FULL_SCREEN_VIDEO = "FULL_SCREEN_VIDEO"; // 全屏视频
    public static final String AD_TYPE_NATIVE_EXPRESS = "NATIVE_EXPRESS"; // 信息流
    public static final String AD_TYPE_DRAW = "DRAW";               // Draw视频
    /**
     * Used when recordWin gets a null adType, and returned by getAdTypeFromAdapter when no keyword
     * matches.
     */
    public static final String AD_TYPE_UNKNOWN = "UNKNOWN";         // 未知

    // 单例实例
    private static BiddingWinRecorder instance;

    // 竞价胜利记录数据访问对象
    private BiddingWinDao biddingWinDao;

    // 上下文
    private Context context;

    // 是否已初始化
    private boolean initialized = false;

    /**
     * 私有构造函数
     */
    private BiddingWinRecorder() {
    }

    /**
     * 获取单例实例
     *
     * @return BiddingWinRecorder实例
     */
    public static synchronized BiddingWinRecorder getInstance() {
        // The method is synchronized, so threads racing on first use still get one instance.
        if (instance == null) {
            instance = new BiddingWinRecorder();
        }
        return instance;
    }

    /**
     * 初始化记录器
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // A later init is ignored, even with a different context, until release clears the flag.
        if (initialized) {
            return;
        }

        // Keeping the application context stops the long-lived singleton from holding a
        // shorter-lived one; a null context throws here.
        this.context = context.getApplicationContext();
        this.biddingWinDao = new BiddingWinDao(this.context);
        this.initialized = true;

        LogUtil.simple(TAG + "初始化完成");
    }

    /**
     * 记录竞价胜利
     *
     * @param winSupplier 获胜的广告源
     * @param allSuppliers 所有参与竞价的广告源列表
     * @param adType 广告类型
     */
    public void recordWin(final SdkSupplier winSupplier,
                          final List<SdkSupplier> allSuppliers,
                          final String adType) {
        // 检查开关是否启用
        if (!AdvanceConfig.getInstance().isEnableBiddingWinRecord()) {
            return;
        }

        // Returns without recording if init was never called or release has run.
        if (!initialized || biddingWinDao == null) {
            LogUtil.w(TAG + "未初始化，无法记录");
            return;
        }

        // 异步执行数据库插入
        BYThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception from building or inserting is caught here, so that win is logged
                // and dropped and the caller never sees it.
                try {
                    BiddingWinRecord record = new BiddingWinRecord();

                    // 设置基本信息
                    record.setAdspotId(winSupplier.adspotid != null ? winSupplier.adspotid : "");
                    // The winner's fields are read when the task runs, not when recordWin is
                    // called, so changes made in between show up in the record.
                    record.setSupplierId(winSupplier.id != null ? winSupplier.id : "");
                    record.setSupplierName(winSupplier.name != null ? winSupplier.name : "");
                    record.setAdType(adType != null ? adType : AD_TYPE_UNKNOWN);
                    // Effective price is bidResultPrice when positive, else price; bidResultPrice
                    // 0 with price 12.5 stores 12.5. Ranking below uses the same rule.
                    record.setWinPrice(winSupplier.bidResultPrice > 0 ? winSupplier.bidResultPrice : winSupplier.price);
                    record.setBidRatio(winSupplier.bidRatio);
                    record.setRequestId("");
                    record.setCreateTime(System.currentTimeMillis());
                    record.setCreateDate(getCurrentDate());

                    // 设置PMT前三供应商信息（含第二价格）
                    setThreeSuppliersInfo(record, allSuppliers, winSupplier);

                    // 插入数据库
                    long id = biddingWinDao.insert(record);
                    // Only a positive row id is logged as success; other results pass silently.
                    if (id > 0) {
                        LogUtil.simple(TAG + "记录竞价胜利成功: " + winSupplier.name + ", 价格=" + record.getWinPrice());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG + "记录竞价胜利失败: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置PMT前三供应商信息
     */
    private void setThreeSuppliersInfo(BiddingWinRecord record,
                                       List<SdkSupplier> allSuppliers,
                                       SdkSupplier winSupplier) {
        if (allSuppliers == null || allSuppliers.isEmpty()) {
            // 没有列表，使用获胜者信息
            record.setFirstSupplierName(winSupplier.name);
            // With no participant list, the winner alone fills first place and its name is stored
            // as is, possibly null, unlike the list path below, which swaps null for "".
            record.setFirstSupplierPrice(winSupplier.bidResultPrice > 0 ? winSupplier.bidResultPrice : winSupplier.price);
            record.setSecondSupplierName("");
            record.setSecondSupplierPrice(0.0);
            record.setThirdSupplierName("");
            record.setThirdSupplierPrice(0.0);
            record.setSecondPrice(0.0);
            return;
        }

        // 复制并按价格降序排序
        List<SdkSupplier> sortedList = new ArrayList<>(allSuppliers);
        // Sorting a copy leaves the caller's list order unchanged. Swapping the arguments to
        // Double.compare gives descending order: effective prices 5, 8, 3 sort to 8, 5, 3.
        // Collections.sort is stable, so ties keep their input order.
        Collections.sort(sortedList, new Comparator<SdkSupplier>() {
            @Override
            public int compare(SdkSupplier s1, SdkSupplier s2) {
                double price1 = s1.bidResultPrice > 0 ? s1.bidResultPrice : s1.price;
                double price2 = s2.bidResultPrice > 0 ? s2.bidResultPrice : s2.price;
                return Double.compare(price2, price1); // 降序
            }
        });

        // 设置第一名
        if (sortedList.size() > 0) {
            // First place is the highest effective price in the list, which need not be
            // winSupplier.
            SdkSupplier first = sortedList.get(0);
            record.setFirstSupplierName(first.name != null ? first.name : "");
            record.setFirstSupplierPrice(first.bidResultPrice > 0 ? first.bidResultPrice : first.price);
        }

        // 设置第二名（secondPrice = 第二名的价格）
        if (sortedList.size() > 1) {
            SdkSupplier second = sortedList.get(1);
            record.setSecondSupplierName(second.name != null ? second.name : "");
            record.setSecondSupplierPrice(second.bidResultPrice > 0 ? second.bidResultPrice : second.price);
            // secondPrice mirrors second place; with one participant both are 0.0.
            record.setSecondPrice(record.getSecondSupplierPrice());
        } else {
            record.setSecondSupplierName("");
            record.setSecondSupplierPrice(0.0);
            record.setSecondPrice(0.0);
        }

        // 设置第三名
        if (sortedList.size() > 2) {
            // Fewer than three participants leave third place empty with price 0.0.
            SdkSupplier third = sortedList.get(2);
            record.setThirdSupplierName(third.name != null ? third.name : "");
            record.setThirdSupplierPrice(third.bidResultPrice > 0 ? third.bidResultPrice : third.price);
        } else {
            record.setThirdSupplierName("");
            record.setThirdSupplierPrice(0.0);
        }
    }

    /**
     * 获取广告类型字符串（根据适配器类名推断）
     *
     * @param adapterClassName 适配器类名
     * @return 广告类型常量
     */
    public static String getAdTypeFromAdapter(String adapterClassName) {
        if (adapterClassName == null) {
            return AD_TYPE_UNKNOWN;
        }

        // Lower-casing lets "SplashAdapter" and "splash_adapter" both match.
        String className = adapterClassName.toLowerCase();

        // The checks run in this order and the first match wins, so "RewardFullScreenAdapter"
        // gives REWARD_VIDEO and "NativeDrawAdapter" gives NATIVE_EXPRESS.
        if (className.contains("splash")) {
            return AD_TYPE_SPLASH;
        } else if (className.contains("banner")) {
            return AD_TYPE_BANNER;
        } else if (className.contains("interstitial")) {
            return AD_TYPE_INTERSTITIAL;
        } else if (className.contains("reward")) {
            return AD_TYPE_REWARD_VIDEO;
        } else if (className.contains("native") || className.contains("feed")) {
            return AD_TYPE_NATIVE_EXPRESS;
        } else if (className.contains("fullscreen") || className.contains("full_screen")) {
            return AD_TYPE_FULL_SCREEN_VIDEO;
        } else if (className.contains("draw")) {
            return AD_TYPE_DRAW;
        }

        return AD_TYPE_UNKNOWN;
    }

    /**
     * 获取当前日期字符串
     *
     * @return 日期字符串 (yyyy-MM-dd)
     */
    private String getCurrentDate() {
        // A new formatter per call keeps one SimpleDateFormat, which is not thread-safe, from
        // being shared by pool threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * 获取BiddingWinDao实例
     *
     * @return BiddingWinDao
     */
    public BiddingWinDao getBiddingWinDao() {
        // Null before init and after release.
        return biddingWinDao;
    }

    /**
     * 是否已初始化
     *
     * @return 是否已初始化
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 释放资源
     */
    public void release() {
        // With the flag cleared, later recordWin calls return early; the database is then closed
        // through BiddingDatabaseHelper.
        this.initialized = false;
        this.context = null;
        this.biddingWinDao = null;
        BiddingDatabaseHelper.closeDatabase();

        LogUtil.simple(TAG + "资源已释放");
    }
}
