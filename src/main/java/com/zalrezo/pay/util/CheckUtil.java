package com.zalrezo.pay.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Checks of what the user types.
 */
public class CheckUtil {
    /** A mainland mobile number: 11 digits, starting with 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Drops spaces from whatever is typed or pasted into the view.
     */
    public static void inputFilterSpace(TextView view) {
        view.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String typed = source.subSequence(start, end).toString();
                return typed.contains(" ") ? typed.replace(" ", "") : null;
            }
        }});
    }
}
