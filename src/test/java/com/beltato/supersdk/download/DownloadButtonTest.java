/*
 * Runs DownloadButton against real HTTP downloads and checks the text it shows, the progress
 * values passed to its callback, the file written and the activity started at the end. A local
 * ServerSocket that sends one of three promised bytes and then holds the connection open keeps a
 * download running. That lets the test tap through pause, resume, cancel and failure in order.
 * setUp attaches the button to the activity's content view, and the detached test shows that
 * updates reach an attached button only.
 */
package com.beltato.supersdk.download;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.beltato.supersdk.utils.download.BaseDownloadStateFactory.State;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.telmerio.QuickSDK.KPquickSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import server.SdkServer;
import support.TestEnv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadButtonTest {
    private Activity activity;
    private DownloadButton button;
    /**
     * The download may add values from another thread while the test thread reads, so a
     * copy-on-write list is used.
     */
    private final List<Integer> forwarded = new CopyOnWriteArrayList<Integer>();

    @Before
    public void setUp() {
        activity = TestEnv.unity();
        button = new DownloadButton(activity);
        button.setContext(activity);
        button.setmProgressBarCallBack(forwarded::add);
        activity.addContentView(button, new ViewGroup.LayoutParams(200, 60));
    }

    private String text() {
        return button.getText().toString();
    }

    /**
     * The bytes behind download/update.txt, read from the classpath. DownloadStartButtonTest
     * reuses them.
     */
    static byte[] served() throws IOException {
        return SdkServer.class.getResourceAsStream("files/update.txt").readAllBytes();
    }

    @Test
    public void tapDownloadsTheFileThenStartsTheGameOver() throws Exception {
        DownloadInfo info = new DownloadInfo("update", TestEnv.server() + "download/update.txt", "update.txt");
        button.setDownloadInfo(info);
        assertEquals("0.00%", text());

        button.performClick();
        TestEnv.await(() -> "下载完成".equals(text()));
        assertArrayEquals(served(), Files.readAllBytes(info.getFile(activity).toPath()));
        // The last progress value forwarded is 100.
        assertEquals(Integer.valueOf(100), forwarded.get(forwarded.size() - 1));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(KPquickSplashActivity.class.getName(), restart.getComponent().getClassName());
        // When finished, the button starts KPquickSplashActivity with FLAG_ACTIVITY_CLEAR_TASK
        // set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** A server that sends 1 of 3 bytes on each connection, then holds it until the test closes it. */
    @Test
    public void tapsAndCallsReachTheRunningTask() throws Exception {
        // Port 0 picks a free port on the loopback address.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        BlockingQueue<Socket> open = new LinkedBlockingQueue<Socket>();
        Thread serving = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = server.accept();
                    // Content-Length promises 3 bytes but only "X" is sent, so progress is 1 of 3:
                    // "33.33%" on screen and 33 at the callback.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 3\r\n\r\nX"
                            .getBytes(StandardCharsets.US_ASCII));
                    open.add(socket);
                }
            } catch (IOException closed) {
                // the test is over
            }
        });
        // As a daemon, this thread does not keep the JVM alive. server.close ends accept with an
        // IOException.
        serving.setDaemon(true);
        serving.start();
        DownloadInfo info = new DownloadInfo("held", "http://127.0.0.1:" + server.getLocalPort() + "/f", "held.txt");
        button.setDownloadInfo(info);

        button.performClick();
        TestEnv.await(() -> "33.33%".equals(text()));
        assertEquals(Integer.valueOf(33), forwarded.get(forwarded.size() - 1));

        // A tap on a running download pauses it, and closing the held socket lets the task end.
        // One byte stays on disk, and the text becomes 继续.
        button.performClick();
        open.take().close();
        TestEnv.await(() -> "继续".equals(text()));
        assertEquals(1, info.getFile(activity).length());

        button.performClick();
        TestEnv.await(() -> "33.33%".equals(text()));
        // After cancelling and closing the socket, the text returns to "0.00%" and the file is
        // removed.
        button.cancel();
        open.take().close();
        TestEnv.await(() -> "0.00%".equals(text()));
        assertFalse(info.getFile(activity).exists());

        // a connection that ends before the whole file is in fails
        button.performClick();
        TestEnv.await(() -> "33.33%".equals(text()));
        open.take().close();
        TestEnv.await(() -> "更新失败".equals(text()));
        server.close();
    }

    @Test
    public void aDetachedButtonShowsNoUpdates() throws Exception {
        DownloadInfo info = new DownloadInfo("detached", TestEnv.server() + "download/update.txt", "detached.txt");
        button.setDownloadInfo(info);
        ((ViewGroup) button.getParent()).removeView(button);

        button.performClick();
        // Once detached, the download still reaches DOWNLOADED, but the text stays "0.00%" and the
        // callback receives nothing.
        TestEnv.await(() -> info.getState().getState() == State.DOWNLOADED);
        TestEnv.settle();
        assertEquals("0.00%", text());
        assertTrue(forwarded.isEmpty());
    }
}
