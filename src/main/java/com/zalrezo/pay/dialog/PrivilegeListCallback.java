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
 * Applies a privilege-list result to the page of whichever type is marked selected when the
 * response arrives.
 */
final class PrivilegeListCallback implements UCGetPrivilegeListCallBack {
	private PrivilegeCenterDialog dialog;

	PrivilegeListCallback(PrivilegeCenterDialog dialog) {
        this.dialog = dialog;
    }


	@Override
	public void onRequestSuccess(List<NewUCUserInfoResult.PrivilegeListBean> list) {
		for (int i = 0; i < dialog.privilegeTypes.size(); i++) {
			if (dialog.privilegeTypes.get(i).isSelected()) {
				// A null list swaps the page for a placeholder text. The type stays unloaded, so
				// selecting it again requests again.
				if (list == null) {
					TextView nullView = new TextView(dialog.mContext);
					nullView.setText("暂无数据");
					dialog.pageViews.remove(i);
					dialog.pageViews.add(i, nullView);
				} else {
					View v = dialog.pageViews.get(i);
					// Only ListView pages get the new adapter; a placeholder page is left as is.
					if (v instanceof ListView) {
						dialog.privilegeAdapter = new PrivilegeListAdapter(dialog.mContext, list);
						((ListView) v).setAdapter(dialog.privilegeAdapter);
						dialog.privilegeTypes.get(i).setLoaded(true);
					}
				}
			}
		}
		// The pager is notified so a replaced page is picked up.
		dialog.pagerAdapter.notifyDataSetChanged();
		dialog.onLoadSuccess();
	}

	@Override
	public void onRequestFailure() {
		ToastUtil.showToast("特权中心数据加载失败", dialog.mContext);
		dialog.onLoadSuccess();
	}


}
