package com.zalrezo.pay.adapter;

import android.view.View;

import java.util.List;

/**
 * The privilege centre's pages. A page replaced in the list is dropped on notifyDataSetChanged,
 * so the pager shows its replacement.
 */
public class PrivilegePagerAdapter extends ViewPagerAdapter {
    public PrivilegePagerAdapter(List<View> views) {
        super(views);
    }

    @Override
    public int getItemPosition(Object object) {
        return views.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }
}
