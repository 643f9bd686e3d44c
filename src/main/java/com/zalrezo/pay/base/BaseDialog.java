package com.zalrezo.pay.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The SDK screens' dialog: full screen, without a title, with a loading mark that subclasses show
 * while a request runs.
 */
public abstract class BaseDialog extends Dialog {
    /**
     * The context the dialog was made with (the game's activity).
     */
    public Context mContext;
    private ProgressBar loadingView;

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        mContext = context;
    }

    public abstract View getContentView();

    /**
     * Shows the loading mark over the content; call it after setContentView.
     */
    protected void onLoadStart() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addContentView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading mark (on success and on failure alike).
     */
    public void onLoadSuccess() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }
}
