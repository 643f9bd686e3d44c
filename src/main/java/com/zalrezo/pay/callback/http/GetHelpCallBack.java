package com.zalrezo.pay.callback.http;

import android.content.Context;

import com.zalrezo.pay.model.response.UserHelpResult;

/**
 * Answer of the help-list request, delivered on the main thread of the context it is made with.
 */
public abstract class GetHelpCallBack {
    protected final Context mContext;

    public GetHelpCallBack(Context context) {
        mContext = context;
    }

    public abstract void onGetSuccess(UserHelpResult[] helps);

    public abstract void onGetFailed();
}
