package com.beltato.supersdk.utils.download;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.beltato.supersdk.utils.download.BaseDownloadStateFactory.State;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the downloads: a task fetches its DownloadInfo's url over HTTP into the app's files on
 * one of two download threads, going on from the bytes already in ("Range"). Each change of
 * state, and each whole percent more, is broadcast in the app (ACTION, a copy of the info in
 * EXTRA_INFO), where the display helpers of attached views show it.
 */
public class BaseDownloadOperate {
    public static final String ACTION = "com.beltato.supersdk.download.STATE";
    public static final String EXTRA_INFO = "download_info";
    private static final String TAG = "BaseDownloadOperate";
    /** Running and waiting tasks by identification; guarded by the class. */
    private static final Map<String, Task> TASKS = new HashMap<String, Task>();
    private static final ExecutorService THREADS = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "download");
        thread.setDaemon(true);
        return thread;
    });

    /** Starts the download, or goes on from what is in; nothing while its task runs. */
    public static synchronized void startDownloadTask(Context context, DownloadInfo info) {
        if (TASKS.containsKey(info.getIdentification())) return;
        Task task = new Task(context.getApplicationContext(), info);
        TASKS.put(info.getIdentification(), task);
        change(task.context, info, State.WAIT);
        THREADS.execute(task);
    }

    /** Stops the running task and keeps what is in: PAUSING, then PAUSED. */
    public static synchronized void pauseDownloadTask(Context context, DownloadInfo info) {
        Task task = TASKS.get(info.getIdentification());
        if (task == null || task.cancel) return;
        task.pause = true;
        change(task.context, task.info, State.PAUSING);
    }

    /** Stops the task and deletes the file, back to NEW (through CANCELING while a task runs). */
    public static synchronized void cancelDownloadTask(Context context, DownloadInfo info) {
        Task task = TASKS.get(info.getIdentification());
        if (task == null) {
            drop(context, info);
            return;
        }
        task.cancel = true;
        change(task.context, task.info, State.CANCELING);
    }

    private static void drop(Context context, DownloadInfo info) {
        info.getFile(context).delete();
        info.setdSize(0);
        info.setfSize(0);
        change(context, info, State.NEW);
    }

    private static void change(Context context, DownloadInfo info, State state) {
        info.setState(state);
        Intent intent = new Intent(ACTION).putExtra(EXTRA_INFO, info.copy());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static class Task implements Runnable {
        final Context context;
        final DownloadInfo info;
        volatile boolean pause;
        volatile boolean cancel;

        Task(Context context, DownloadInfo info) {
            this.context = context;
            this.info = info;
        }

        @Override
        public void run() {
            State end = State.FAILED;
            HttpURLConnection connection = null;
            try {
                if (pause || cancel) return;
                running(State.CONNECT);
                connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                long from = info.getdSize();
                if (from > 0) connection.setRequestProperty("Range", "bytes=" + from + "-");
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    from = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    Log.w(TAG, "download " + info.getUrl() + ": HTTP " + code);
                    end = State.NONE;
                    return;
                }
                info.setdSize(from);
                info.setfSize(from + connection.getContentLengthLong());
                running(State.DOWNLOADING);
                try (InputStream in = connection.getInputStream();
                     RandomAccessFile file = new RandomAccessFile(info.getFile(context), "rw")) {
                    file.setLength(from);
                    file.seek(from);
                    byte[] buffer = new byte[8192];
                    int read;
                    long percent = 0;
                    while (!pause && !cancel && (read = in.read(buffer)) != -1) {
                        file.write(buffer, 0, read);
                        info.setdSize(info.getdSize() + read);
                        if (info.getdSize() * 100 / info.getfSize() > percent) {
                            percent = info.getdSize() * 100 / info.getfSize();
                            running(State.DOWNLOADING);
                        }
                    }
                }
                if (info.getdSize() == info.getfSize()) end = State.DOWNLOADED;
            } catch (IOException e) {
                Log.w(TAG, "download " + info.getUrl() + " failed", e);
            } finally {
                if (connection != null) connection.disconnect();
                finish(end);
            }
        }

        /** Broadcasts a running state unless a pause or cancel has come. */
        private void running(State state) {
            synchronized (BaseDownloadOperate.class) {
                if (!pause && !cancel) change(context, info, state);
            }
        }

        /** The task's last state: a whole file stays DOWNLOADED even when a pause came late. */
        private void finish(State end) {
            synchronized (BaseDownloadOperate.class) {
                TASKS.remove(info.getIdentification());
                if (cancel) {
                    drop(context, info);
                } else {
                    change(context, info, pause && end != State.DOWNLOADED ? State.PAUSED : end);
                }
            }
        }
    }
}
