package com.zalrezo.pay.dialog;

import android.view.View;

import com.zalrezo.pay.manager.DialogManager;

/**
 * Opens the account safety dialog with the given dialog's context; dialog must be non-null.
 */
final class AccountSafeClickListener implements View.OnClickListener {
    private VipButlerTimeDialog dialog;

    AccountSafeClickListener(VipButlerTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DialogManager.getInstance().showAccountSafeDialog(this.dialog.mContext);
    }
}
