/*
 * Application class that routes the host framework's IApp proxy lifecycle calls into
 * QuickSdkApplication's own onCreate, attachBaseContext and onConfigurationChanged handlers.
 */
package com.telmerio.QuickSDK;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.beltato.supersdk.face.IApp;
import com.quicksdk.QuickSdkApplication;

public class QuickSDKApp extends QuickSdkApplication implements IApp {

    @Override
    public void onProxyCreate() {
        super.onCreate();
        Clog.d("onProxyCreate", "---------------------调用onProxyCreate");
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after the base context is attached, because MultiDex needs that context to load the
        // secondary dex files.
        MultiDex.install(this);
        Clog.d("onProxyAttachBaseContext", "---------------------调用onProxyAttachBaseContext");

    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Clog.d("onProxyConfigurationChanged", "---------------------调用onProxyConfigurationChanged");
    }
}
