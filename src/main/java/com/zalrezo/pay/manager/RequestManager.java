package com.zalrezo.pay.manager;

import com.zalrezo.pay.callback.BindTelCallBack;
import com.zalrezo.pay.callback.CheckPhoneNumCallBack;

/**
 * Keeps the screen callbacks that VerifyCodeManager's answers go to: the screen that asks sets
 * its callback just before it asks.
 */
public class RequestManager {
    private static RequestManager instance;
    private CheckPhoneNumCallBack checkPhoneNumCallBack;
    private BindTelCallBack bindTelCallBack;

    public static synchronized RequestManager getInstance() {
        if (instance == null) instance = new RequestManager();
        return instance;
    }

    public void setCheckPhoneNumCallBack(CheckPhoneNumCallBack callBack) {
        checkPhoneNumCallBack = callBack;
    }

    public CheckPhoneNumCallBack getCheckPhoneNumCallBack() {
        return checkPhoneNumCallBack;
    }

    public void setBindTelCallBack(BindTelCallBack callBack) {
        bindTelCallBack = callBack;
    }

    public BindTelCallBack getBindTelCallBack() {
        return bindTelCallBack;
    }
}
