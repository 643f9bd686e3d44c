/*
 * Bridges download-status broadcasts to one IDownloadView. registerDownloadReceiver subscribes to
 * BaseDownloadOperate.ACTION on the app-local broadcast bus. Each broadcast carries its info under
 * EXTRA_INFO and is handed to the view only when the view claims it. unregisterDownloadReceiver
 * stops delivery. The pair should bracket the view's visible lifetime, or the receiver keeps the
 * view reachable.
 */
package com.beltato.supersdk.utils.download.abst;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.beltato.supersdk.utils.download.BaseDownloadOperate;
import com.beltato.supersdk.utils.download.intf.IDownloadView;

/**
 * Shows a download's states on a view: one display method per state. While its receiver is
 * registered, each broadcast change of the view's download is given to the view, which shows it.
 */
public abstract class ADownloadDisplayHelper<T> {
    private final IDownloadView<T> mDownloadView;
    /**
     * Non-null exactly while registered; the two register methods use it as their flag.
     */
    private BroadcastReceiver mReceiver;

    protected ADownloadDisplayHelper(IDownloadView<T> downloadView) {
        mDownloadView = downloadView;
    }

    public void registerDownloadReceiver() {
        // Calling register twice is harmless; without this guard each broadcast would reach the
        // view twice.
        if (mReceiver != null) return;
        mReceiver = new BroadcastReceiver() {
            @Override
            @SuppressWarnings("unchecked")
            public void onReceive(Context context, Intent intent) {
                T info = (T) intent.getSerializableExtra(BaseDownloadOperate.EXTRA_INFO);
                // The null check reads this helper's own getDownloadInfo, not the view's. Until a
                // subclass has a download set, every broadcast is ignored.
                if (getDownloadInfo() != null && mDownloadView.checkDownloadState(info)) {
                    mDownloadView.setDownloadInfo(info);
                }
            }
        };
        // Registering and unregistering both go through the view's context, so the same bus
        // instance sees both calls.
        LocalBroadcastManager.getInstance(mDownloadView.getContext())
                .registerReceiver(mReceiver, new IntentFilter(BaseDownloadOperate.ACTION));
    }

    public void unregisterDownloadReceiver() {
        if (mReceiver == null) return;
        LocalBroadcastManager.getInstance(mDownloadView.getContext()).unregisterReceiver(mReceiver);
        // Clearing the field lets a later register build a fresh receiver.
        mReceiver = null;
    }

    public abstract T getDownloadInfo();

    public abstract void setDownloadInfo(T info);

    public abstract void onDownloadCancelingDisplay();

    public abstract void onDownloadConnectDisplay();

    public abstract void onDownloadFailedDisplay();

    public abstract void onDownloadNewDisplay();

    public abstract void onDownloadNoneDisplay();

    public abstract void onDownloadPausedDisplay();

    public abstract void onDownloadPausingDisplay();

    public abstract void onDownloadWaitDisplay();

    public abstract void onDownloadedDisplay();

    public abstract void onDownloadingDisplay();
}
