package com.zalrezo.pay.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalrezo.pay.dialog.ActivityCenterDialog;
import com.zalrezo.pay.dialog.AdvertWebDialog;
import com.zalrezo.pay.dialog.PrivilegeCenterDialog;
import com.zalrezo.pay.model.response.VipPTypeListResult;

import java.util.List;

/**
 * Opens and closes the SDK's screens and keeps the one open dialog of each kind. A dialog that
 * goes away by any path (its own dismiss too) is forgotten.
 */
public class DialogManager {
    private static DialogManager instance;
    private ActivityCenterDialog activityCenterDialog;
    private PrivilegeCenterDialog privilegeCenterDialog;
    private AdvertWebDialog advertWebDialog;

    public static synchronized DialogManager getInstance() {
        if (instance == null) instance = new DialogManager();
        return instance;
    }

    /**
     * Opens the activity centre; closeOnDetach tells whether closing it may bring the float view
     * back.
     */
    public void showVIPActivityCenterDialog(Context context, boolean closeOnDetach) {
        closeVIPActivityCenterDialog();
        activityCenterDialog = show(new ActivityCenterDialog(context, closeOnDetach));
    }

    public void closeVIPActivityCenterDialog() {
        activityCenterDialog = close(activityCenterDialog);
    }

    /**
     * Opens the privilege centre with one tab per type; the type marked selected is shown and
     * loaded first.
     */
    public void showPrivilegeCenterDialog(Context context, List<VipPTypeListResult> types) {
        closePrivilegeCenterDialog();
        privilegeCenterDialog = show(new PrivilegeCenterDialog(context, types));
    }

    public void closePrivilegeCenterDialog() {
        privilegeCenterDialog = close(privilegeCenterDialog);
    }

    /**
     * Opens the web page url in a dialog with the given title.
     */
    public void showAdvertWebDialog(Context context, String url, String title) {
        closeAdvertWebDialog();
        advertWebDialog = show(new AdvertWebDialog(context, url, title));
    }

    public void closeAdvertWebDialog() {
        advertWebDialog = close(advertWebDialog);
    }

    /** The account centre is not part of this SDK build: it never shows. */
    public boolean isAccountCenterDialogShow() {
        return false;
    }

    /** The VIP centre is not part of this SDK build: it never shows. */
    public boolean isVipCenterDialogShow() {
        return false;
    }

    /** The gift-package centre is not part of this SDK build: it never shows. */
    public boolean isGiftPackageCenterDialogShow() {
        return false;
    }

    private <T extends Dialog> T show(final T dialog) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                forget(dialog);
            }
        });
        dialog.show();
        return dialog;
    }

    private void forget(Dialog dialog) {
        if (activityCenterDialog == dialog) activityCenterDialog = null;
        if (privilegeCenterDialog == dialog) privilegeCenterDialog = null;
        if (advertWebDialog == dialog) advertWebDialog = null;
    }

    /** Dismisses the dialog, if any; gives the null that its record becomes. */
    private static <T extends Dialog> T close(T dialog) {
        if (dialog != null) dialog.dismiss();
        return null;
    }
}
