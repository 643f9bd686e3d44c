/*
 * Sends one paged query to the server's activity list and passes the parsed page, or a bare
 * failure, to the caller's callback. The handle of the latest query is kept so that cancel can
 * stop it.
 */
package com.zalrezo.pay.request;

import android.content.Context;

import com.zalrezo.pay.callback.KPGetActivityDataCallBack;
import com.zalrezo.pay.core.ApiClient;
import com.zalrezo.pay.model.kpresponse.ActivityPageInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * One request for a page of the activity list; cancel drops its answer.
 */
public class ActivityListRequest {
    private final Context mContext;
    /**
     * This holds the handle of the most recent query only, because each requestActivities
     * overwrites it. So cancel reaches just the last query, and before any query it is null and
     * cancel does nothing.
     */
    private ApiClient.Call call;

    public ActivityListRequest(Context context) {
        mContext = context;
    }

    /**
     * Asks for page pageNo (from 1) of pageSize activities of a type: "-2" all, "-1" VIP, "0"
     * gift.
     */
    public void requestActivities(int pageNo, int pageSize, String type, final KPGetActivityDataCallBack callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", type);
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        call = ApiClient.INSTANCE.post(mContext, "api/activity/list", params, ActivityPageInfo.class,
                new ApiClient.Answer<ActivityPageInfo>() {
                    @Override
                    public void onSuccess(ActivityPageInfo page) {
                        callBack.onRequestSuccess(page);
                    }

                    @Override
                    public void onFailure(String message) {
                        // The server's message is dropped, so the callback learns only that the
                        // query failed.
                        callBack.onRequestFailure();
                    }
                });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
