/*
 * Tests the morning call settings dialog, which DialogManager shows from a PrivilegeSetResult
 * parsed from JSON. The dialog shows the switch, call time, phone and repeat days from the
 * MorningCall and PrivilegeInfo parts. Tapping the switch or confirming a time in the
 * TimePickerDialog sends the whole setting, which the server logs under the privilege ID with the
 * time, days and open flag. The last tests check the links to account safety and the ways to
 * close.
 */
package com.zalrezo.pay.dialog;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rok.beltato.R;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.model.response.PrivilegeSetResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.TestEnv;

import static com.zalrezo.pay.dialog.DialogTestEnv.latest;
import static com.zalrezo.pay.dialog.DialogTestEnv.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VipButlerTimeDialogTest {
    private Activity activity;
    private VipButlerTimeDialog dialog;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        TestEnv.server();
        DialogTestEnv.signIn("OPENID_1", "13800138000");
        // ID 7 is the key the server logs morning calls under; IsOpen 1 turns the switch on.
        open("{\"MorningCall\":{\"IsOpen\":1,\"CallTime\":\"07:30\",\"WeekDay\":\"1,3,5\"},"
                + "\"PrivilegeInfo\":{\"ID\":7,\"Mobile\":\"13800138000\"}}");
    }

    @After
    public void tearDown() {
        DialogTestEnv.closeAll();
    }

    private void open(String settings) {
        // Gson builds the settings from the server's field names, so each test can give its own
        // JSON.
        DialogManager.getInstance().showVipButlerDialog(activity, new Gson().fromJson(settings, PrivilegeSetResult.class));
        dialog = latest();
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private Switch alarm() {
        return dialog.findViewById(R.id.kp_alarm_switch);
    }

    @Test
    public void bindResultShowsTheSwitchTimePhoneAndDays() {
        assertTrue(alarm().isChecked());
        assertEquals("07:30", text(R.id.kp_time_tv));
        assertEquals("13800138000", text(R.id.kp_phone_tv));
        // The days 1,3,5 are shown as names after a repeat label.
        assertEquals("重复 周一 周三 周五", text(R.id.week_select_result_tv));

        // A second dialog with the switch off and no days: an empty day list shows as empty text,
        // without the label.
        open("{\"MorningCall\":{\"IsOpen\":0,\"CallTime\":\"06:00\",\"WeekDay\":\"\"},\"PrivilegeInfo\":{\"ID\":7}}");
        assertFalse(alarm().isChecked());
        assertEquals("", text(R.id.week_select_result_tv));
    }

    @Test
    public void aTapOnTheSwitchSendsTheMorningCall() throws Exception {
        // The click turns the switch from on to off, so the sent setting has IsOpen 0 while
        // keeping the time and days.
        alarm().performClick();
        TestEnv.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(logged("morning call 7: {\"CallTime\":\"07:30\",\"WeekDay\":\"1,3,5\",\"IsOpen\":0}"));
    }

    @Test
    public void theTimeOpensThePickerWhoseChoiceIsSavedAndShown() throws Exception {
        dialog.findViewById(R.id.kp_time_tv).performClick();
        TimePickerDialog picker = latest();
        // The picker opens on the current time, 07:30.
        assertEquals(7, shadowOf(picker).getHourOfDay());
        assertEquals(30, shadowOf(picker).getMinute());
        // updateTime sets the picker's values; the positive button then confirms them.
        picker.updateTime(21, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Minutes are padded to two digits: 21 and 5 show as 21:05.
        assertEquals("21:05", text(R.id.kp_time_tv));
        assertEquals("重复 周一 周三 周五", text(R.id.week_select_result_tv));
        // The switch was untouched, so IsOpen stays 1 in what is sent.
        TestEnv.await(() -> logged("morning call 7: {\"CallTime\":\"21:05\",\"WeekDay\":\"1,3,5\",\"IsOpen\":1}"));
    }

    @Test
    public void aTimePickedAfterASwitchTapKeepsTheTappedState() throws Exception {
        alarm().performClick();
        dialog.findViewById(R.id.kp_time_tv).performClick();
        TimePickerDialog picker = latest();
        picker.updateTime(6, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The switch keeps the off state from the tap, and the picked time is sent with IsOpen 0.
        assertFalse(alarm().isChecked());
        TestEnv.await(() -> logged("morning call 7: {\"CallTime\":\"06:45\",\"WeekDay\":\"1,3,5\",\"IsOpen\":0}"));
    }

    @Test
    public void theAlterTextAndAccountSafeClickListenerOpenAccountSafety() {
        dialog.findViewById(R.id.kp_alter_tv).performClick();
        AccountSafeDialog safe = latest();
        assertTrue(safe.isShowing());
        DialogManager.getInstance().closeAccountSafeDialog();
        assertFalse(safe.isShowing());

        // The listener is built on the butler dialog and opens account safety over it without
        // closing it.
        new AccountSafeClickListener(dialog).onClick(null);
        assertTrue(((AccountSafeDialog) latest()).isShowing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backAndTheBackButtonClose() {
        dialog.findViewById(R.id.btn_back).performClick();
        assertFalse(dialog.isShowing());
        // Without WeekDay or Mobile the dialog still opens, so back can be tested on it.
        open("{\"MorningCall\":{\"IsOpen\":1,\"CallTime\":\"07:30\"},\"PrivilegeInfo\":{\"ID\":7}}");
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
