package com.zalrezo.pay.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalrezo.pay.dialog.AccountSafeDialog;
import com.zalrezo.pay.dialog.ActivityCenterDialog;
import com.zalrezo.pay.dialog.AdvertWebDialog;
import com.zalrezo.pay.dialog.ModifyPwdDialog;
import com.zalrezo.pay.dialog.PhoneNumBindingAlterDialog;
import com.zalrezo.pay.dialog.PhoneNumCheckDialog;
import com.zalrezo.pay.dialog.PrivilegeCenterDialog;
import com.zalrezo.pay.dialog.TimePickupDialog;
import com.zalrezo.pay.dialog.VipButlerTimeDialog;
import com.zalrezo.pay.model.response.PrivilegeSetResult;
import com.zalrezo.pay.model.response.VipPTypeListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens and closes the SDK's screens and keeps the one open dialog of each kind; opening a kind
 * again replaces the open one. A dialog that goes away by any path (its own dismiss too) is
 * forgotten. The account, VIP and gift-package centres and the e-mail check screens are not part
 * of this SDK build: they never show, and closing them does nothing.
 */
public class DialogManager {
    private static DialogManager instance;
    private final Map<Class<?>, Dialog> open = new HashMap<Class<?>, Dialog>();

    public static synchronized DialogManager getInstance() {
        if (instance == null) instance = new DialogManager();
        return instance;
    }

    /**
     * Opens the activity centre; closeOnDetach tells whether closing it may bring the float view
     * back.
     */
    public void showVIPActivityCenterDialog(Context context, boolean closeOnDetach) {
        show(new ActivityCenterDialog(context, closeOnDetach));
    }

    public void closeVIPActivityCenterDialog() {
        close(ActivityCenterDialog.class);
    }

    /**
     * Opens the privilege centre with one tab per type; the type marked selected is shown and
     * loaded first.
     */
    public void showPrivilegeCenterDialog(Context context, List<VipPTypeListResult> types) {
        show(new PrivilegeCenterDialog(context, types));
    }

    public void closePrivilegeCenterDialog() {
        close(PrivilegeCenterDialog.class);
    }

    /**
     * Opens the web page url in a dialog with the given title.
     */
    public void showAdvertWebDialog(Context context, String url, String title) {
        show(new AdvertWebDialog(context, url, title));
    }

    public void closeAdvertWebDialog() {
        close(AdvertWebDialog.class);
    }

    /**
     * Opens account safety for the signed-in user (UserUtil's login result).
     */
    public void showAccountSafeDialog(Context context) {
        show(new AccountSafeDialog(context));
    }

    public void closeAccountSafeDialog() {
        close(AccountSafeDialog.class);
    }

    /**
     * Opens the check of the bound phone for the safe flow that UserUtil holds.
     */
    public void showPhoneNumCheckDialog(Context context) {
        show(new PhoneNumCheckDialog(context));
    }

    public void closePhoneNumCheckDialog() {
        close(PhoneNumCheckDialog.class);
    }

    public void showPhoneNumBindingAlterDialog(Context context) {
        show(new PhoneNumBindingAlterDialog(context));
    }

    public void closePhoneNumBindingAlterDialog() {
        close(PhoneNumBindingAlterDialog.class);
    }

    /**
     * Opens the password change with the code the bound phone was checked with; email is the
     * e-mail check's address, which this SDK does not have ("").
     */
    public void showModifyPwdDialog(Context context, String checkCode, String email) {
        show(new ModifyPwdDialog(context, checkCode));
    }

    public void closeModifyPwdDialog() {
        close(ModifyPwdDialog.class);
    }

    /**
     * Opens the VIP butler's morning call with its settings.
     */
    public void showVipButlerDialog(Context context, PrivilegeSetResult result) {
        show(new VipButlerTimeDialog(context)).bindResult(result);
    }

    public void closeVipButlerDialog() {
        close(VipButlerTimeDialog.class);
    }

    /**
     * Shows the butler's settings again in its open dialog, if any.
     */
    public void updateVipButlerDialog(PrivilegeSetResult result) {
        VipButlerTimeDialog dialog = (VipButlerTimeDialog) open.get(VipButlerTimeDialog.class);
        if (dialog != null) dialog.bindResult(result);
    }

    /**
     * Opens the time picker for the butler's call time.
     */
    public void showTimePickupDialog(Context context, PrivilegeSetResult result) {
        show(new TimePickupDialog(context, result));
    }

    public void closeChooseCheckWayDialog() {
    }

    public void closeEmailCodevalidDialog() {
    }

    public void closeSendEmaillCheckDialog() {
    }

    public void closeCheckPasswordDialog() {
    }

    public void closePersonEmailDialog() {
    }

    public boolean isAccountCenterDialogShow() {
        return false;
    }

    public boolean isVipCenterDialogShow() {
        return false;
    }

    public boolean isGiftPackageCenterDialogShow() {
        return false;
    }

    private <T extends Dialog> T show(final T dialog) {
        close(dialog.getClass());
        open.put(dialog.getClass(), dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (open.get(dialog.getClass()) == dialog) open.remove(dialog.getClass());
            }
        });
        dialog.show();
        return dialog;
    }

    private void close(Class<?> kind) {
        Dialog dialog = open.remove(kind);
        if (dialog != null) dialog.dismiss();
    }
}
