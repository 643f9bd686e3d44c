/*
 * Checks the small account helpers the dialogs rely on: phone validation, the space filter for
 * inputs, phone masking, weekday names and the countdown button. Each test calls the helper
 * directly with chosen inputs. The countdown test runs the main looper on Robolectric's clock, so
 * sixty seconds pass without real waiting.
 */
package com.zalrezo.pay.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import com.zalrezo.pay.widget.TimeTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Test
    public void aValidPhoneHasElevenDigitsStartingWith13To19() {
        assertTrue(CheckUtil.isPhoneNumberValid("13800138000"));
        assertTrue(CheckUtil.isPhoneNumberValid("19912345678"));
        // The second digit 2 is outside 3 to 9.
        assertFalse(CheckUtil.isPhoneNumberValid("12800138000"));
        // Ten digits, then twelve, then a letter: each fails on length or content.
        assertFalse(CheckUtil.isPhoneNumberValid("1380013800"));
        assertFalse(CheckUtil.isPhoneNumberValid("138001380001"));
        assertFalse(CheckUtil.isPhoneNumberValid("1380013800a"));
        assertFalse(CheckUtil.isPhoneNumberValid(null));
    }

    @Test
    public void spacesAreDroppedFromWhatIsTypedOrPasted() {
        // The activity serves only as the EditText's context.
        EditText input = new EditText(TestEnv.unity());
        CheckUtil.inputFilterSpace(input);
        // Both setText and append pass through the filter, so spaces vanish either way.
        input.setText(" 1 2 3 ");
        input.append("4 5");
        assertEquals("12345", input.getText().toString());
    }

    @Test
    public void hidePhoneKeepsTheFirstThreeAndLastFourDigits() {
        assertEquals("138****8000", UserUtil.hidePhone("13800138000"));
        // Fourteen characters keep three in front and four at the end, so the middle seven become
        // stars.
        assertEquals("+86*******8000", UserUtil.hidePhone("+8613800138000"));
        // A seven-character value comes back unchanged.
        assertEquals("1234567", UserUtil.hidePhone("1234567"));
        assertEquals("", UserUtil.hidePhone(null));
    }

    @Test
    public void weekdayNamesFollowTheWeekAndSkipWhatIsNoDay() {
        WeekUtils week = new WeekUtils();
        // Names follow the week from Monday and 7 is Sunday, whatever the input order.
        week.saveAll("7,1,3");
        assertEquals("周一 周三 周日", week.getWeekDayName());
        // 0, 8 and x are no day and are dropped; the space before 2 is tolerated.
        week.saveAll("0, 2,8,x");
        assertEquals("周二", week.getWeekDayName());
        week.saveAll("");
        assertEquals("", week.getWeekDayName());
        week.saveAll(null);
        assertEquals("", week.getWeekDayName());
    }

    @Test
    public void theCountdownRunsSixtySecondsOnceThenTheButtonIsReadyAgain() {
        Activity activity = TestEnv.unity();
        TimeTextView button = new TimeTextView(activity, null);
        activity.setContentView(button);
        // Plain colour drawables, compared by identity, show which background is set.
        ColorDrawable ready = new ColorDrawable(1), counting = new ColorDrawable(2);
        // The last two arguments are the text colours: 10 when ready, 20 while counting.
        button.setViewStyle(ready, counting, 10, 20);
        button.setText("获取验证码");
        assertTrue(button.isEnabled());
        assertEquals(ready, button.getBackground());

        button.beginRun();
        assertEquals("60秒后重发", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(counting, button.getBackground());
        assertEquals(20, button.getCurrentTextColor());
        // idleFor moves the looper's clock forward and runs what falls due, here one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重发", button.getText().toString());
        // A second beginRun during the countdown does not restart it.
        button.beginRun();
        assertEquals("59秒后重发", button.getText().toString());

        // The remaining 59 seconds end the countdown; the first text and the ready style return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(ready, button.getBackground());
        assertEquals(10, button.getCurrentTextColor());
    }
}
