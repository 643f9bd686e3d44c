/*
 * Process-wide singleton holding one logout callback. Each set replaces the previous callback, and
 * the getter returns null until one is set. DeepCallBackManager's notifier reads it on a
 * successful QuickSDK logout.
 */
package com.telmerio.QuickSDK;

import com.beltato.supersdk.callback.KPLogoutCallBack;

public class KPSuperCallBackManager {
    private KPLogoutCallBack kpLogoutCallBack;

    private static KPSuperCallBackManager callBackManager;
    private KPSuperCallBackManager(){}
    public static KPSuperCallBackManager getInstance(){
        if(callBackManager==null){
            callBackManager = new KPSuperCallBackManager();
        }
        return callBackManager;
    }

    public KPLogoutCallBack getKPLogoutCallBack() {
        return kpLogoutCallBack;
    }

    public void setKPLogoutCallBack(KPLogoutCallBack kpLogoutCallBack) {
        this.kpLogoutCallBack = kpLogoutCallBack;
    }
}
