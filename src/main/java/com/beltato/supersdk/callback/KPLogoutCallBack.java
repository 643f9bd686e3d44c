package com.beltato.supersdk.callback;

/** Told when the player is logged out, by the game or by the channel (the Quick channel passes false). */
public interface KPLogoutCallBack {
    void onLogout(boolean flag);
}
