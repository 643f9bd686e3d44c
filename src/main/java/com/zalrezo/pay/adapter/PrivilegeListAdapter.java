/*
 * Maps privilege entries onto TextRowAdapter rows: the privilege's name is the title and its
 * description is the body text.
 */
package com.zalrezo.pay.adapter;

import android.content.Context;

import com.zalrezo.pay.model.response.NewUCUserInfoResult;

import java.util.List;

/**
 * The privilege centre's rows: name and description of each privilege.
 */
public class PrivilegeListAdapter extends TextRowAdapter<NewUCUserInfoResult.PrivilegeListBean> {
    public PrivilegeListAdapter(Context context, List<NewUCUserInfoResult.PrivilegeListBean> privileges) {
        // The same list object backs the rows. An entry with a null name or description shows as
        // empty text.
        super(context, privileges);
    }

    @Override
    protected String title(NewUCUserInfoResult.PrivilegeListBean item) {
        return item.getPName();
    }

    @Override
    protected String text(NewUCUserInfoResult.PrivilegeListBean item) {
        return item.getPDesc();
    }
}
