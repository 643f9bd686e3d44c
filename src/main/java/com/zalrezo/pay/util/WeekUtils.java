package com.zalrezo.pay.util;

import java.util.Arrays;

/**
 * The days of a weekly call: day numbers 1 (Monday) to 7 (Sunday) joined by commas, e.g. "1,3,5".
 */
public class WeekUtils {
    private static final String[] NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final boolean[] days = new boolean[7];

    /**
     * Keeps the days of weekDay (null or "" for none); numbers outside 1 to 7 are left out.
     */
    public void saveAll(String weekDay) {
        Arrays.fill(days, false);
        if (weekDay == null) return;
        for (String day : weekDay.split(",")) {
            try {
                int n = Integer.parseInt(day.trim());
                if (n >= 1 && n <= 7) days[n - 1] = true;
            } catch (NumberFormatException e) {
                // not a day
            }
        }
    }

    /**
     * The kept days' names in week order, joined by spaces; "" for none.
     */
    public String getWeekDayName() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (!days[i]) continue;
            if (names.length() > 0) names.append(' ');
            names.append(NAMES[i]);
        }
        return names.toString();
    }
}
