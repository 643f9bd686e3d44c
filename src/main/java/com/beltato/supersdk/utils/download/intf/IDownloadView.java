package com.beltato.supersdk.utils.download.intf;

import android.content.Context;

import com.beltato.supersdk.utils.download.BaseDownloadStateFactory;

/**
 * A view that shows one download and acts on it, such as the SDK's download buttons.
 *
 * @param <T> the download's info
 */
public interface IDownloadView<T> {

    /** The view's context (a View has it): the display and click helpers use it. */
    Context getContext();

    /** Cancels the download: its task stops and the file goes. */
    void cancel();

    /** Whether info is for this view's download. */
    boolean checkDownloadState(T info);

    T getDownloadInfo();

    BaseDownloadStateFactory.State getState();

    /** Pauses the download; what is in stays. */
    void pause();

    /** Takes info as the view's download and shows its state. */
    void setDownloadInfo(T info);
}
