/*
 * Implements ILogin by delegating login, default login, logout, logout-callback registration and
 * the login-state query to the QuickSDKSDK singleton.
 */
package com.telmerio.QuickSDK;

import android.app.Activity;
import android.content.Context;

import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.face.ILogin;

public class QuickSDKLogin implements ILogin {
    @Override
    public void Login(Activity context, KPLoginCallBack kpLoginCallBack) {
        // The login result reaches the caller only through kpLoginCallBack.
        QuickSDKSDK.getInstance().login(context,kpLoginCallBack);
    }

    @Override
    public void LoginDefault(Activity context, KPLoginCallBack kpLoginCallBack) {
        QuickSDKSDK.getInstance().loginDefault(context,kpLoginCallBack);
    }

    @Override
    public void logoutAccount() {
        QuickSDKSDK.getInstance().logoutAccount();
    }

    @Override
    public void registerLogoutCallBack(KPLogoutCallBack kpLogoutCallBack) {
        QuickSDKSDK.getInstance().registerLogoutCallBack(kpLogoutCallBack);
    }

    @Override
    public boolean isLogin() {
        return QuickSDKSDK.getInstance().isLogin();
    }

    @Override
    public boolean isLogged(Context activity) {
        // Unlike isLogin, this does not ask QuickSDKSDK and reports false for every context.
        return false;
    }
}
