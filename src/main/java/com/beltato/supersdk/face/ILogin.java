/*
 * Logs the player in and out of the channel. The logout listener is registered apart from each
 * login's callback, so it also hears logouts the channel starts.
 */
package com.beltato.supersdk.face;

import android.app.Activity;
import android.content.Context;

import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;

/** The channel's login. */
public interface ILogin {
    void Login(Activity context, KPLoginCallBack kpLoginCallBack);

    void LoginDefault(Activity context, KPLoginCallBack kpLoginCallBack);

    void logoutAccount();

    void registerLogoutCallBack(KPLogoutCallBack kpLogoutCallBack);

    boolean isLogin();

    boolean isLogged(Context context);
}
