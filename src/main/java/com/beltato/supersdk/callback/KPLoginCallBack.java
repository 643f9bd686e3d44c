/*
 * Receives a login's outcome: the player's user info on success, or failure, or cancel.
 */
package com.beltato.supersdk.callback;

import com.beltato.supersdk.model.UserInfo;

/** A login's result. */
public interface KPLoginCallBack {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
