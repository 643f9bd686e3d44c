/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served):
 * A logout's result.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
