package com.beltato.supersdk.callback;

/**
 * Hears a DownloadButton's progress: while it shows a download running, forward gets the whole
 * percent that is in (1 of 3 gives 33).
 */
public interface ProgressBarCallBack {
    void forward(int progress);
}
