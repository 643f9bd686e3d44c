package com.zalrezo.pay.model.kpresponse;

import java.util.List;

/**
 * One page of the activity list. rows is null when the server sends none.
 */
public class ActivityPageInfo {
    private List<ActivityInfo> rows;

    public List<ActivityInfo> getRows() {
        return rows;
    }
}
