/*
 * Takes one privilege-list result and applies it to the page at the stored position, which is the
 * same index in privilegeTypes, pageViews and the tab row. Every outcome, success or failure, ends
 * the dialog's loading state.
 */
package com.zalrezo.pay.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.pay.adapter.PrivilegeListAdapter;
import com.zalrezo.pay.callback.UCGetPrivilegeListCallBack;
import com.zalrezo.pay.model.response.NewUCUserInfoResult;
import com.beltato.supersdk.utils.ToastUtil;

import java.util.List;

/**
 * Applies a privilege-list result to the page of the type it was requested for.
 */
final class PrivilegeListCallback implements UCGetPrivilegeListCallBack {
	private PrivilegeCenterDialog dialog;
	private int position;

	PrivilegeListCallback(PrivilegeCenterDialog dialog, int position) {
        this.dialog = dialog;
		this.position = position;
    }


	@Override
	public void onRequestSuccess(List<NewUCUserInfoResult.PrivilegeListBean> list) {
		// A null list swaps in a text placeholder and leaves the type unloaded, so selecting the
		// page again makes a new request.
		if (list == null) {
			TextView nullView = new TextView(dialog.mContext);
			nullView.setText("暂无数据");
			dialog.pageViews.remove(position);
			dialog.pageViews.add(position, nullView);
		} else {
			View v = dialog.pageViews.get(position);
			// A placeholder left by an earlier empty answer becomes a list again.
			if (!(v instanceof ListView)) {
				v = new ListView(dialog.mContext);
				dialog.pageViews.set(position, v);
			}
			// The dialog's adapter field is overwritten with the newest adapter, and marking the
			// type loaded stops further requests for this page.
			dialog.privilegeAdapter = new PrivilegeListAdapter(dialog.mContext, list);
			((ListView) v).setAdapter(dialog.privilegeAdapter);
			dialog.privilegeTypes.get(position).setLoaded(true);
		}
		// The pager adapter is told its pages changed after either kind of swap.
		dialog.pagerAdapter.notifyDataSetChanged();
		dialog.onLoadSuccess();
	}

	@Override
	public void onRequestFailure() {
		ToastUtil.showToast("特权中心数据加载失败", dialog.mContext);
		dialog.onLoadSuccess();
	}


}
