/*
 * Click helper for DownloadStartButton. It keeps the button and gives a click on a finished
 * download no action, while the rest of its click handling comes from BaseDownloadClickHelper.
 */
package com.beltato.supersdk.download;

import com.beltato.supersdk.utils.download.BaseDownloadClickHelper;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdk.utils.download.intf.IDownloadView;

class DownloadStartButtonClickHelper extends BaseDownloadClickHelper<DownloadInfo> {

    final DownloadStartButton outerButton;

    DownloadStartButtonClickHelper(DownloadStartButton button, IDownloadView downloadView) {
        super(downloadView);
        this.outerButton = button;
    }

    /**
     * A click after the download has finished does nothing here.
     */
    @Override
    public void onDownloadedClick() {

    }

}
