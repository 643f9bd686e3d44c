/*
 * Receives a payment's outcome: success, failure or the player's cancel.
 */
package com.beltato.supersdk.callback;

/** A payment's result. */
public interface KPPayCallBack {
    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();
}
