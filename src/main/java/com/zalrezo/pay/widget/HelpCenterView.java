/*
 * Help-center panel: it inflates a list layout by resource name, then fetches help entries through
 * ApiClient and shows them in that list. The constructor runs layout setup, an empty
 * HTTP-parameter hook and the first load, in that order, and refreshView repeats the load. Load
 * start, success and failure are reported to BaseLoadStateLayout.
 */
package com.zalrezo.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalrezo.pay.core.ApiClient;
import com.zalrezo.pay.core.UserHelpAdapter;
import com.zalrezo.pay.callback.http.GetHelpCallBack;
import com.zalrezo.pay.model.response.UserHelpResult;
import com.zalrezo.pay.util.LogUtil;
import com.beltato.supersdk.utils.resloader.ReflectResource;

import java.util.Arrays;
import java.util.List;

public class HelpCenterView extends BaseLoadStateLayout {
    Context mContext;
    private ListView help_lv;
    private GetHelpCallBack mGetHelpCallBack;
    private UserHelpAdapter mUserHelpAdapter;

    public HelpCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // initView must come before loadData, so that help_lv exists before a response sets its
        // adapter.
        initView();
        initHttpParams();
        loadData();

    }

    @Override
    public View getContentView() {
        // Returns the ListView found inside the inflated layout, not the whole layout.
        return help_lv;
    }

    // 加载帮助中心列表布局
    private void initView() {
        View bottomLayout = ReflectResource.getInstance(mContext).getLayoutView("pay_help_content_layout");
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        addView(bottomLayout, param);

        // The lookup is by resource name inside the inflated layout, and the cast assumes that
        // widget is a ListView.
        help_lv = (ListView) ReflectResource.getInstance(mContext).getWidgetView(bottomLayout,"beltato_user_help_lv");
    }

    private void loadData() {
        onLoadStart();

        // Each load builds a new callback, but the adapter is kept across loads, so a refresh only
        // replaces its data.
        mGetHelpCallBack = new GetHelpCallBack(mContext) {
            @Override
            public void onGetSuccess(UserHelpResult[] mUserHelpList) {
                // Arrays.asList wraps the response array as a fixed-size list; a null array would
                // throw here, outside the try.
                List<UserHelpResult> helpList = Arrays.asList(mUserHelpList);
                try {
                    if (mUserHelpAdapter == null) {
                        mUserHelpAdapter = new UserHelpAdapter(mContext, helpList);
                        help_lv.setAdapter(mUserHelpAdapter);
                    } else {
                        mUserHelpAdapter.updateData(helpList);
                    }
                } catch (Exception e) {
                    // Adapter errors are only logged, and onLoadSuccess still runs, so the view
                    // reports success even if the list was not updated.
                    LogUtil.e("err:" + e.getLocalizedMessage());
                }

                onLoadSuccess();
            }

            @Override
            public void onGetFailed() {
                onLoadFailed();
            }
        };
        ApiClient.INSTANCE.getUserHelp(mContext, mGetHelpCallBack);
    }

    public void refreshView() {
        loadData();
    }

    private void initHttpParams() {

    }

}
