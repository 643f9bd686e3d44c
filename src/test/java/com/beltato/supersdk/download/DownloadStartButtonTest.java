/*
 * Checks the label DownloadStartButton shows for a new download and the download started by a tap
 * routed through its click helper. Bound to the activity, ReflectResource gives
 * super_update_beginupdate. Bound to a context whose package name has no resources, the fixed text
 * 开始更新 appears. The first test binds ReflectResource back to the activity at the end.
 */
package com.beltato.supersdk.download;

import android.app.Activity;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import com.beltato.supersdk.utils.download.BaseDownloadStateFactory.State;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdk.utils.resloader.ReflectResource;
import com.rok.beltato.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

import support.TestEnv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadStartButtonTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity and
     * button.
     */
    private final Activity activity = TestEnv.unity();
    private final DownloadStartButton button = new DownloadStartButton(activity);

    @Test
    public void newStateShowsBeginUpdateOrTheFixedLabel() {
        ReflectResource.getInstance(activity);
        button.setDownloadInfo(new DownloadInfo("label", "http://127.0.0.1/", "label.txt"));
        assertEquals(activity.getString(R.string.super_update_beginupdate), button.getText().toString());

        // The text is cleared so that only setDownloadInfo can put the fallback label back.
        button.setText("");
        ReflectResource.getInstance(new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        });
        button.setDownloadInfo(new DownloadInfo("label", "http://127.0.0.1/", "label.txt"));
        assertEquals("开始更新", button.getText().toString());
        ReflectResource.getInstance(activity);
    }

    @Test
    public void theClickHelperStartsTheDownloadOnTap() throws Exception {
        activity.addContentView(button, new ViewGroup.LayoutParams(200, 60));
        DownloadInfo info = new DownloadInfo("start", TestEnv.server() + "download/update.txt", "start.txt");
        button.setDownloadInfo(info);
        // The tap is routed through DownloadInfo.onClick with the button's click helper.
        button.setOnClickListener(v -> button.getDownloadInfo().onClick(button.getmClickHelper()));

        button.performClick();
        TestEnv.await(() -> button.getState() == State.DOWNLOADED);
        assertArrayEquals(DownloadButtonTest.served(), Files.readAllBytes(info.getFile(activity).toPath()));
    }
}
