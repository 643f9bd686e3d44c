/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served):
 * The player switched accounts in the channel's own UI.
 */
package com.quicksdk.notifier;

public interface SwitchAccountNotifier {
    void onCancel();

    void onFailed(String message, String trace);

    void onSuccess(com.quicksdk.entity.UserInfo userInfo);
}
