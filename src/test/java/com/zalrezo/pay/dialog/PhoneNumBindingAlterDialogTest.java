/*
 * Drives the dialog for binding a new phone number through its buttons, against SdkServer, whose
 * log records the codes it sends and the binds it makes. Each test starts signed in as OPENID_2
 * with the dialog shown by DialogManager. askForCode types a spaced number, clicks the code button
 * and waits until the log holds a type 2 code for NEW_PHONE. submit fills the code field and
 * clicks commit. The tests cover number checks, the countdown, a full bind that returns to account
 * safety, and refused submits.
 */
package com.zalrezo.pay.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.rok.beltato.R;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.SdkServer;
import support.TestEnv;

import static com.zalrezo.pay.dialog.DialogTestEnv.code;
import static com.zalrezo.pay.dialog.DialogTestEnv.latest;
import static com.zalrezo.pay.dialog.DialogTestEnv.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumBindingAlterDialogTest {
    /**
     * The digits of the spaced entry that askForCode types; the log is searched under this form,
     * so the spaces must be gone before the request is sent.
     */
    private static final String NEW_PHONE = "13700137000";
    private Activity activity;
    private PhoneNumBindingAlterDialog dialog;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        TestEnv.server();
        DialogTestEnv.signIn("OPENID_2", "13900139000");
        DialogManager.getInstance().showPhoneNumBindingAlterDialog(activity);
        dialog = latest();
    }

    @After
    public void tearDown() {
        // Closes every dialog the manager tracks, so none is left for the next test's latest() to
        // pick up.
        DialogTestEnv.closeAll();
    }

    private View codeButton() {
        return dialog.findViewById(R.id.beltato_phone_check_code_request_bt);
    }

    private void type(int input, String text) {
        ((TextView) dialog.findViewById(input)).setText(text);
    }

    private String askForCode() throws Exception {
        // Spaces are typed on purpose; the field is expected to hold NEW_PHONE afterwards, which
        // the countdown test checks.
        type(R.id.beltato_phonenum_input_et, "137 0013 7000");
        codeButton().performClick();
        // The request answers off the main thread, so await keeps idling the main looper until the
        // log holds the code; code returns the last match, so a resend would give the newer one.
        TestEnv.await(() -> code(NEW_PHONE, 2) != null);
        return code(NEW_PHONE, 2);
    }

    private void submit(String code) {
        type(R.id.beltato_check_code_input_et, code);
        dialog.findViewById(R.id.beltato_phone_check_commit_tv).performClick();
    }

    @Test
    public void anEmptyOrInvalidNumberToastsAndSendsNothing() throws Exception {
        assertEquals(View.GONE, dialog.findViewById(R.id.beltato_phonenum_ly).getVisibility());
        codeButton().performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Eleven digits but starting with 12, so it fails the 13-to-19 rule and is refused before
        // any request.
        type(R.id.beltato_phonenum_input_et, "12700137000");
        codeButton().performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // settle gives any stray request time to reach the log before the log is asserted empty.
        TestEnv.settle();
        assertTrue(codeButton().isEnabled());
        assertTrue(SdkServer.log.isEmpty());
    }

    @Test
    public void aValidNumberStartsTheCountdownAndAsksForABindingCode() throws Exception {
        askForCode();
        assertFalse(codeButton().isEnabled());
        assertEquals(NEW_PHONE, ((TextView) dialog.findViewById(R.id.beltato_phonenum_input_et)).getText().toString());
    }

    @Test
    public void submittingBindsTheNumberAndReturnsToAccountSafetyClosingTheChain() throws Exception {
        // The check dialog is opened first so that it lies under the binding dialog, which lets
        // the test see that a bind closes the whole chain and not just the top dialog.
        DialogManager.getInstance().showPhoneNumCheckDialog(activity);
        PhoneNumCheckDialog check = latest();
        // The binding dialog is shown again so that `dialog` is the one above the check dialog,
        // not the one from setUp.
        DialogManager.getInstance().showPhoneNumBindingAlterDialog(activity);
        dialog = latest();

        submit(askForCode());
        TestEnv.await(() -> !dialog.isShowing());
        assertFalse(check.isShowing());
        assertEquals(NEW_PHONE, UserUtil.getLoginResult().getTele());
        assertTrue(logged("bind OPENID_2: " + NEW_PHONE));
        AccountSafeDialog safe = latest();
        assertTrue(safe.isShowing());
        // hidePhone keeps three digits in front and four at the end: 13700137000 shows as
        // 137****7000.
        assertEquals("137****7000", ((TextView) safe.findViewById(R.id.beltato_safe_phone_tv)).getText().toString());
    }

    @Test
    public void aSubmitWithoutAGoodNumberAndCodeToastsAndAWrongCodeKeepsItOpen() throws Exception {
        String code = askForCode();
        // Ten digits, one short, so the submit is refused even though the code is right.
        type(R.id.beltato_phonenum_input_et, "1370013700");
        submit(code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.beltato_phonenum_input_et, NEW_PHONE);
        // With a valid number again, the empty code is what gets refused.
        submit("");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // wrong adds one modulo a million and pads to six digits, so 123456 gives 123457 and
        // 999999 gives 000000; it never equals the right code.
        submit(DialogTestEnv.wrong(code));
        TestEnv.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // loading is the content view's last child; it must be hidden again once the refused
        // request answers.
        assertEquals(View.GONE, DialogTestEnv.loading(dialog).getVisibility());
        // No bind entry at all, neither from the wrong code nor from the submits refused earlier.
        assertFalse(logged("bind"));
    }
}
