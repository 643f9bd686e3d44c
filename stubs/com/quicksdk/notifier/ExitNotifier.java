/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served):
 * The player left the game through the channel.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}
