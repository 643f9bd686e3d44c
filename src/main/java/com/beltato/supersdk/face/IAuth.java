/*
 * Starts the channel's initialisation, whose outcome reaches the given KPAuthCallBack.
 */
package com.beltato.supersdk.face;

import android.content.Context;

import com.beltato.supersdk.callback.KPAuthCallBack;

/** The channel's initialisation. */
public interface IAuth {
    void auth(Context context, KPAuthCallBack kpauthCallBack);
}
