/*
 * Tests the dialog that checks the bound phone by code, reached from the account safety dialog's
 * bind and password buttons. startFlow opens account safety for the user signed in as OPENID_1,
 * checks the masked phone there, clicks the given button and takes the newest dialog as the check
 * dialog. The code type the server logs depends on the button: 5 for bind, 3 for password. A right
 * code closes the check dialog and opens the binding or password dialog; an empty or wrong code
 * keeps it open.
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

import support.TestEnv;

import static com.zalrezo.pay.dialog.DialogTestEnv.code;
import static com.zalrezo.pay.dialog.DialogTestEnv.latest;
import static com.zalrezo.pay.dialog.DialogTestEnv.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumCheckDialogTest {
    /**
     * The signed-in user's phone; every code is requested for it, since the check dialog shows the
     * bound phone instead of taking one.
     */
    private static final String PHONE = "13800138000";
    private Activity activity;
    private PhoneNumCheckDialog dialog;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        TestEnv.server();
        // signIn also clears the server log, so the log holds only this test's requests.
        DialogTestEnv.signIn("OPENID_1", PHONE);
    }

    @After
    public void tearDown() {
        DialogTestEnv.closeAll();
    }

    /** Opens account safety and starts the flow with the given button. */
    private void startFlow(int button) {
        DialogManager.getInstance().showAccountSafeDialog(activity);
        AccountSafeDialog safe = latest();
        // hidePhone masks the middle four digits: 13800138000 shows as 138****8000.
        assertEquals("138****8000", text(safe.findViewById(R.id.beltato_safe_phone_tv)));
        safe.findViewById(button).performClick();
        // latest is read straight after the click without waiting, so the click must show the
        // check dialog before it returns.
        dialog = latest();
        assertTrue(dialog.isShowing());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private String askForCode(int type) throws Exception {
        dialog.findViewById(R.id.beltato_phone_check_code_request_bt).performClick();
        // The type is passed along so the wait matches only a code of the flow's own kind.
        TestEnv.await(() -> code(PHONE, type) != null);
        return code(PHONE, type);
    }

    private void submit(String code) {
        ((TextView) dialog.findViewById(R.id.beltato_check_code_input_et)).setText(code);
        dialog.findViewById(R.id.beltato_phone_check_commit_tv).performClick();
    }

    @Test
    public void itShowsTheBoundPhoneHidden() {
        startFlow(R.id.beltato_safe_bind_tv);
        assertEquals("138****8000", text(dialog.findViewById(R.id.beltato_phone_tv)));
        assertEquals("验证手机", text(dialog.findViewById(R.id.beltato_pay_title)));
        // INVISIBLE rather than GONE, so the input background still takes its space in the layout.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.beltato_phone_input_bg).getVisibility());
        // The bind button stores purpose 3 and the bound phone in UserUtil's safe-flow info for
        // the later steps.
        assertEquals(3, UserUtil.getSafeFlowInfo().getPurpose());
        assertEquals(PHONE, UserUtil.getSafeFlowInfo().getBindPhoneNum());
    }

    @Test
    public void theCodeButtonCountsDownAndAsksForTheCodeOfTheFlowsPurpose() throws Exception {
        startFlow(R.id.beltato_safe_bind_tv);
        View button = dialog.findViewById(R.id.beltato_phone_check_code_request_bt);
        askForCode(5);
        assertFalse(button.isEnabled());
        // The countdown starts at sixty seconds, the same value AccountRulesTest checks on
        // TimeTextView.
        assertEquals("60秒后重发", text(button));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // No type 3 code has been sent, so the bind flow asks only for its own type.
        assertEquals(null, code(PHONE, 3));

        // A second flow in the same test: the password button asks for a type 3 code instead.
        startFlow(R.id.beltato_safe_password_tv);
        askForCode(3);
    }

    @Test
    public void anEmptyCodeToastsAndSendsNothing() throws Exception {
        startFlow(R.id.beltato_safe_bind_tv);
        askForCode(5);
        submit("");
        // settle gives any stray check request time to reach the log before it is asserted absent.
        TestEnv.settle();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("check"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theRightCodeClosesItAndOpensTheBindingChange() throws Exception {
        startFlow(R.id.beltato_safe_bind_tv);
        // askForCode returns the code the server logged, which is submitted straight back as the
        // right one.
        submit(askForCode(5));
        TestEnv.await(() -> !dialog.isShowing());
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        PhoneNumBindingAlterDialog binding = latest();
        assertTrue(binding.isShowing());
        assertEquals("绑定新手机", text(binding.findViewById(R.id.beltato_pay_title)));
    }

    @Test
    public void theRightCodeClosesItAndOpensThePasswordChangeWhichSavesTheNewPassword() throws Exception {
        startFlow(R.id.beltato_safe_password_tv);
        submit(askForCode(3));
        TestEnv.await(() -> !dialog.isShowing());
        final ModifyPwdDialog password = latest();
        assertTrue(password.isShowing());

        // A commit with the password field empty is refused with a toast before any request.
        password.findViewById(R.id.beltato_pwd_commit_tv).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((TextView) password.findViewById(R.id.beltato_pwd_input_et)).setText("secret99");
        password.findViewById(R.id.beltato_pwd_commit_tv).performClick();
        // The password dialog closes once the change is answered; only then is the log checked.
        TestEnv.await(() -> !password.isShowing());
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("password OPENID_1: changed"));
    }

    @Test
    public void aWrongCodeEndsTheLoadingAndKeepsItOpen() throws Exception {
        startFlow(R.id.beltato_safe_bind_tv);
        submit(DialogTestEnv.wrong(askForCode(5)));
        // The loading mark shows as soon as commit is clicked, before the server answers.
        assertEquals(View.VISIBLE, DialogTestEnv.loading(dialog).getVisibility());
        TestEnv.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, DialogTestEnv.loading(dialog).getVisibility());
        assertTrue(dialog.isShowing());
        // No new dialog was shown after the wrong code.
        assertTrue(latest() == dialog);
        // The server logs the refused check with the phone and the type.
        assertTrue(logged("check " + PHONE + " type 5: wrong"));
    }

    @Test
    public void backAndTheReturnButtonClose() {
        startFlow(R.id.beltato_safe_bind_tv);
        // Back closes it; a fresh flow is then started, since this dialog is now closed.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        startFlow(R.id.beltato_safe_bind_tv);
        dialog.findViewById(R.id.beltato_pay_return).performClick();
        assertFalse(dialog.isShowing());
    }
}
