package com.zalrezo.pay.util;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.List;

/**
 * Tab highlighting for the paged screens.
 */
public class ViewPageUtils {
    /**
     * Gives the tab at index the selected background and every other tab the normal one (null:
     * no background).
     */
    public static void setBackground(List<TextView> tabs, int index, Drawable selected, Drawable normal) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setBackground(i == index ? selected : normal);
        }
    }
}
