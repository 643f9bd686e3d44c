/*
 * Shows a three-tab pager of activity lists: all, VIP and gift. Each tab has its own
 * pull-to-refresh list, error text, adapter, backing rows, page counter, request and callback.
 * onCreate wires everything and loads tab 0, and each other tab loads when its page is selected. A
 * refresh resets a tab to page 1 and clears its rows, a load-more asks for the current page, and
 * the tab's callback advances that counter and appends rows. Tab indexes 0, 1 and 2 mean the same
 * tab in the pager pages, tabViews, setErrorVisible and onItemClick.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalrezo.pay.adapter.ActivityListAdapter;
import com.zalrezo.pay.adapter.ViewPagerAdapter;
import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.callback.KPGetActivityDataCallBack;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.FloatViewManager;
import com.zalrezo.pay.model.kpresponse.ActivityInfo;
import com.zalrezo.pay.model.kpresponse.ActivityPageInfo;
import com.zalrezo.pay.request.ActivityListRequest;
import com.zalrezo.pay.util.UserUtil;
import com.zalrezo.pay.util.ViewPageUtils;
import com.zalrezo.pay.widget.ViewPagerCompat;
import com.zalrezo.pay.widget.pullrefresh.RefreshListView;
import com.zalrezo.pay.widget.pullrefresh.RefreshTextView;
import com.beltato.supersdk.utils.resloader.ReflectResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the back button and the three tabs, and as the item listener
 * for all three lists, telling them apart by view id and by the current pager page.
 */
public final class ActivityCenterDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View contentView;
    private ViewPagerCompat viewPager;
    private TextView allTab, vipTab, giftTab, backButton;
    private View allPage, vipPage, giftPage;
    /**
     * Per-tab error or empty text, shown in place of that tab's list by setErrorVisible; tapping
     * it starts the list's first refresh again.
     */
    RefreshTextView allErrText,vipErrText,giftErrText;
    RefreshListView allList, vipList, giftList;

    /**
     * One callback per tab, assigned near the end of onCreate; each request field keeps the last
     * request sent so a new refresh or load can cancel it first.
     */
    KPGetActivityDataCallBack allCallback,vipCallback,giftCallback;
    ActivityListRequest allRequest,vipRequest,giftRequest;
    ActivityListAdapter allAdapter,vipAdapter, giftAdapter;

    private ViewPagerAdapter pagerAdapter;
    private ArrayList<View> pageViews = new ArrayList<View>();
    /**
     * Backing rows per tab, handed to the matching adapter; every clear or addAll is followed by
     * notifyDataSetChanged so the list view stays in step.
     */
    ArrayList<ActivityInfo> vipActivities = new ArrayList<ActivityInfo>();
    ArrayList<ActivityInfo> giftActivities = new ArrayList<ActivityInfo>();
    ArrayList<ActivityInfo> allActivities = new ArrayList<ActivityInfo>();
    List<TextView> tabViews = new ArrayList<TextView>();

    /**
     * Each counter holds the next page to ask for: a refresh sets it to 1 and each successful
     * response adds one. pageSize also marks the last page, since a response with fewer than 20
     * rows is treated as the end.
     */
    int allPageNo = 1, vipPageNo = 1, giftPageNo = 1, pageSize = 20;

    /**
     * When false, detaching does not bring the floating view back.
     */
    private boolean closeOnDetach = true;

    public ActivityCenterDialog(Context context,boolean closeOnDetach) {
        super(context);
        this.closeOnDetach = closeOnDetach;
    }

    @Override
    public View getContentView() {
        // Returns null; the layout is inflated and set in onCreate instead.
        return null;
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        // Layouts and widgets are looked up by resource name through ReflectResource, and every
        // later lookup uses contentView or the page views inflated here.
        contentView = ReflectResource.getInstance(mContext).getLayoutView("kp_action_center");
        setContentView(contentView);

        viewPager = (ViewPagerCompat) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_activity_center_vp");
        allTab = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_activity_center_all_tv");
        vipTab = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_activity_center_vip_tv");
        giftTab = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_gift_center_common_tv");
        backButton = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "kp_activity_btn_back");

        // Tab 0 is highlighted up front because page 0 is shown first; after that the highlight
        // follows onPageSelected.
        allTab.setBackground(ReflectResource.getInstance(mContext).getDrawable("kp_tab_press"));

        // The same list layout is inflated three times, so each tab gets its own list and error
        // views.
        allPage = ReflectResource.getInstance(mContext).getLayoutView("pay_activity_list_layout");
        vipPage = ReflectResource.getInstance(mContext).getLayoutView("pay_activity_list_layout");
        giftPage = ReflectResource.getInstance(mContext).getLayoutView("pay_activity_list_layout");

        allList = (RefreshListView) ReflectResource.getInstance(mContext).getWidgetView(allPage,"beltato_content_listview");
        vipList = (RefreshListView) ReflectResource.getInstance(mContext).getWidgetView(vipPage,"beltato_content_listview");
        giftList = (RefreshListView) ReflectResource.getInstance(mContext).getWidgetView(giftPage,"beltato_content_listview");
        allErrText = (RefreshTextView) ReflectResource.getInstance(mContext).getWidgetView(allPage,"beltato_content_refresh_textView");
        vipErrText= (RefreshTextView) ReflectResource.getInstance(mContext).getWidgetView(vipPage,"beltato_content_refresh_textView");
        giftErrText= (RefreshTextView) ReflectResource.getInstance(mContext).getWidgetView(giftPage,"beltato_content_refresh_textView");

        backButton.setOnClickListener(this);
        allTab.setOnClickListener(this);
        vipTab.setOnClickListener(this);
        giftTab.setOnClickListener(this);

        allList.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over with page 1, empty rows and hidden error text, and cancels
                // this tab's pending request before sending a new one. The string argument is this
                // tab's fixed type code; the other tabs send -1 and 0.
                allPageNo = 1;
                allActivities.clear();
                allAdapter.notifyDataSetChanged();
                setErrorVisible(false, 0);

                if (allRequest != null) allRequest.cancel();
                allRequest = new ActivityListRequest(mContext);
                allRequest.requestActivities(allPageNo, pageSize, "-2", allCallback);
            }
        });
        allList.setOnLoadListener(new RefreshListView.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more keeps the collected rows and asks for allPageNo, which the last
                // successful response has already advanced.
                setErrorVisible(false, 0);

                if (allRequest != null) allRequest.cancel();
                allRequest = new ActivityListRequest(mContext);
                allRequest.requestActivities(allPageNo, pageSize, "-2", allCallback);
            }
        });
        allList.setOnItemClickListener(this);

        allErrText.setRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Tapping the error text reruns the list's first refresh, which retries the tab.
                allList.firstRefresh();
            }
        });


        // Same refresh and load-more handling as tab 0, applied to tab 1 with its own rows,
        // counter and type code -1.
        vipList.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                vipPageNo = 1;
                vipActivities.clear();
                vipAdapter.notifyDataSetChanged();
                setErrorVisible(false, 1);

                if (vipRequest != null) vipRequest.cancel();
                vipRequest = new ActivityListRequest(mContext);
                vipRequest.requestActivities(vipPageNo, pageSize, "-1", vipCallback);
            }
        });
        vipList.setOnLoadListener(new RefreshListView.OnLoadListener() {
            @Override
            public void onLoad() {
                setErrorVisible(false, 1);
                if (vipRequest != null) vipRequest.cancel();
				vipRequest = new ActivityListRequest(mContext);
				vipRequest.requestActivities(vipPageNo, pageSize, "-1", vipCallback);
            }
        });
        vipList.setOnItemClickListener(this);
		
		// Tapping tab 1's error text retries in the same way as tab 0.
		vipErrText.setRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				vipList.firstRefresh();
			}
		});

		// Same refresh and load-more handling again, applied to tab 2 with type code 0.
		giftList.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				giftPageNo = 1;
                giftActivities.clear();
                giftAdapter.notifyDataSetChanged();
				setErrorVisible(false, 2);

                if (giftRequest != null) giftRequest.cancel();
                giftRequest = new ActivityListRequest(mContext);
                giftRequest.requestActivities(giftPageNo, pageSize, "0", giftCallback);
			}
		});
		giftList.setOnLoadListener(new RefreshListView.OnLoadListener() {
			@Override
			public void onLoad() {
				setErrorVisible(false, 2);
                if (giftRequest != null) giftRequest.cancel();
                giftRequest = new ActivityListRequest(mContext);
                giftRequest.requestActivities(giftPageNo, pageSize, "0", giftCallback);
			}
		});
		giftList.setOnItemClickListener(this);
		
		// Tapping tab 2's error text retries its list.
		giftErrText.setRefreshListener(new RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				giftList.firstRefresh();
			}
		});

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

            @Override
            public void onPageSelected(int index) {
                // Highlights the tab at the selected index; this depends on tabViews having the
                // same order as the pager pages.
                ViewPageUtils.setBackground(tabViews, index, ReflectResource.getInstance(mContext).getDrawable("kp_tab_press"), null);

                // onCreate loads only tab 0. Every other tab starts its first refresh here, and
                // only when its list's isUseFirstRefresh() returns false.
                switch (index) {
                    case 0:
                        if (!allList.isUseFirstRefresh()) allList.firstRefresh();
                        break;
                    case 1:
                        if (!vipList.isUseFirstRefresh()) vipList.firstRefresh();
                        break;
                    case 2:
                        if (!giftList.isUseFirstRefresh()) giftList.firstRefresh();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state){}
        });

        allPageNo = 1;
        vipPageNo = 1;
        giftPageNo = 1;
        pageSize = 20;

        // This order must match pageViews below, because both are indexed by page position.
        tabViews.add(allTab);
        tabViews.add(vipTab);
        tabViews.add(giftTab);

        allAdapter = new ActivityListAdapter(allActivities, mContext);
        allList.setAdapter(allAdapter);

        vipAdapter = new ActivityListAdapter(vipActivities, mContext);
        vipList.setAdapter(vipAdapter);

        giftAdapter = new ActivityListAdapter(giftActivities, mContext);
        giftList.setAdapter(giftAdapter);

        pageViews.add(allPage);
        pageViews.add(vipPage);
        pageViews.add(giftPage);

        // Pages 0, 1 and 2 are the all, VIP and gift lists, in the order added above.
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // Handles each page response for tab 0: it ends the list's refresh or load state, shows
        // the empty message when nothing exists, advances the page counter and appends the rows.
        allCallback = new KPGetActivityDataCallBack() {
            @Override
            public void onRequestSuccess(ActivityPageInfo result) {
                setErrorVisible(false, 0);

                // The size checks run before the new rows are added, so empty rows mean this
                // response is page 1. With pageSize 20: page 1 returns 20 rows, so the else branch
                // ends the refresh. Page 2 returns 7 rows, which is fewer than 20 with rows
                // already present, so both refresh and load are marked complete. Zero rows on an
                // empty tab shows the empty message instead.
                if (result.getRows() != null && result.getRows().size() < pageSize) {
                    if (allActivities.size() == 0 && result.getRows().size() == 0) {
                        setErrorVisible(true, 0);
                        allErrText.setErrEmpty("暂无此类活动，看看别的活动吧");

                    }else {
                        allList.refreshComplete();
                        allList.loadComplete();
                    }
                } else {
                    if (allActivities.size() == 0) {
                        allList.refreshComplete();
                    } else {
                        allList.loadComplete();
                    }
                }
                // The counter goes up on every success, short and empty pages included.
                allPageNo++;

                if (result != null && result.getRows() != null) {
                    // The list receives this page's row count, or 0 when the response has no rows.
                    allList.setResultSize(result.getRows().size());

                    allActivities.addAll(result.getRows());
                    allAdapter.notifyDataSetChanged();

                } else {
                    allList.setResultSize(0);
                }
            }

            @Override
            public void onRequestFailure() {
                // With no rows yet, the whole tab shows the retryable error text; otherwise the
                // loaded rows stay visible and only the list's load step reports the error.
                if (allActivities.size() == 0) {
                    setErrorVisible(true, 0);
                    allErrText.setErrText();
                } else {
                    setErrorVisible(false, 0);
                    allList.loadErr();
                }
            }
        };

       // Same handling as allCallback, applied to tab 1's list, rows and counter.
       vipCallback = new KPGetActivityDataCallBack() {
            @Override
            public void onRequestSuccess(ActivityPageInfo result) {
                setErrorVisible(false, 1);
                if (result.getRows() != null && result.getRows().size() < pageSize) {
                    if (vipActivities.size() == 0 && result.getRows().size() == 0) {
                        setErrorVisible(true, 1);
                        vipErrText.setErrEmpty("暂无此类活动，看看别的活动吧");
                    }else {
                        vipList.refreshComplete();
                        vipList.loadComplete();
                    }
                } else {
                    if (vipActivities.size() == 0) {
                        vipList.refreshComplete();
                    } else {
                        vipList.loadComplete();
                    }
                }
                vipPageNo++;
                if (result != null && result.getRows() != null) {

                    vipList.setResultSize(result.getRows().size());
                    vipActivities.addAll(result.getRows());
                    vipAdapter.notifyDataSetChanged();

                } else {
                    vipList.setResultSize(0);
                }
            }

            @Override
            public void onRequestFailure() {
                if (vipActivities.size() == 0) {
                    setErrorVisible(true, 1);
                    vipErrText.setErrText();
                } else {
                    setErrorVisible(false, 1);
                    vipList.loadErr();
                }
            }
        };

       // Same handling as allCallback, applied to tab 2's list, rows and counter.
       giftCallback = new KPGetActivityDataCallBack() {
            @Override
            public void onRequestSuccess(ActivityPageInfo result) {
                setErrorVisible(false, 2);
                if (result.getRows() != null && result.getRows().size() < pageSize) {
                    if (giftActivities.size() == 0 && result.getRows().size() == 0) {
                        setErrorVisible(true, 2);
                        giftErrText.setErrEmpty("暂无此类活动，看看别的活动吧"
                        );
                    } else {
                        giftList.refreshComplete();
                        giftList.loadComplete();
                    }
                } else {
                    if (giftActivities.size() == 0) {
                        giftList.refreshComplete();
                    } else {
                        giftList.loadComplete();
                    }
                }
				giftPageNo++;
                if (result != null && result.getRows() != null) {
                    giftList.setResultSize(result.getRows().size());

                    giftActivities.addAll(result.getRows());
                    giftAdapter.notifyDataSetChanged();
                } else {
                    giftList.setResultSize(0);
                }
            }

            @Override
            public void onRequestFailure() {
                if (giftActivities.size() == 0) {
                    setErrorVisible(true, 2);
                    giftErrText.setErrText();
                } else {
                    setErrorVisible(false, 2);
                    giftList.loadErr();
                }
            }
        };

        // Only tab 0 is loaded now. This comes after the adapters and callbacks are assigned
        // because the refresh listeners above read those fields.
        allList.firstRefresh();

        viewPager.setCurrentItem(0);
    }
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, DialogManager is asked to close this dialog.
        DialogManager.getInstance().closeVIPActivityCenterDialog();
    }

    /**
     * Shows either the tab's error text or its list, never both. index must be a tab index from 0
     * to 2.
     */
    void setErrorVisible(boolean isError, int index){
        RefreshTextView textView = null;
        RefreshListView listView =null;
        switch (index){
            case 0:
                textView = allErrText;
                listView = allList;
                break;
            case 1:
                textView = vipErrText;
                listView = vipList;
                break;
            case 2:
                textView = giftErrText;
                listView = giftList;
                break;
        }

        if(isError){
            textView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }
	
	@Override
    public void onClick(View view) {
        int id = view.getId();

        // Views are matched by id. A tab tap only moves the pager; highlighting and loading are
        // left to onPageSelected.
        if (id == backButton.getId()) {
            DialogManager.getInstance().closeVIPActivityCenterDialog();
        } else if(allTab.getId() == id){
            viewPager.setCurrentItem(0);
        } else if(vipTab.getId() == id){
            viewPager.setCurrentItem(1);
        } else if(giftTab.getId() == id){
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The floating view is hidden while this dialog is attached.
        FloatViewManager.getInstance().hideFloatView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {

            // With closeOnDetach false, the floating view stays hidden after detaching.
            if (!closeOnDetach) return;

            // The floating view comes back only for a logged-in user while none of the account,
            // VIP or gift-package center dialogs is showing. Any exception or error here is
            // swallowed so detaching goes on.
            if (UserUtil.getLoginResult() != null
                    && !DialogManager.getInstance().isAccountCenterDialogShow()
                    && !DialogManager.getInstance().isVipCenterDialogShow()
                    && !DialogManager.getInstance().isGiftPackageCenterDialogShow())
                FloatViewManager.getInstance().showFloatView(mContext);

        } catch (Exception e) {

        } catch (Throwable t) {

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActivityInfo info = null;
        // The row id, not the position, indexes the current tab's rows; an id outside 0 to size-1
        // returns without opening anything.
        switch (viewPager.getCurrentItem()) {
            case 0:
                if (id >= allActivities.size() || id < 0) return;
                info = allActivities.get((int) id);
                break;
            case 1:
                if (id >= vipActivities.size() || id < 0) return;
                info = vipActivities.get((int) id);
                break;
            case 2:
                if (id >= giftActivities.size() || id < 0) return;
                info = giftActivities.get((int) id);
                break;
        }

        // Opens the chosen activity's URL in the advert web dialog under a fixed title.
        DialogManager.getInstance().showAdvertWebDialog(mContext, info.getUrl(), "活动推荐");
    }
}
