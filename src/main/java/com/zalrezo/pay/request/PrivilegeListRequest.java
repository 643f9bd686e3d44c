/*
 * Posts one paged query for the privileges of a type and passes the parsed list, or a bare
 * failure, to the callback. Unlike the activity request, it keeps no handle, so a query cannot be
 * cancelled once it is sent.
 */
package com.zalrezo.pay.request;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zalrezo.pay.callback.UCGetPrivilegeListCallBack;
import com.zalrezo.pay.core.ApiClient;
import com.zalrezo.pay.model.response.NewUCUserInfoResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request for a page of the privileges of one privilege type.
 */
public class PrivilegeListRequest {
    private final Context mContext;

    public PrivilegeListRequest(Context context) {
        mContext = context;
    }

    /**
     * Asks for page pageIndex (from 1) of pageSize privileges of the type typeId.
     */
    public void getPrivilegeList(String typeId, String pageSize, String pageIndex, final UCGetPrivilegeListCallBack callBack) {
        // The paging values go to the server as the caller's strings, unchecked and unconverted.
        Map<String, String> params = new HashMap<String, String>();
        params.put("typeId", typeId);
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        // The anonymous TypeToken subclass keeps the full List of PrivilegeListBean type, which
        // erasure would otherwise lose, so the answer can be parsed into beans.
        ApiClient.INSTANCE.post(mContext, "api/privilege/list", params,
                new TypeToken<List<NewUCUserInfoResult.PrivilegeListBean>>() { }.getType(),
                new ApiClient.Answer<List<NewUCUserInfoResult.PrivilegeListBean>>() {
                    @Override
                    public void onSuccess(List<NewUCUserInfoResult.PrivilegeListBean> list) {
                        callBack.onRequestSuccess(list);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The server's message is dropped here, so the callback only learns of the
                        // failure.
                        callBack.onRequestFailure();
                    }
                });
    }
}
