package com.zalrezo.pay.core;

import android.content.Context;

import com.zalrezo.pay.adapter.TextRowAdapter;
import com.zalrezo.pay.model.response.UserHelpResult;

import java.util.List;

/**
 * The help centre's rows: each question with its answer.
 */
public class UserHelpAdapter extends TextRowAdapter<UserHelpResult> {
    public UserHelpAdapter(Context context, List<UserHelpResult> helps) {
        super(context, helps);
    }

    /**
     * Shows another list in the same rows.
     */
    public void updateData(List<UserHelpResult> helps) {
        items = helps;
        notifyDataSetChanged();
    }

    @Override
    protected String title(UserHelpResult item) {
        return item.getTitle();
    }

    @Override
    protected String text(UserHelpResult item) {
        return item.getContent();
    }
}
