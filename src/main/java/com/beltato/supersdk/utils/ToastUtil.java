package com.beltato.supersdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /** A short toast; call it on the main thread. */
    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
