package com.zalrezo.pay.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * Stands in for a list that has nothing to show: an empty message, or a failure text that
 * refreshes the list when tapped.
 */
public class RefreshTextView extends TextView implements View.OnClickListener {
    private RefreshListView.OnRefreshListener listener;
    private boolean failed;

    public RefreshTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setRefreshListener(RefreshListView.OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setErrEmpty(String message) {
        failed = false;
        setText(message);
    }

    public void setErrText() {
        failed = true;
        setText(ReflectResource.getInstance(getContext()).getString("beltato_load_failed_retry"));
    }

    @Override
    public void onClick(View v) {
        if (failed && listener != null) listener.onRefresh();
    }
}
