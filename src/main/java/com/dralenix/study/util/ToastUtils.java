package com.dralenix.study.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread: network callbacks call these too, so the toast is posted to the main
 * looper.
 */
public class ToastUtils {

    public static void showToast(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Toasts the message, or the fallback when the message is empty.
    public static void getDefaultErrorMsg(String message, Context context, String fallback) {
        showToast(context, TextUtils.isEmpty(message) ? fallback : message);
    }
}
