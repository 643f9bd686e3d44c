/*
 * Starts a payment with the channel; its outcome reaches the given KPPayCallBack, not a return
 * value.
 */
package com.beltato.supersdk.face;

import android.app.Activity;

import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.model.params.PayParams;

/** The channel's payment. */
public interface IPay {
    void Pay(Activity context, PayParams payParams, KPPayCallBack kpPayCallBack);
}
