/*
 * Receives QuickSDK initialization results and passes them to the registered auth callback. isAuth
 * keeps the latest result, so a callback set after a successful init is told at once. getInstance
 * synchronizes on the class, so only one instance is created.
 */
package com.telmerio.QuickSDK;

import android.util.Log;

import com.beltato.supersdk.callback.KPAuthCallBack;
import com.quicksdk.notifier.InitNotifier;

public class QuickAuthListener implements InitNotifier {
    /**
     * QuickSDK初始化接口，当QuickSDK初始化时回调
     */

    private static QuickAuthListener INSTANCE = null;
    boolean isAuth = false;
    private QuickAuthListener() {

    }


    public static QuickAuthListener getInstance() {
        synchronized (QuickAuthListener.class) {
            if (INSTANCE == null) {
                INSTANCE = new QuickAuthListener();
            }
            return INSTANCE;
        }

    }
    @Override
    public void onSuccess() {

        isAuth = true;
        // If init reports before any callback is set, nothing is delivered now; setKPAuthCallBack
        // replays the success later.
        if (kpauthCallBack != null) {
            kpauthCallBack.onAuthSuccess();
            Log.v("QuickAuthListener", "---------------------授权成功");
        }

    }

    @Override
    public void onFailed(String arg0, String arg1) {
        isAuth = false;
        if(kpauthCallBack!=null){
            kpauthCallBack.onAuthFailed();
            Log.v("QuickAuthListener", "---------------------授权失败");
        }

    }


    private KPAuthCallBack kpauthCallBack = null;
    public KPAuthCallBack getKPAuthCallBack(){
        return kpauthCallBack;
    }
    public void setKPAuthCallBack(KPAuthCallBack kpAuthCallBack){
        kpauthCallBack = kpAuthCallBack;

        // Only success is replayed, not a failure reported earlier. Once isAuth is true, the
        // callback passed in must not be null.
        if(isAuth){
            kpauthCallBack.onAuthSuccess();
            Log.v("setKPAuthCallBack", "---------------------授权成功");
        }

    }

}
