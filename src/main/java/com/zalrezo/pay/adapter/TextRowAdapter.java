package com.zalrezo.pay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beltato.supersdk.utils.resloader.ReflectResource;

import java.util.List;

/**
 * A list adapter over a list the caller fills: each row (layout pay_list_item) shows an item's
 * title and text. A row's id is its index in the list.
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected List<T> items;

    protected TextRowAdapter(Context context, List<T> items) {
        mContext = context;
        this.items = items;
    }

    protected abstract String title(T item);

    protected abstract String text(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReflectResource res = ReflectResource.getInstance(mContext);
        View row = convertView != null ? convertView : res.getLayoutView("pay_list_item");
        ((TextView) res.getWidgetView(row, "beltato_item_title")).setText(title(items.get(position)));
        ((TextView) res.getWidgetView(row, "beltato_item_text")).setText(text(items.get(position)));
        return row;
    }
}
