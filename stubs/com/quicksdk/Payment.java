/*
 * Stand-in for the Quick channel SDK's billing (not served). It answers unpaid (onFailed) unless
 * a test's own call to setPaid(true) says the player paid; the last order is kept.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();

    private boolean paid;
    private int orders;
    private OrderInfo order;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        order = orderInfo;
        orders++;
        if (paid) {
            QuickSDK.getInstance().getPayNotifier().onSuccess("QK" + orders, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
        } else {
            QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
        }
    }

    /** The last order given, or null. */
    public OrderInfo getOrder() {
        return order;
    }
}
