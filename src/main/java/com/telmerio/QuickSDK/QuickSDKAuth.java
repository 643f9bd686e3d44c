/*
 * Implements IAuth by handing each authorization request and its callback to the QuickSDKSDK
 * singleton.
 */
package com.telmerio.QuickSDK;

import android.content.Context;

import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.face.IAuth;

public class QuickSDKAuth implements IAuth {
    @Override
    public void auth(Context context, KPAuthCallBack kpauthCallBack) {
        QuickSDKSDK.getInstance().auth(context,kpauthCallBack);
    }
}
