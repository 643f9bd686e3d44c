/*
 * A TextView bound to one DownloadInfo whose display helper labels only the new state.
 * setDownloadInfo gives the info to the display helper and the click helper, then lets the info
 * call back into the display helper. Only onDownloadNewDisplay changes the text. The view installs
 * no click listener of its own, and getmClickHelper exposes the click helper to callers. Pause and
 * cancel go through BaseDownloadOperate with the view's own context.
 */
package com.beltato.supersdk.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beltato.supersdk.utils.download.BaseDownloadClickHelper;
import com.beltato.supersdk.utils.download.BaseDownloadOperate;
import com.beltato.supersdk.utils.download.BaseDownloadStateFactory;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdk.utils.download.abst.ADownloadDisplayHelper;
import com.beltato.supersdk.utils.download.intf.IDownloadView;
import com.beltato.supersdk.utils.resloader.ReflectResource;

public class DownloadStartButton extends TextView implements IDownloadView<DownloadInfo> {

    private DownloadButtonDisplayHelper mDisplayHelper = new DownloadButtonDisplayHelper(this);
    private BaseDownloadClickHelper<DownloadInfo> mClickHelper = new DownloadStartButtonClickHelper(this, this);
    private DownloadInfo mDownloadInfo;

    public DownloadStartButton(Context context) {
        super(context);
        init();
    }

    public DownloadStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadStartButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Unlike DownloadButton, no click listener is installed here, so a caller has to set one or
     * drive the helper from getmClickHelper.
     */
    private void init() {
    }

    @Override
    public void cancel() {
        // Uses the view's own getContext(), so this class needs no separate context setter.
        BaseDownloadOperate.cancelDownloadTask(getContext(), mDownloadInfo);
    }

    @Override
    public boolean checkDownloadState(DownloadInfo info) {
        // A match means equal identification values, and it requires setDownloadInfo to have run.
        return mDownloadInfo.getIdentification().equals(info.getIdentification());
    }

    @Override
    public DownloadInfo getDownloadInfo() {
        return mDownloadInfo;
    }

    @Override
    public BaseDownloadStateFactory.State getState() {
        return mDownloadInfo.getState().getState();
    }

    public BaseDownloadClickHelper<DownloadInfo> getmClickHelper() {
        return mClickHelper;
    }

    @Override
    protected void onAttachedToWindow() {
        // Registration is paired with the unregistration in onDetachedFromWindow.
        mDisplayHelper.registerDownloadReceiver();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mDisplayHelper.unregisterDownloadReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void pause() {
        BaseDownloadOperate.pauseDownloadTask(getContext(), mDownloadInfo);
    }

    @Override
    public void setDownloadInfo(DownloadInfo info) {
        mDownloadInfo = info;
        // Both helpers get the info before display runs, so any callback it triggers sees the
        // current info.
        mDisplayHelper.setDownloadInfo(mDownloadInfo);
        mClickHelper.setDownloadInfo(mDownloadInfo);
        mDownloadInfo.display(mDisplayHelper);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }

    public class DownloadButtonDisplayHelper extends ADownloadDisplayHelper<DownloadInfo> {

        private DownloadInfo mInfo;
        private DownloadStartButton mDownloadButton;

        public DownloadButtonDisplayHelper(DownloadStartButton view) {
            super(view);
            mDownloadButton = view;
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            return mInfo;
        }

        /**
         * This callback and the other empty ones leave the text unchanged for their states.
         */
        @Override
        public void onDownloadCancelingDisplay() {
        }

        @Override
        public void onDownloadConnectDisplay() {
        }

        @Override
        public void onDownloadFailedDisplay() {
        }

        @Override
        public void onDownloadNewDisplay() {
            try {
                // The label is looked up by resource name with a null context, and any exception
                // falls back to the hard-coded literal below.
                mDownloadButton.setText(ReflectResource.getInstance(null).getString("super_update_beginupdate"));
            } catch (Exception e) {
                mDownloadButton.setText("开始更新");
            }

        }

        @Override
        public void onDownloadNoneDisplay() {
        }

        @Override
        public void onDownloadPausedDisplay() {
        }

        @Override
        public void onDownloadPausingDisplay() {
        }

        @Override
        public void onDownloadWaitDisplay() {
        }

        @Override
        public void onDownloadedDisplay() {
        }

        @Override
        public void onDownloadingDisplay() {
        }

        @Override
        public void setDownloadInfo(DownloadInfo info) {
            mInfo = info;
        }

    }

}
