package com.beltato.supersdk.utils.download;

import android.content.Context;

import com.beltato.supersdk.utils.download.abst.ADownloadDisplayHelper;

import java.io.File;
import java.io.Serializable;

/**
 * One download: where from (url), where to (a file in the app's files), its state and how much
 * of it is in. The download thread changes state and sizes; the broadcasts carry copies.
 */
public class DownloadInfo implements Serializable {
    private final String identification;
    private final String url;
    private final String fileName;
    private volatile BaseDownloadStateFactory.State state = BaseDownloadStateFactory.State.NEW;
    private volatile long dSize;
    private volatile long fSize;

    /** A new download of url into the app's files as fileName; identification tells downloads apart. */
    public DownloadInfo(String identification, String url, String fileName) {
        this.identification = identification;
        this.url = url;
        this.fileName = fileName;
    }

    public String getIdentification() {
        return identification;
    }

    String getUrl() {
        return url;
    }

    /** Where the file goes: the app's files directory. */
    public File getFile(Context context) {
        return new File(context.getFilesDir(), fileName);
    }

    public BaseDownloadStateFactory.DownloadState getState() {
        return BaseDownloadStateFactory.create(state);
    }

    void setState(BaseDownloadStateFactory.State state) {
        this.state = state;
    }

    /** Bytes in. */
    public long getdSize() {
        return dSize;
    }

    void setdSize(long dSize) {
        this.dSize = dSize;
    }

    /** The whole file's bytes, known once the server answers. */
    public long getfSize() {
        return fSize;
    }

    void setfSize(long fSize) {
        this.fSize = fSize;
    }

    /** Acts on a tap as the current state says. */
    public void onClick(BaseDownloadClickHelper<DownloadInfo> helper) {
        getState().onClick(helper);
    }

    /** Shows the current state through the helper. */
    public void display(ADownloadDisplayHelper<DownloadInfo> helper) {
        getState().display(helper);
    }

    /** A copy as it is now, for a broadcast. */
    DownloadInfo copy() {
        DownloadInfo copy = new DownloadInfo(identification, url, fileName);
        copy.state = state;
        copy.dSize = dSize;
        copy.fSize = fSize;
        return copy;
    }
}
