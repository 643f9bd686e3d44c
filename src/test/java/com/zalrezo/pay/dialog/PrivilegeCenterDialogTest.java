/*
 * Tests the privilege center dialog, which builds one tab and one page per privilege type and
 * loads a type's list from the server when that type is selected. setUp builds four types whose
 * IDs the server answers differently: 1 with three rows, 2 with two rows, 3 with no privileges and
 * 9 with a failure. open marks one type selected and shows the dialog; the tests then read its
 * tabLayout, pageViews and viewPager fields directly and wait on each type's loaded flag.
 */
package com.zalrezo.pay.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rok.beltato.R;
import com.zalrezo.pay.manager.DialogManager;
import com.zalrezo.pay.model.response.NewUCUserInfoResult;
import com.zalrezo.pay.model.response.VipPTypeListResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeCenterDialogTest {
    private Activity activity;
    /**
     * The dialog is given these very objects, so the tests can read the selected and loaded flags
     * the dialog sets on them.
     */
    private final List<VipPTypeListResult> types = new ArrayList<VipPTypeListResult>();
    private PrivilegeCenterDialog dialog;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        TestEnv.server();
        // Pairs of ID and tab name; the order sets each type's tab and page index.
        String[][] named = {{"1", "VIP礼遇"}, {"2", "充值特权"}, {"3", "敬请期待"}, {"9", "已下线"}};
        for (String[] n : named) {
            VipPTypeListResult type = new VipPTypeListResult();
            type.setID(n[0]);
            type.setPTypeName(n[1]);
            types.add(type);
        }
    }

    @After
    public void tearDown() {
        DialogManager.getInstance().closePrivilegeCenterDialog();
    }

    private void open(int selected) {
        // A negative index leaves every type unselected.
        if (selected >= 0) types.get(selected).setSelected(true);
        DialogManager.getInstance().showPrivilegeCenterDialog(activity, types);
        dialog = (PrivilegeCenterDialog) ShadowDialog.getLatestDialog();
    }

    private int rows(int page) {
        // Assumes the page is a ListView; a type with no privileges gets a TextView page instead.
        return ((ListView) dialog.pageViews.get(page)).getAdapter().getCount();
    }

    private void selectTab(int index) {
        dialog.tabLayout.getChildAt(index).performClick();
    }

    @Test
    public void oneTabPerTypeAndTheSelectedTypeLoadsItsList() throws Exception {
        open(1);
        assertEquals(4, dialog.tabLayout.getChildCount());
        assertEquals("充值特权", ((TextView) dialog.tabLayout.getChildAt(1)).getText().toString());
        assertEquals(4, dialog.pageViews.size());
        // The loading mark shows while the selected type's list is fetched.
        assertEquals(View.VISIBLE, DialogTestEnv.loading(dialog).getVisibility());
        TestEnv.await(() -> types.get(1).isLoaded());
        assertEquals(View.GONE, DialogTestEnv.loading(dialog).getVisibility());
        assertEquals(2, rows(1));
        // Only the selected type is fetched, so the other pages stay empty.
        assertEquals(0, rows(0));
        // The pager opens on the selected type's page.
        assertEquals(1, dialog.viewPager.getCurrentItem());
        Object first = ((ListView) dialog.pageViews.get(1)).getAdapter().getItem(0);
        assertEquals("充值返利", ((NewUCUserInfoResult.PrivilegeListBean) first).getPName());
    }

    @Test
    public void selectingAnUnloadedTypeLoadsIt() throws Exception {
        open(0);
        TestEnv.await(() -> types.get(0).isLoaded());
        assertEquals(3, rows(0));
        selectTab(1);
        // Picking the second tab moves the selected flag from the first type to the second.
        assertTrue(types.get(1).isSelected());
        assertFalse(types.get(0).isSelected());
        TestEnv.await(() -> types.get(1).isLoaded());
        assertEquals(2, rows(1));
    }

    @Test
    public void aListAnsweredAfterATabSwitchGoesToTheTypeItWasAskedFor() throws Exception {
        open(0);
        // The tab is switched without waiting for the first list, so each answer must be stored
        // under the type it was asked for, not the type selected when it arrives.
        selectTab(1);
        TestEnv.await(() -> types.get(0).isLoaded() && types.get(1).isLoaded());
        assertEquals(3, rows(0));
        assertEquals(2, rows(1));
    }

    @Test
    public void noTypeSelectedLoadsNothingUntilATabIsPicked() throws Exception {
        open(-1);
        // settle gives any unasked load time to finish before asserting that none happened.
        TestEnv.settle();
        assertFalse(types.get(0).isLoaded());
        selectTab(0);
        TestEnv.await(() -> types.get(0).isLoaded());
        assertEquals(3, rows(0));
        selectTab(2);
        // The third type has no privileges, so its page is replaced by a TextView.
        TestEnv.await(() -> dialog.pageViews.get(2) instanceof TextView);
    }

    @Test
    public void aTypeWithoutPrivilegesShowsNoData() throws Exception {
        open(2);
        TestEnv.await(() -> dialog.pageViews.get(2) instanceof TextView);
        assertEquals("暂无数据", ((TextView) dialog.pageViews.get(2)).getText().toString());
        // A type with no privileges does not count as loaded.
        assertFalse(types.get(2).isLoaded());
    }

    @Test
    public void aFailureToastsAndKeepsTheTypeUnloaded() throws Exception {
        open(3);
        TestEnv.await(() -> "特权中心数据加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(types.get(3).isLoaded());
        // After the failure the page stays a list with no rows and the loading mark is cleared.
        assertEquals(0, rows(3));
        assertEquals(View.GONE, DialogTestEnv.loading(dialog).getVisibility());
    }

    @Test
    public void backAndTheBackButtonClose() throws Exception {
        open(0);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        // A fresh dialog, since back closed the first one.
        open(0);
        dialog.findViewById(R.id.kp_btn_back_tv).performClick();
        assertFalse(dialog.isShowing());
    }
}
