package com.beltato.supersdk.callback;

/** The anti-addiction state of the player. */
public interface KPGetAddictInfoListener {
    void onGetAddictInfo(int info);
}
