/*
 * Implements IPay by passing the activity, payment parameters and result callback to
 * QuickSDKSDK.pay; results arrive only through kpPayCallBack.
 */
package com.telmerio.QuickSDK;

import android.app.Activity;

import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.face.IPay;
import com.beltato.supersdk.model.params.PayParams;

public class QuickSDKPay implements IPay {
    @Override
    public void Pay(Activity context, PayParams payParams, KPPayCallBack kpPayCallBack) {
        QuickSDKSDK.getInstance().pay(context,payParams,kpPayCallBack);
    }
}
