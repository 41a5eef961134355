/*
 * Static helpers for screen measurements and for shortening large counts. The dp conversion and
 * screen size delegate to UIUtils.
 */
package com.rentadex.app.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 尺寸换算同 UIUtils
 */
public class ADKDisplayUtil {

    public static int dip2px(Context context, float dp) {
        return UIUtils.dp2px(context, dp);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * [0] 宽，[1] 高
     */
    public static int[] getScreenSize(Context context) {
        return new int[]{UIUtils.getScreenWidthInPx(context), UIUtils.getScreenHeight(context)};
    }

    /**
     * 12345 → 1.2万，123456789 → 1.2亿
     */
    public static String formatBigNum(String num) {
        long n;
        try {
            // Text that is not a whole number within long range, such as a decimal, is returned as
            // given.
            n = Long.parseLong(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        // Counts are truncated to one decimal, and a trailing zero is dropped: 123456789 gives
        // 1.2亿, 200000000 gives 2亿, 19999 gives 1.9万. toPlainString keeps a large quotient like
        // 2000 from printing in exponent form. Values below 10000, including negatives, are
        // returned as plain numbers.
        if (n >= 100000000L) {
            return new BigDecimal(n).divide(new BigDecimal(100000000L), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "亿";
        }
        if (n >= 10000L) {
            return new BigDecimal(n).divide(new BigDecimal(10000L), 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
        }
        return String.valueOf(n);
    }
}
