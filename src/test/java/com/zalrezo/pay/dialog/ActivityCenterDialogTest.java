/*
 * Exercises the activity-center dialog through DialogManager against the local SDK server. It
 * covers tab loading, paging through the list footer, pull-to-refresh, error and retry states, row
 * taps opening the web dialog, closing, and the float view's visibility. Loads run asynchronously,
 * so tests poll the dialog's lists with TestEnv.await and use TestEnv.settle when proving that
 * nothing more happens. tearDown closes both dialogs and calls TestEnv.server again, so a test
 * that stopped the server does not leave it down for the next.
 */
package com.zalrezo.pay.dialog;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.rok.beltato.R;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.manager.FloatViewManager;
import com.zalrezo.pay.model.response.NewLoginResult;
import com.zalrezo.pay.util.UserUtil;
import com.zalrezo.pay.widget.pullrefresh.RefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.SdkServer;
import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityCenterDialogTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        TestEnv.server();
        // Each test starts with no user logged in.
        UserUtil.setLoginResult(null);
    }

    @After
    public void tearDown() throws Exception {
        DialogManager.getInstance().closeAdvertWebDialog();
        DialogManager.getInstance().closeVIPActivityCenterDialog();
        TestEnv.server();
    }

    private ActivityCenterDialog open() {
        DialogManager.getInstance().showVIPActivityCenterDialog(activity, true);
        // The manager creates the dialog itself, so the newest shown dialog is taken to be the one
        // it opened.
        return (ActivityCenterDialog) ShadowDialog.getLatestDialog();
    }

    private ActivityCenterDialog openLoaded() throws Exception {
        final ActivityCenterDialog dialog = open();
        // 20 rows make one full first page, so waiting for them means the initial load is done.
        TestEnv.await(() -> dialog.allActivities.size() == 20);
        return dialog;
    }

    private static TextView footer(ListView list) {
        // The footer is the adapter's last row, and its text shows the paging state.
        return (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    /**
     * Simulates a vertical drag: down, a move by distance pixels after 50 ms, and up at the same
     * point. A 20-pixel pull does not refresh, while a 400-pixel pull does.
     */
    private static void pull(RefreshListView list, float distance) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }

    @Test
    public void openingLoadsTheFirstPageOfAllActivitiesIntoTheFirstTab() throws Exception {
        ActivityCenterDialog dialog = openLoaded();
        assertTrue(dialog.isShowing());
        assertEquals("新服冲榜", dialog.allActivities.get(0).getTitle());
        // The page counter already points at page 2, the next page to fetch.
        assertEquals(2, dialog.allPageNo);
        assertEquals(0, dialog.vipActivities.size());
        // The VIP list has not loaded yet; it loads when its tab is first selected.
        assertFalse(dialog.vipList.isUseFirstRefresh());
        assertEquals("加载更多", footer(dialog.allList).getText().toString());
    }

    @Test
    public void theOtherTabsLoadTheirTypesWhenFirstSelected() throws Exception {
        final ActivityCenterDialog dialog = openLoaded();
        dialog.findViewById(R.id.kp_activity_center_vip_tv).performClick();
        TestEnv.await(() -> dialog.vipActivities.size() == 3);
        assertEquals("VIP专属礼包", dialog.vipActivities.get(0).getTitle());
        // The selected tab gets a background, and the previously selected one loses it.
        assertNotNull(dialog.findViewById(R.id.kp_activity_center_vip_tv).getBackground());
        assertNull(dialog.findViewById(R.id.kp_activity_center_all_tv).getBackground());

        dialog.findViewById(R.id.kp_gift_center_common_tv).performClick();
        // The common gift type has no activities, so the error text replaces the list.
        TestEnv.await(() -> dialog.giftErrText.getVisibility() == View.VISIBLE);
        assertEquals("暂无此类活动，看看别的活动吧", dialog.giftErrText.getText().toString());
        assertEquals(View.GONE, dialog.giftList.getVisibility());
        // a tap on the empty text asks nothing
        dialog.giftErrText.performClick();
        TestEnv.settle();
        // The page counter is unchanged, which shows the tap sent no request.
        assertEquals(2, dialog.giftPageNo);
    }

    @Test
    public void loadMoreFetchesTheNextPageAndAShortPageEndsPaging() throws Exception {
        final ActivityCenterDialog dialog = openLoaded();
        footer(dialog.allList).performClick();
        // The footer switches to its loading text as soon as it is clicked, before the answer
        // arrives.
        assertEquals("正在加载…", footer(dialog.allList).getText().toString());
        // Page 2 holds 5 rows, fewer than 20, which marks the end: 25 rows in all and the footer
        // shows its no-more text.
        TestEnv.await(() -> dialog.allActivities.size() == 25);
        assertEquals("王者归来", dialog.allActivities.get(21).getTitle());
        assertEquals("没有更多了", footer(dialog.allList).getText().toString());

        footer(dialog.allList).performClick();
        TestEnv.settle();
        // Once the end is reached, a footer click sends nothing: the page stays 3 and the rows
        // stay 25.
        assertEquals(3, dialog.allPageNo);
        assertEquals(25, dialog.allActivities.size());
    }

    @Test
    public void pullToRefreshStartsAgainFromPageOne() throws Exception {
        final ActivityCenterDialog dialog = openLoaded();
        footer(dialog.allList).performClick();
        TestEnv.await(() -> dialog.allActivities.size() == 25);

        // A 20-pixel pull is below the refresh threshold and changes nothing.
        pull(dialog.allList, 20);
        TestEnv.settle();
        assertEquals(25, dialog.allActivities.size());

        pull(dialog.allList, 400);
        // A refresh clears the rows at once, then reloads page 1 and resets the counter to 2.
        assertEquals(0, dialog.allActivities.size());
        TestEnv.await(() -> dialog.allActivities.size() == 20);
        assertEquals("新服冲榜", dialog.allActivities.get(0).getTitle());
        assertEquals(2, dialog.allPageNo);
    }

    @Test
    public void aRefreshDropsTheAnswerOfTheLoadItCancels() throws Exception {
        final ActivityCenterDialog dialog = openLoaded();
        // The load-more request is still in flight when the refresh starts.
        footer(dialog.allList).performClick();
        pull(dialog.allList, 400);
        TestEnv.await(() -> dialog.allActivities.size() == 20);
        TestEnv.settle();
        // After settling, the late page-2 answer has been dropped: still 20 rows and page 2.
        assertEquals(20, dialog.allActivities.size());
        assertEquals(2, dialog.allPageNo);
    }

    @Test
    public void aFailureShowsTheErrorTextAndATapOnItRetries() throws Exception {
        // With the server down, the first load fails.
        SdkServer.stop();
        final ActivityCenterDialog dialog = open();
        TestEnv.await(() -> dialog.allErrText.getVisibility() == View.VISIBLE);
        assertEquals("加载失败，点击重试", dialog.allErrText.getText().toString());
        // On a first-load failure the list is hidden and only the retry text shows.
        assertEquals(View.GONE, dialog.allList.getVisibility());

        TestEnv.server();
        // Tapping the error text repeats the load, which now succeeds and switches the views back.
        dialog.allErrText.performClick();
        TestEnv.await(() -> dialog.allActivities.size() == 20);
        assertEquals(View.VISIBLE, dialog.allList.getVisibility());
        assertEquals(View.GONE, dialog.allErrText.getVisibility());
    }

    @Test
    public void aFailedLoadMoreKeepsTheRowsAndRetriesFromTheFooter() throws Exception {
        final ActivityCenterDialog dialog = openLoaded();
        SdkServer.stop();
        footer(dialog.allList).performClick();
        TestEnv.await(() -> footer(dialog.allList).getText().toString().equals("加载失败，点击重试"));
        // A failed load-more keeps the 20 rows and the list visible, and only the footer shows the
        // retry text.
        assertEquals(20, dialog.allActivities.size());
        assertEquals(View.VISIBLE, dialog.allList.getVisibility());

        TestEnv.server();
        footer(dialog.allList).performClick();
        TestEnv.await(() -> dialog.allActivities.size() == 25);
    }

    @Test
    public void tappingARowOpensItsPageInTheWebDialog() throws Exception {
        final ActivityCenterDialog dialog = openLoaded();
        dialog.findViewById(R.id.kp_activity_center_vip_tv).performClick();
        TestEnv.await(() -> dialog.vipActivities.size() == 3);
        // position 0 is the pull header
        dialog.vipList.performItemClick(null, 2, dialog.vipList.getItemIdAtPosition(2));

        // Position 2 is therefore the second VIP activity. The web dialog opens on top with that
        // row's URL, and its back button closes only the web dialog.
        AdvertWebDialog web = (AdvertWebDialog) ShadowDialog.getLatestDialog();
        assertTrue(web.isShowing());
        assertEquals("活动推荐", ((TextView) web.findViewById(R.id.beltato_web_title)).getText().toString());
        WebView page = web.findViewById(R.id.beltato_web_view);
        assertEquals("https://example.com/activity/24", shadowOf(page).getLastLoadedUrl());
        web.findViewById(R.id.beltato_web_back).performClick();
        assertFalse(web.isShowing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backAndTheBackButtonCloseAndASecondOpeningReplacesTheFirst() throws Exception {
        ActivityCenterDialog dialog = open();
        // Back closes the dialog.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        dialog = open();
        // Opening again while one is showing closes the earlier instance.
        open();
        assertFalse(dialog.isShowing());

        dialog = open();
        // The dialog's own back button also closes it.
        dialog.findViewById(R.id.kp_activity_btn_back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theFloatViewHidesWhileItShowsAndReturnsOnCloseWhenSomeoneIsLoggedIn() throws Exception {
        FloatViewManager.getInstance().showFloatView(activity);
        View floatView = activity.findViewById(R.id.beltato_float_view);
        assertEquals(View.VISIBLE, floatView.getVisibility());

        ActivityCenterDialog dialog = open();
        TestEnv.settle();
        // The float view hides while the dialog is open.
        assertEquals(View.GONE, floatView.getVisibility());
        dialog.onBackPressed();
        TestEnv.settle();
        // With nobody logged in, closing leaves the float view hidden.
        assertEquals(View.GONE, floatView.getVisibility());

        // Any login result counts as logged in, so closing now shows the float view again.
        UserUtil.setLoginResult(new NewLoginResult());
        dialog = open();
        TestEnv.settle();
        assertEquals(View.GONE, floatView.getVisibility());
        dialog.onBackPressed();
        TestEnv.settle();
        assertEquals(View.VISIBLE, floatView.getVisibility());
    }
}
