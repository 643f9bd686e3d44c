/*
 * Checks the text DownloadButton shows for every State. It also checks two download paths:
 * resuming a FAILED download from the bytes already on disk, and an HTTP error answer.
 */
package com.beltato.supersdk.utils.download;

import android.app.Activity;
import android.view.ViewGroup;

import com.beltato.supersdk.download.DownloadButton;
import com.beltato.supersdk.utils.download.BaseDownloadStateFactory.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.SdkServer;
import support.TestEnv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DownloadStatesTest {
    private Activity activity;
    private DownloadButton button;

    @Before
    public void setUp() {
        activity = TestEnv.unity();
        button = new DownloadButton(activity);
        button.setContext(activity);
        button.setmProgressBarCallBack(progress -> { });
        activity.addContentView(button, new ViewGroup.LayoutParams(200, 60));
    }

    @Test
    public void eachStateShowsItsText() {
        // in State order; pausing leaves the text as it was
        String[] shown = {"未知错误", "0.00%", "等待中", "连接中", "50.00%", "50.00%", "继续", "取消中", "更新失败", "下载完成"};
        DownloadInfo info = new DownloadInfo("states", "http://127.0.0.1/", "states.txt");
        // 1 of 2 bytes gives "50.00%" for the progress states.
        info.setdSize(1);
        info.setfSize(2);
        for (State state : State.values()) {
            info.setState(state);
            button.setDownloadInfo(info);
            assertEquals(state.name(), shown[state.ordinal()], button.getText().toString());
        }
    }

    @Test
    public void retryGoesOnFromWhatIsIn() throws Exception {
        DownloadInfo info = new DownloadInfo("retry", TestEnv.server() + "download/update.txt", "retry.txt");
        Files.write(info.getFile(activity).toPath(), "XYZ".getBytes(StandardCharsets.US_ASCII));
        // Three bytes are already on disk, so the retry keeps XYZ and appends the served bytes
        // from offset 3 onward.
        info.setdSize(3);
        info.setState(State.FAILED);
        button.setDownloadInfo(info);

        button.performClick();
        TestEnv.await(() -> "下载完成".equals(button.getText().toString()));
        byte[] served = SdkServer.class.getResourceAsStream("files/update.txt").readAllBytes();
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write("XYZ".getBytes(StandardCharsets.US_ASCII));
        expected.write(served, 3, served.length - 3);
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(info.getFile(activity).toPath()));
    }

    @Test
    public void anErrorAnswerIsAnUnknownFailure() throws Exception {
        // Requesting a name the server does not have ends on 未知错误.
        button.setDownloadInfo(new DownloadInfo("missing", TestEnv.server() + "download/nosuch.txt", "nosuch.txt"));
        button.performClick();
        TestEnv.await(() -> "未知错误".equals(button.getText().toString()));
    }
}
