/*
 * Runs the given task on the pool managed by BYThreadPoolUtil.
 */
package com.solraren.sdk.csjm;

import com.solraren.sdk.basic.util.BYThreadPoolUtil;

/**
 * GroMore 适配器的线程工具
 */
public class ThreadUtils {

    public static void runOnThreadPool(Runnable runnable) {
        BYThreadPoolUtil.execute(runnable);
    }
}
