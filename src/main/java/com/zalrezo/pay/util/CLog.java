package com.zalrezo.pay.util;

import android.util.Log;

/**
 * Debug log of the account screens, under "kp_" plus the tag.
 */
public class CLog {
    public static void d(String tag, String message) {
        Log.d("kp_" + tag, message);
    }
}
