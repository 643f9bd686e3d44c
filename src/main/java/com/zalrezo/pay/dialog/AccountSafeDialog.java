/*
 * Builds the account-safety screen. The bound phone comes from UserUtil's login result and is
 * shown masked. Either flow button stores a SafeFlowInfo in UserUtil and then opens the phone
 * check, which reads it.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.util.UserUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * Account safety: the signed-in user's bound phone, hidden, and the two safe flows that start
 * with a check of it: binding a new phone (purpose 3) and changing the password (purpose 5).
 */
public final class AccountSafeDialog extends BaseDialog implements View.OnClickListener {
    private View contentView;
    private View backButton, bindButton, passwordButton;

    public AccountSafeDialog(Context context) {
        super(context);
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReflectResource res = ReflectResource.getInstance(mContext);
        contentView = res.getLayoutView("pay_account_safe_layout");
        // Must run before the getWidgetView lookups below.
        setContentView(contentView);
        ((TextView) res.getWidgetView(contentView, "beltato_safe_phone_tv"))
                .setText(UserUtil.hidePhone(UserUtil.getLoginResult().getTele()));
        backButton = res.getWidgetView(contentView, "beltato_safe_back");
        bindButton = res.getWidgetView(contentView, "beltato_safe_bind_tv");
        passwordButton = res.getWidgetView(contentView, "beltato_safe_password_tv");
        backButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        passwordButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            DialogManager.getInstance().closeAccountSafeDialog();
            return;
        }
        // Any click other than back that is not the bind button counts as the password flow. For
        // example, a click on passwordButton gives purpose 5.
        int purpose = v == bindButton ? 3 : 5;
        UserUtil.setSafeFlowInfo(new UserUtil.SafeFlowInfo(UserUtil.getLoginResult().getTele(), purpose));
        // This dialog stays open; DialogManager tracks dialogs per kind, so the check dialog opens
        // over it.
        DialogManager.getInstance().showPhoneNumCheckDialog(mContext);
    }
}
