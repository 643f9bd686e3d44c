/*
 * Shows the page at url with a title bar. The loader's resources are looked up after
 * setContentView, and the back button closes the dialog through DialogManager.
 */
package com.zalrezo.pay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrezo.pay.base.BaseDialog;
import com.zalrezo.pay.manager.DialogManager;
import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * A web page in a dialog, under a title and a back button.
 */
public final class AdvertWebDialog extends BaseDialog implements View.OnClickListener {
    private final String url;
    private final String title;
    private View contentView;

    public AdvertWebDialog(Context context, String url, String title) {
        super(context);
        this.url = url;
        this.title = title;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getInstance call returns the same loader while mContext stays the same, so the
        // repeated lookups cost no new objects.
        contentView = ReflectResource.getInstance(mContext).getLayoutView("pay_advert_web_layout");
        setContentView(contentView);
        ((TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "beltato_web_title")).setText(title);
        ReflectResource.getInstance(mContext).getWidgetView(contentView, "beltato_web_back").setOnClickListener(this);
        WebView webView = (WebView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "beltato_web_view");
        // Links open inside the dialog; activity pages run scripts.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Loading starts in onCreate, so the page begins fetching when the dialog is first shown,
        // not when it is constructed.
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener, so any click closes the dialog. Closing through
        // DialogManager also drops its record of this dialog.
        DialogManager.getInstance().closeAdvertWebDialog();
    }
}
