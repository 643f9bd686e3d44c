package com.beltato.supersdk.utils.download;

import com.beltato.supersdk.utils.download.intf.IDownloadView;

/**
 * What a tap on a download view does; DownloadInfo.onClick picks the action for its state.
 * Subclasses say what a tap on a finished download does.
 */
public abstract class BaseDownloadClickHelper<T extends DownloadInfo> {
    private final IDownloadView<T> mDownloadView;
    private T mDownloadInfo;

    protected BaseDownloadClickHelper(IDownloadView<T> downloadView) {
        mDownloadView = downloadView;
    }

    public void setDownloadInfo(T info) {
        mDownloadInfo = info;
    }

    public abstract void onDownloadedClick();

    /** Starts the download, or goes on from what is in. */
    void start() {
        BaseDownloadOperate.startDownloadTask(mDownloadView.getContext(), mDownloadInfo);
    }

    /** Pauses it through the view, as the view's own pause() does. */
    void pause() {
        mDownloadView.pause();
    }
}
