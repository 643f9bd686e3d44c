/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served): initialisation,
 * exit and the activity lifecycle. Init succeeds when a product code and key are given; the
 * lifecycle calls it receives are kept in order.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    private boolean initialised;
    private final List<String> lifecycle = new ArrayList<String>();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        initialised = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
        if (initialised) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        } else {
            QuickSDK.getInstance().getInitNotifier().onFailed("product code and key are required", "");
        }
    }

    public boolean isInitialised() {
        return initialised;
    }

    /** The channel's exit: the player confirms in the channel's own dialog. */
    public void exit(Activity activity) {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    /** The lifecycle calls received, oldest first, e.g. "onPause". */
    public List<String> getLifecycle() {
        return lifecycle;
    }

    public void onCreate(Activity activity) {
        lifecycle.add("onCreate");
    }

    public void onStart(Activity activity) {
        lifecycle.add("onStart");
    }

    public void onRestart(Activity activity) {
        lifecycle.add("onRestart");
    }

    public void onResume(Activity activity) {
        lifecycle.add("onResume");
    }

    public void onPause(Activity activity) {
        lifecycle.add("onPause");
    }

    public void onStop(Activity activity) {
        lifecycle.add("onStop");
    }

    public void onDestroy(Activity activity) {
        lifecycle.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }
}
