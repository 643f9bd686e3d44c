package com.zalrezo.pay.callback;

import com.zalrezo.pay.model.kpresponse.ActivityPageInfo;

/**
 * Answer of an activity-list request, on the main thread.
 */
public interface KPGetActivityDataCallBack {
    void onRequestSuccess(ActivityPageInfo result);

    void onRequestFailure();
}
