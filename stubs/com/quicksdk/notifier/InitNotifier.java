/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served):
 * The SDK's initialisation result.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
