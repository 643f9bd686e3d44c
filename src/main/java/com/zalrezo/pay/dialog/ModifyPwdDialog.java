/*
 * Collects a new password for the password-change flow. The check code it was built with is passed
 * to VerifyCodeManager.modifyPassword together with the typed text. Back closes the dialog through
 * DialogManager.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.VerifyCodeManager;
import com.beltato.supersdk.utils.ToastUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * The password change that follows a check of the bound phone: a new password, sent with the
 * code the phone was checked with.
 */
public final class ModifyPwdDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must be the code from the preceding phone check; it is forwarded unchanged.
     */
    private final String checkCode;
    private View contentView;
    private View backButton;
    private TextView passwordInput;

    public ModifyPwdDialog(Context context, String checkCode) {
        super(context);
        this.checkCode = checkCode;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReflectResource res = ReflectResource.getInstance(mContext);
        contentView = res.getLayoutView("pay_modify_pwd_layout");
        setContentView(contentView);
        backButton = res.getWidgetView(contentView, "beltato_pwd_back");
        // Cast to TextView so that an EditText in the layout fits too.
        passwordInput = (TextView) res.getWidgetView(contentView, "beltato_pwd_input_et");
        backButton.setOnClickListener(this);
        // The commit view is not kept; onClick treats every click that is not back as a commit.
        res.getWidgetView(contentView, "beltato_pwd_commit_tv").setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            DialogManager.getInstance().closeModifyPwdDialog();
        } else if (TextUtils.isEmpty(passwordInput.getText())) {
            // Only a zero-length entry is refused; text made only of spaces passes and is sent as
            // typed.
            ToastUtil.showToast(ReflectResource.getInstance(mContext).getString("beltato_password_is_empty"), mContext);
        } else {
            // The password is sent without trimming, and the dialog is not closed here.
            VerifyCodeManager.getInstance().modifyPassword(mContext, checkCode, passwordInput.getText().toString());
        }
    }
}
