/*
 * Lazily created singleton holding the QuickSDK logout notifier. The default notifier passes a
 * successful logout to the callback stored in KPSuperCallBackManager and ignores failures.
 * setlogoutNotifier can replace it.
 */
package com.telmerio.QuickSDK;

import android.util.Log;

import com.beltato.supersdk.callback.KPLoginCallBack;
import com.quicksdk.notifier.LogoutNotifier;

public class DeepCallBackManager {
    private KPLoginCallBack kploginCallBack;
    private static DeepCallBackManager callBackManager;
    private DeepCallBackManager(){}
    public static DeepCallBackManager getInstance(){
        if(callBackManager==null){
            callBackManager = new DeepCallBackManager();
        }
        return callBackManager;
    }

    private LogoutNotifier logoutNotifier = new LogoutNotifier(){

        @Override
        public void onSuccess() {
            // A logout callback must already be set in KPSuperCallBackManager; otherwise
            // getKPLogoutCallBack returns null and this line throws.
            KPSuperCallBackManager.getInstance().getKPLogoutCallBack().onLogout(false);
            Log.v("DeepCallBackManager", "---------------------注销成功");
        }

        @Override
        public void onFailed(String arg0, String arg1) {
        }
    };

    public LogoutNotifier getlogoutNotifier(){
        return logoutNotifier;
    }
    public void setlogoutNotifier(LogoutNotifier logoutNotifier){
        this.logoutNotifier = logoutNotifier;
    }

    public void setKploginCallBack(KPLoginCallBack callBack){
        kploginCallBack = callBack;
    }
}
