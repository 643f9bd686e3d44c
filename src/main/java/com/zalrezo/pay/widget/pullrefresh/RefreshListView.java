package com.zalrezo.pay.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.beltato.supersdk.utils.ScreenUtils;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * A paged list: pulling down from the top refreshes it (a header row tells the state), and a
 * footer row loads the next page when tapped or when the list is scrolled to it. A page shorter
 * than PAGE_SIZE rows is the last.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    /** Rows of a full page. */
    private static final int PAGE_SIZE = 20;
    /** How far (dp) the list must be pulled down to refresh. */
    private static final int PULL_DP = 60;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private final TextView header;
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;
    private boolean useFirstRefresh, refreshing, loading, loadFailed, hasMore;
    /** Where a pull began, or -1 when the touch began away from the top. */
    private float downY = -1;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setVisibility(GONE);
        // The header sits in a box that wraps it, so the hidden header takes no room.
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(header);
        addHeaderView(headerBox, null, false);
        footer = new TextView(context);
        footer.setOnClickListener(this);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    /**
     * Refreshes as a pull does; marks that the list has had its first load.
     */
    public void firstRefresh() {
        useFirstRefresh = true;
        refreshing = true;
        loading = false;
        loadFailed = false;
        showHeader("beltato_refreshing");
        footer.setText("");
        if (refreshListener != null) refreshListener.onRefresh();
    }

    public boolean isUseFirstRefresh() {
        return useFirstRefresh;
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void loadComplete() {
        loading = false;
        showFooter();
    }

    /**
     * The row count of the page just received: a full page means there may be more.
     */
    public void setResultSize(int size) {
        hasMore = size >= PAGE_SIZE;
        showFooter();
    }

    /**
     * Loading the next page failed: the footer offers to try again.
     */
    public void loadErr() {
        loading = false;
        loadFailed = true;
        showFooter();
    }

    /** Loads the next page unless a load or refresh runs or there is nothing more to load. */
    private void load() {
        if (refreshing || loading || !(hasMore || loadFailed) || loadListener == null) return;
        loading = true;
        loadFailed = false;
        showFooter();
        loadListener.onLoad();
    }

    @Override
    public void onClick(View v) {
        load();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = getFirstVisiblePosition() == 0 && !refreshing ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0 && ev.getY() > downY) {
                    showHeader(pulled(ev) ? "beltato_refresh_release" : "beltato_refresh_pull");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downY >= 0 && pulled(ev)) {
                    firstRefresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean pulled(MotionEvent ev) {
        return ev.getY() - downY > ScreenUtils.dip2px(getContext(), PULL_DP);
    }

    private void showHeader(String text) {
        header.setText(string(text));
        header.setVisibility(VISIBLE);
    }

    private void showFooter() {
        footer.setText(string(loading ? "beltato_loading_more" : loadFailed ? "beltato_load_failed_retry"
                : hasMore ? "beltato_load_more" : "beltato_no_more"));
    }

    private String string(String name) {
        return ReflectResource.getInstance(getContext()).getString(name);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) load();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
