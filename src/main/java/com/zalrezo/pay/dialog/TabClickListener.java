/*
 * Click listener that highlights the tab at its stored position through ViewPageUtils and moves
 * the pager there; if the page changes, the dialog's onPageSelected then runs.
 */
package com.zalrezo.pay.dialog;

import android.view.View;

import com.zalrezo.pay.util.ViewPageUtils;
import com.beltato.supersdk.utils.resloader.ReflectResource;

final class TabClickListener implements View.OnClickListener {
	private PrivilegeCenterDialog dialog;
	private int position;

    TabClickListener(PrivilegeCenterDialog dialog, int position) {
        this.dialog = dialog;
		this.position = position;
    }

	@Override
	public void onClick(View v) {
		ViewPageUtils.setBackground(dialog.tabViews, this.position, ReflectResource.getInstance(dialog.mContext).getDrawable("kp_tab_press"), null);
		dialog.viewPager.setCurrentItem(this.position);
	}

}
