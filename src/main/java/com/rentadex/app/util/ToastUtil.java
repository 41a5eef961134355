/*
 * Shows centered toasts through one shared static Toast, so a new message replaces the text of the
 * one on screen instead of queueing another.
 */
package com.rentadex.app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    public static Toast toast;

    public static void showShort(Context context, String tips) {
        // Duration, gravity and context are fixed when the toast is first created; later calls
        // only change its text.
        if (toast == null) {
            toast = Toast.makeText(context, tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(tips);
        }
        toast.show();
    }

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
