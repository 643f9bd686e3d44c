/*
 * Handler that highlights the tab whose index arrives in msg.what and smoothly scrolls the
 * dialog's tab row to that tab's left offset, running on its creating thread's looper.
 */
package com.zalrezo.pay.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beltato.supersdk.utils.resloader.ReflectResource;

final class TabScrollHandler extends Handler {
	private PrivilegeCenterDialog dialog;

    TabScrollHandler(PrivilegeCenterDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void handleMessage(Message msg) {
		View v = dialog.tabLayout.getChildAt(msg.what);
		v.setBackground(ReflectResource.getInstance(dialog.mContext).getDrawable("kp_tab_press"));
		dialog.tabScrollView.smoothScrollTo(v.getLeft(), v.getTop());
	}

}
