/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served):
 * A login's result.
 */
package com.quicksdk.notifier;

public interface LoginNotifier {
    void onSuccess(com.quicksdk.entity.UserInfo userInfo);

    void onFailed(String message, String trace);

    void onCancel();
}
