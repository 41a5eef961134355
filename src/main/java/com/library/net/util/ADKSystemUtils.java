/*
 * Static helpers for the clipboard, 11-digit mobile-number checks, hiding the soft keyboard and
 * reading this app's version. Each helper takes the caller's Context or Activity and keeps no
 * state between calls. Failures fall back to a no-op, an empty string or 0 instead of throwing.
 */
package com.library.net.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

public class ADKSystemUtils {

    /**
     * Anchored pattern: a 1, then a digit from 3 to 9, then nine more digits, so exactly 11
     * digits. A number starting 15 matches; one starting 12 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 复制到剪贴板
     */
    public static void copyString(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text is stored as an empty clip, so the clipboard never gets a null entry.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 11 位手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // The emptiness test runs first, so a null never reaches the matcher.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used instead, so the hide call
        // still has a token.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to an empty string if the package lookup failed or no version name is set.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package fields, which include the two version values
            // read above.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
