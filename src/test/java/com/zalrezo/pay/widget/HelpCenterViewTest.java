/*
 * Tests the help center view, which fetches help entries from the server, keeps its list hidden
 * while loading and shows a failure text when the request fails. open builds the view and takes
 * its content view as the list; tests then wait until an adapter appears or the list's visibility
 * changes. tearDown starts the server again, so a test that stops it leaves it running for the
 * tests after it.
 */
package com.zalrezo.pay.widget;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.pay.model.response.UserHelpResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SdkServer;
import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterViewTest {
    private HelpCenterView view;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestEnv.server();
    }

    @After
    public void tearDown() throws Exception {
        TestEnv.server();
    }

    private void open() {
        view = new HelpCenterView(TestEnv.unity(), null);
        list = (ListView) view.getContentView();
    }

    @Test
    public void theHelpListLoadsFromTheServer() throws Exception {
        open();
        // The list stays hidden until the first answer.
        assertEquals(View.GONE, list.getVisibility());
        TestEnv.await(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The server answers with three entries.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("如何找回密码？", ((UserHelpResult) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void refreshReloadsIntoTheSameAdapter() throws Exception {
        open();
        TestEnv.await(() -> list.getAdapter() != null);
        ListAdapter adapter = list.getAdapter();
        // refreshView hides the list again while it reloads.
        view.refreshView();
        assertEquals(View.GONE, list.getVisibility());
        TestEnv.await(() -> list.getVisibility() == View.VISIBLE);
        // The reload refills the same adapter instead of setting a new one.
        assertSame(adapter, list.getAdapter());
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void aFailureShowsTheFailedState() throws Exception {
        // Stopped before the view is built, so its first request fails.
        SdkServer.stop();
        open();
        TestEnv.await(() -> failedText() != null);
        assertEquals(View.GONE, list.getVisibility());

        // Started again so the refresh can succeed, after which the failure text is hidden.
        TestEnv.server();
        view.refreshView();
        TestEnv.await(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(null, failedText());
    }

    /** The shown text that tells of the failure, or null. */
    private View failedText() {
        // Scans only the view's direct children for a visible TextView holding the failure text.
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView
                    && "加载失败".contentEquals(((TextView) child).getText())) return child;
        }
        return null;
    }
}
