/*
 * Maps activity entries onto TextRowAdapter rows, with the title above the time.
 */
package com.zalrezo.pay.adapter;

import android.content.Context;

import com.zalrezo.pay.model.kpresponse.ActivityInfo;

import java.util.ArrayList;

/**
 * The activity centre's rows: title and time of each activity.
 */
public class ActivityListAdapter extends TextRowAdapter<ActivityInfo> {
    public ActivityListAdapter(ArrayList<ActivityInfo> activities, Context context) {
        // The list is held, not copied; later edits to it show after notifyDataSetChanged.
        super(context, activities);
    }

    @Override
    protected String title(ActivityInfo item) {
        return item.getTitle();
    }

    @Override
    protected String text(ActivityInfo item) {
        return item.getTime();
    }
}
