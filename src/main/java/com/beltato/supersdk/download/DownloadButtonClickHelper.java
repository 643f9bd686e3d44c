/*
 * Click helper for DownloadButton. It keeps the button and gives a click on a finished download no
 * action, while the rest of its click handling comes from BaseDownloadClickHelper.
 */
package com.beltato.supersdk.download;

import com.beltato.supersdk.utils.download.BaseDownloadClickHelper;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdk.utils.download.intf.IDownloadView;

class DownloadButtonClickHelper extends BaseDownloadClickHelper<DownloadInfo> {

    final DownloadButton outerButton;

    DownloadButtonClickHelper(DownloadButton button,
            IDownloadView downloadView) {
        super(downloadView);
        this.outerButton = button;
    }

    /**
     * A click after the download has finished does nothing.
     */
    @Override
    public void onDownloadedClick() {
        
    }

}
