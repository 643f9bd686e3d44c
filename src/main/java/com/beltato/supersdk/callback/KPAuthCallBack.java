package com.beltato.supersdk.callback;

/** The channel's initialisation result. */
public interface KPAuthCallBack {
    void onAuthSuccess();

    void onAuthFailed();
}
