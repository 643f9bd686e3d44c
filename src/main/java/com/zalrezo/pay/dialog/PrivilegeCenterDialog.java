/*
 * Shows one pager page and one scrolling tab per privilege type, and loads each page's privilege
 * list only when that page is first selected. Tabs, pages and the privilegeTypes list share the
 * same index. onCreate builds a ListView per type backed by an empty shared list, adds the tabs
 * and installs the pager adapter; if a type is marked selected, it jumps to that page, loads it,
 * and highlights its tab after a short delay. Selecting a page resets every tab, rewrites each
 * type's selected flag, and highlights and scrolls to the chosen tab. It then starts a request
 * whose PrivilegeListCallback later swaps in that page's view and marks the type loaded.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.pay.adapter.PrivilegeListAdapter;
import com.zalrezo.pay.adapter.PrivilegePagerAdapter;
import com.zalrezo.pay.request.PrivilegeListRequest;
import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.model.response.NewUCUserInfoResult;
import com.zalrezo.pay.model.response.VipPTypeListResult;
import com.zalrezo.pay.util.ViewPageUtils;
import com.beltato.supersdk.utils.ScreenUtils;
import com.beltato.supersdk.utils.resloader.ReflectResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description: 特权中心弹窗
 */
public final class PrivilegeCenterDialog extends BaseDialog implements View.OnClickListener {

	private TextView backButton;
	private View contentView;
	/**
	 * The package-private fields are read or replaced by PrivilegeListCallback, TabClickListener
	 * and TabScrollHandler in this package.
	 */
	ViewPager viewPager;
	LinearLayout tabLayout;
	/**
	 * Empty list given to every page's first adapter, so each page stays blank until its own
	 * result replaces that adapter.
	 */
	private List<NewUCUserInfoResult.PrivilegeListBean> privilegeList = new ArrayList<>();
	/**
	 * Held by reference, not copied; the selected and loaded flags are written back into these
	 * objects.
	 */
	List<VipPTypeListResult> privilegeTypes;
	List<TextView> tabViews = new ArrayList<>();
	HorizontalScrollView tabScrollView;
	ViewPager.OnPageChangeListener pageChangeListener;
	PrivilegeListAdapter privilegeAdapter;
	PrivilegePagerAdapter pagerAdapter;
	List<View> pageViews;
	/**
	 * Created during field initialisation, so it posts to the looper of the thread that constructs
	 * the dialog; msg.what carries the index of the tab to highlight and scroll to.
	 */
	final Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			View v = PrivilegeCenterDialog.this.tabLayout.getChildAt(msg.what);
			v.setBackground(ReflectResource.getInstance(mContext).getDrawable(
					"kp_tab_press"));
			PrivilegeCenterDialog.this.tabScrollView.smoothScrollTo(
					v.getLeft(), v.getTop());
		}

	};

    /**
     * 特权中心弹窗构造方法
     */
    public PrivilegeCenterDialog(Context context, List<VipPTypeListResult> data) {
        super(context);

        this.privilegeTypes = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = ReflectResource.getInstance(mContext).getLayoutView("kp_vipcenter_viplist");
        setContentView(contentView);

        viewPager = (ViewPager) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_privilege_center_vp");
        backButton = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_btn_back_tv");
        tabScrollView = (HorizontalScrollView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_index_hsv");
        tabLayout = (LinearLayout) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_index_ly");
        backButton.setOnClickListener(this);

        // Each request is answered through a PrivilegeListCallback for the page it was made for.
        viewPager.setOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset to white and only the chosen type keeps its selected flag, so
                // after this loop only the tab set below is highlighted.
                for (int i = 0; i < privilegeTypes.size(); i++) {
                    // 未选中的时候默认背景为白色
                    tabLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
                    if (i == position) {
                        privilegeTypes.get(i).setSelected(true);
                    } else {
                        privilegeTypes.get(i).setSelected(false);
                    }
                }
                View v = tabLayout.getChildAt(
                        position);
                v.setBackground(ReflectResource.getInstance(mContext).getDrawable(
                        "kp_tab_press"));
                // Scrolling to the tab's left offset within the tab row moves it to the left edge
                // of the visible strip, as far as the end of the row allows.
                tabScrollView.smoothScrollTo(
                        v.getLeft(), v.getTop());
                // Types already loaded are not requested again; a request that failed or returned
                // null leaves the flag false, so the next selection tries again.
                if (!privilegeTypes.get(position).isLoaded()) {
                    onLoadStart();
                    // The request sends the type's ID with the fixed arguments "100" and "1"; the
                    // callback keeps the position, so the result lands on this page even after
                    // another page is selected.
                    new PrivilegeListRequest(mContext).getPrivilegeList(privilegeTypes.get(position).getID(), "100", "1",
                            new PrivilegeListCallback(PrivilegeCenterDialog.this, position));
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        pageViews = new ArrayList<>();
        // Stays -1 when no type is marked selected; if several are marked, the last one wins.
        int selectedIndex = -1;
        if (privilegeTypes != null && privilegeTypes.size() > 0) {
            for (int i = 0; i < privilegeTypes.size(); i++) {
                ListView listView = new ListView(mContext);
                try {
                    // If the drawable is not a GradientDrawable, the cast throws and is caught,
                    // which leaves the default divider; the divider height is applied in either
                    // case.
                    GradientDrawable drawable = (GradientDrawable) ReflectResource.getInstance(mContext).getDrawable("divider_pay");
                    drawable.setColor(Color.argb(0, 0, 0, 0));
                    listView.setDivider(drawable);
                } catch (Exception e) {
                }

                // Puts 10 dp of spacing between items, converted to pixels for this screen.
                listView.setDividerHeight(ScreenUtils.dip2px(mContext, 10));
                // Each page gets its own adapter over the same empty list, and the field ends up
                // holding the last one created.
                privilegeAdapter = new PrivilegeListAdapter(mContext, privilegeList);
                listView.setAdapter(privilegeAdapter);
                pageViews.add(listView);
                if (privilegeTypes.get(i).isSelected()) {
                    selectedIndex = i;
                }
            }
            // Tabs are added in the same order as the pages, so child i of the tab row matches
            // page i.
            addTabs();
            // 列表先用空数据，加载成功后再重新设置adapter
            pagerAdapter = new PrivilegePagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
            // With no preselected type, the pager stays on page 0 with nothing loaded and no tab
            // highlighted until a tab is tapped or a page is swiped.
            if (selectedIndex != -1) {
                for (int i = 0; i < privilegeTypes.size(); i++) {
                    // 未选中的时候默认背景为白色
                    tabLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
                    if (i == selectedIndex) {
                        privilegeTypes.get(i).setSelected(true);
                    } else {
                        privilegeTypes.get(i).setSelected(false);
                    }
                }
                final int finalSelectedIndex = selectedIndex;
                // The 400 ms delay lets the tabs be laid out so getLeft() has its final value.
                // Timer runs off the UI thread, so it posts through the handler, then ends its thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        handler.sendEmptyMessage(finalSelectedIndex);
                        timer.cancel();
                    }
                }, 400);
                // The preselected page is loaded directly, because setCurrentItem raises no
                // selection when that index is already current, for example index 0.
                if (!privilegeTypes.get(selectedIndex).isLoaded()) {
                    onLoadStart();
                    new PrivilegeListRequest(mContext).getPrivilegeList(privilegeTypes.get(selectedIndex).getID(), "100", "1",
                            new PrivilegeListCallback(this, selectedIndex));
                }
                // Switching the page comes last. For example, with three types and the second
                // preselected, selectedIndex is 1: the tabs are reset with only type 1 flagged,
                // page 1 is requested and shown, and 400 ms later the handler highlights tab 1 and
                // scrolls to it.
                viewPager.setCurrentItem(selectedIndex);
            }
        }
    }

    /**
     * Adds one tab per type to the tab row. Each tab is 105 dp wide with 6 dp margins on each
     * side, so four tabs take 4 × 117 = 468 dp, and the row scrolls inside the
     * HorizontalScrollView when that is wider than the screen.
     */
    private void addTabs() {
        for (int i = 0; i < privilegeTypes.size(); i++) {
            TextView v = (TextView) ReflectResource.getInstance(mContext).getLayoutView("kp_indexitem_layout");
            v.setText(privilegeTypes.get(i).getPTypeName());
            LinearLayout.LayoutParams lp;
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = ScreenUtils.dip2px(mContext, 48);
            lp.width = ScreenUtils.dip2px(mContext, 105);
            lp.leftMargin = ScreenUtils.dip2px(mContext, 6);
            lp.rightMargin = ScreenUtils.dip2px(mContext, 6);
            v.setLayoutParams(lp);
            // The index is copied into a final local so that each listener keeps its own tab's
            // position.
            final int position = i;
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ViewPageUtils.setBackground(tabViews, position, ReflectResource
                            .getInstance(mContext).getDrawable(
                                    "kp_tab_press"), null);
                    // The pager raises no selection for the page it is on, e.g. the first one
                    // when no type was preselected.
                    if (viewPager.getCurrentItem() == position && !privilegeTypes.get(position).isSelected()) {
                        pageChangeListener.onPageSelected(position);
                    }
                    // When the position differs from the current page, this change fires
                    // onPageSelected, which does the highlighting and the loading.
                    viewPager.setCurrentItem(position);
                }
            });
            // Tabs for preselected types are highlighted right away, before the delayed handler
            // message arrives.
            if (privilegeTypes.get(i).isSelected()) {
                v.setBackground(ReflectResource.getInstance(mContext)
                        .getDrawable("kp_tab_press"));
            }

            tabLayout.addView(v);
        }
    }

    @Override
    public View getContentView() {
        return viewPager;
    }

    @Override
    public void onClick(View v) {

        // The back button closes the dialog through the manager; the loop then highlights any
        // tabViews entry whose id matches the clicked view.
        int id = v.getId();
        if (id == backButton.getId()) {
            DialogManager.getInstance().closePrivilegeCenterDialog();
        }
        for (TextView tv : tabViews) {
            if (tv.getId() == id) {
                tv.setBackground(ReflectResource.getInstance(mContext).getDrawable("kp_tab_press"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default handling, closing is also routed through DialogManager.
        DialogManager.getInstance().closePrivilegeCenterDialog();
    }
}
