package com.zalrezo.pay.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.model.response.NewLoginResult;
import com.zalrezo.pay.util.UserUtil;

import org.robolectric.shadows.ShadowDialog;

import server.SdkServer;

/** What the dialogs' tests share: the signed-in user, the codes the server sent, the loading mark. */
final class DialogTestEnv {
    private DialogTestEnv() {
    }

    /** Signs in a user of the server's data. */
    static void signIn(String openid, String tele) {
        NewLoginResult user = new NewLoginResult();
        user.setOpenid(openid);
        user.setTele(tele);
        UserUtil.setLoginResult(user);
        SdkServer.log.clear();
    }

    /** The code the server last sent to phone with type, or null. */
    static String code(String phone, int type) {
        String head = "code " + phone + " type " + type + ": ";
        String code = null;
        for (String line : SdkServer.log) {
            if (line.startsWith(head)) code = line.substring(head.length());
        }
        return code;
    }

    /** A code other than the right one. */
    static String wrong(String code) {
        return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
    }

    static boolean logged(String prefix) {
        for (String line : SdkServer.log) {
            if (line.startsWith(prefix)) return true;
        }
        return false;
    }

    /** BaseDialog's loading mark. */
    static View loading(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @SuppressWarnings("unchecked")
    static <T extends Dialog> T latest() {
        return (T) ShadowDialog.getLatestDialog();
    }

    static void closeAll() {
        DialogManager m = DialogManager.getInstance();
        m.closeModifyPwdDialog();
        m.closePhoneNumBindingAlterDialog();
        m.closePhoneNumCheckDialog();
        m.closeAccountSafeDialog();
        m.closeVipButlerDialog();
    }
}
