/*
 * Turns each SDK callback into one Unity message, named for the Unity method and carrying text
 * data. Successes send nothing, the user as JSON, or BeltatoNativeLib's pay details. Failures and
 * cancels send BeltatoNativeLib's error text. The one shared instance keeps no fields of its own.
 */
package com.alnoria.beltato;

import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.UserInfo;

import org.json.JSONObject;

/**
 * The one listener BeltatoNativeLib hands to the SDK. Every result goes to Unity through
 * BeltatoNativeLib.UnitySendMessage; auth success also opens BeltatoNativeLib's isAuth gate.
 */
public class BeltatoListener implements KPAuthCallBack, KPLoginCallBack, KPLogoutCallBack, KPPayCallBack, KPExitCallBack {
    /**
     * Created eagerly, so every getInstance call returns this same listener.
     */
    private static final BeltatoListener INSTANCE = new BeltatoListener();

    private BeltatoListener() {
    }

    public static BeltatoListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onAuthSuccess() {
        // Set before the message goes out, so whatever Unity does on onAuthSuccess already passes
        // the isAuth gate.
        BeltatoNativeLib.isAuth = true;
        BeltatoNativeLib.UnitySendMessage("onAuthSuccess", "");
    }

    @Override
    public void onAuthFailed() {
        BeltatoNativeLib.UnitySendMessage("onAuthFailed", BeltatoNativeLib.errorToString());
    }

    /** Unity gets {"userid":..,"token":..}. */
    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        JSONObject joUser = new JSONObject();
        // org.json drops a key whose value is null, so a missing userid or token is left out of
        // the JSON. If put throws, the trace is printed and whatever was added still goes to
        // Unity.
        try {
            joUser.put("userid", userInfo.getUserid());
            joUser.put("token", userInfo.getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        BeltatoNativeLib.UnitySendMessage("onLoginSuccess", joUser.toString());
    }

    @Override
    public void onLoginFailed() {
        BeltatoNativeLib.UnitySendMessage("onLoginFailed", BeltatoNativeLib.errorToString());
    }

    @Override
    public void onLoginCanceled() {
        BeltatoNativeLib.UnitySendMessage("onLoginCanceled", BeltatoNativeLib.errorToString());
    }

    @Override
    public void onLogout(boolean flag) {
        // The flag is dropped: Unity gets the same empty message for every logout.
        BeltatoNativeLib.UnitySendMessage("onLogout", "");
    }

    @Override
    public void onPaySuccess() {
        BeltatoNativeLib.UnitySendMessage("onPaySuccess", BeltatoNativeLib.payToString());
    }

    @Override
    public void onPayFailed() {
        BeltatoNativeLib.UnitySendMessage("onPayFailed", BeltatoNativeLib.payErrorString());
    }

    @Override
    public void onPayCancel() {
        BeltatoNativeLib.UnitySendMessage("onPayCancel", BeltatoNativeLib.payErrorString());
    }

    @Override
    public void exitSuccess() {
        // The Unity method is onExit, not exitSuccess.
        BeltatoNativeLib.UnitySendMessage("onExit", "");
    }
}
