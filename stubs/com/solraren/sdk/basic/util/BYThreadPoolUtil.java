// Stand-in for the Mercury SDK background pool.
package com.solraren.sdk.basic.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BYThreadPoolUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
