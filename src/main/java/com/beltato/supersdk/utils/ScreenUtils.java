/*
 * Converts dp sizes to whole pixels.
 */
package com.beltato.supersdk.utils;

import android.content.Context;

public class ScreenUtils {
    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds: 1dp at density 1.5 is 1.5, which becomes 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
