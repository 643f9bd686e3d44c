package com.zalrezo.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * A screen that loads its content: it shows a loading mark, the content, or a failure text. The
 * subclass adds its content after this constructor and names it in getContentView.
 */
public abstract class BaseLoadStateLayout extends RelativeLayout {
    private final ProgressBar loadingView;
    private final TextView failedView;

    public BaseLoadStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        failedView = new TextView(context);
        failedView.setText(ReflectResource.getInstance(context).getString("beltato_load_failed"));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(loadingView, params);
        addView(failedView, new LayoutParams(params));
        loadingView.setVisibility(GONE);
        failedView.setVisibility(GONE);
    }

    public abstract View getContentView();

    protected void onLoadStart() {
        show(loadingView);
    }

    protected void onLoadSuccess() {
        show(getContentView());
    }

    protected void onLoadFailed() {
        show(failedView);
    }

    /** Shows one of loading mark, content and failure text, and hides the other two. */
    private void show(View shown) {
        for (View v : new View[]{loadingView, failedView, getContentView()}) {
            v.setVisibility(v == shown ? VISIBLE : GONE);
        }
    }
}
