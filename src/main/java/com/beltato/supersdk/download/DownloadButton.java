/*
 * A TextView that shows the state of one DownloadInfo and lets the user act on it. setDownloadInfo
 * gives the info to an inner display helper and a click helper, then asks the info to display
 * itself. That call comes back into one of the display helper's on...Display methods, which sets
 * the button text. Taps go to the info together with the click helper, and pause and cancel go
 * through BaseDownloadOperate using the context set by setContext. While downloading, the progress
 * percent is sent to the ProgressBarCallBack, and when the download finishes UpdateManager is
 * asked to apply the update.
 */
package com.beltato.supersdk.download;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.beltato.supersdk.callback.ProgressBarCallBack;
import com.beltato.supersdk.manager.UpdateManager;
import com.beltato.supersdk.utils.download.BaseDownloadClickHelper;
import com.beltato.supersdk.utils.download.BaseDownloadOperate;
import com.beltato.supersdk.utils.download.BaseDownloadStateFactory;
import com.beltato.supersdk.utils.download.DownloadInfo;
import com.beltato.supersdk.utils.download.abst.ADownloadDisplayHelper;
import com.beltato.supersdk.utils.download.intf.IDownloadView;
import com.beltato.supersdk.utils.resloader.ReflectResource;

import java.text.DecimalFormat;

public class DownloadButton extends TextView implements View.OnClickListener, IDownloadView<DownloadInfo> {

    /**
     * Its on...Display callbacks rewrite this button's text, and setDownloadInfo gives it the same
     * DownloadInfo as the click helper.
     */
    private DownloadButtonDisplayHelper mDisplayHelper = new DownloadButtonDisplayHelper(this);
    private BaseDownloadClickHelper<DownloadInfo> mClickHelper = new DownloadButtonClickHelper(this, this);
    private DownloadInfo mDownloadInfo;
    /**
     * Only setContext assigns this, and pause, cancel and every text lookup by resource name use
     * it, so setContext should be called before any of them run.
     */
    private Context mContext;
	/**
	 * Gets the integer percent on each downloading update; onDownloadingDisplay calls it directly,
	 * so it must be set before progress is reported.
	 */
	ProgressBarCallBack mProgressBarCallBack;

    public DownloadButton(Context context) {
        super(context);
        init();
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The button is its own click listener, so taps reach onClick below.
        this.setOnClickListener(this);
    }

    @Override
    public void cancel() {
        BaseDownloadOperate.cancelDownloadTask(mContext, mDownloadInfo);
    }

    @Override
    public boolean checkDownloadState(DownloadInfo info) {
        // Two infos match when their identification values are equal; mDownloadInfo must already
        // be set.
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

    @Override
    protected void onAttachedToWindow() {
        // This registration is paired with the unregistration in onDetachedFromWindow, so the
        // receiver is held only while the view is attached.
        mDisplayHelper.registerDownloadReceiver();
        super.onAttachedToWindow();
    }

    @Override
    public void onClick(View v) {
        // The info chooses the click action for its current state and is handed the click helper
        // to carry it out.
        mDownloadInfo.onClick(mClickHelper);
    }

    @Override
    protected void onDetachedFromWindow() {
        mDisplayHelper.unregisterDownloadReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void pause() {
        BaseDownloadOperate.pauseDownloadTask(mContext, mDownloadInfo);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public void setDownloadInfo(DownloadInfo info) {
        mDownloadInfo = info;
        // Both helpers receive the info before display runs, because display calls back into the
        // display helper, and its methods read mInfo.
        mDisplayHelper.setDownloadInfo(mDownloadInfo);
        mClickHelper.setDownloadInfo(mDownloadInfo);
        mDownloadInfo.display(mDisplayHelper);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
    }
   
    public void setmProgressBarCallBack(ProgressBarCallBack mProgressBarCallBack) {
		this.mProgressBarCallBack = mProgressBarCallBack;
	}

	public class DownloadButtonDisplayHelper extends ADownloadDisplayHelper<DownloadInfo> {

        private DownloadInfo mInfo;
        private DownloadButton mDownloadButton;

        public DownloadButtonDisplayHelper(DownloadButton view) {
            super(view);
            mDownloadButton = view;
        }

        @Override
        public DownloadInfo getDownloadInfo() {
            return mInfo;
        }

        @Override
        public void onDownloadCancelingDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("super_update_canceling"));
        }

        @Override
        public void onDownloadConnectDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("super_update_connecting"));
        }

        @Override
        public void onDownloadFailedDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("super_update_fail"));
        }

        @Override
        public void onDownloadNewDisplay() {
            // A new download shows zero in the same two-decimal percent format used while
            // downloading.
            mDownloadButton.setText("0.00%");
        }

        @Override
        public void onDownloadNoneDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("super_update_unknowfail"));

        }

        @Override
        public void onDownloadPausedDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("super_update_btncontinue"));
        }

        @Override
        public void onDownloadPausingDisplay() {
        }

        @Override
        public void onDownloadWaitDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("beltato_update_wait"));
        }

        @Override
        public void onDownloadedDisplay() {
            mDownloadButton.setText(ReflectResource.getInstance(DownloadButton.this.mContext).getString("super_update_compete"));
            Log.i("DownloadButton", "下载完成");
            // The downloaded flag is set on UpdateManager before applyUpdate is called with the
            // button's context.
            UpdateManager.getInstance().setDownloaded();
            UpdateManager.getInstance().applyUpdate(DownloadButton.this.mContext);
    		
        }

    
        
        @Override
        public void onDownloadingDisplay() {
            DecimalFormat df = new DecimalFormat("0.00");
            // Float division keeps the fraction, so 512 of 2048 gives 25.0, which is formatted as
            // "25.00".
            String progress = df.format(((float)mInfo.getdSize()*100)/mInfo.getfSize());
            // The same ratio is truncated for the callback. For 1023 of 2048 the ratio is 49.95,
            // so the callback gets 49 while the text shows "49.95%".
            int percent = (int) (((float)mInfo.getdSize()*100)/mInfo.getfSize());
            DownloadButton.this.mProgressBarCallBack.forward(percent);
			
            mDownloadButton.setText(progress + "%");
        }

        @Override
        public void setDownloadInfo(DownloadInfo info) {
            mInfo = info;
        }

    }

}
