package com.beltato.supersdk.callback;

/** Told when the player confirmed leaving the game. */
public interface KPExitCallBack {
    void exitSuccess();
}
