package com.zalrezo.pay.callback;

import com.zalrezo.pay.model.response.NewUCUserInfoResult;

import java.util.List;

/**
 * Answer of a privilege-list request, on the main thread. The list is null when the page has no
 * privileges.
 */
public interface UCGetPrivilegeListCallBack {
    void onRequestSuccess(List<NewUCUserInfoResult.PrivilegeListBean> list);

    void onRequestFailure();
}
