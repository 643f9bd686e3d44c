package com.zalrezo.pay.util;

import android.util.Log;

/**
 * The SDK screens' log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "kp_pay";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
