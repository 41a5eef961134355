/*
 * Shows centered toasts through one shared static Toast, reusing it so that a new message replaces
 * the current text instead of queueing another toast.
 */
package com.library.net.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Created on the first call with that call's context; every later call ignores its context
     * argument and only changes the text.
     */
    public static Toast toast;

    /**
     * 显示居中的短时间Toast
     */
    public static void showShort(Context context, String tips) {
        if (toast == null) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(tips);
        }
        toast.show();
    }

    /**
     * 显示居中的Toast，与showShort共用同一个短时间Toast
     */
    public static void showLong(Context context, String tips) {
        if (toast == null) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(tips);
        }
        toast.show();
    }
}
