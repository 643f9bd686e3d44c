package com.zalrezo.pay.manager;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beltato.supersdk.utils.resloader.ReflectResource;

/**
 * The SDK's float view: a small mark over the game's activity (layout beltato_float_view) that
 * the SDK's screens hide while they show.
 */
public class FloatViewManager {
    private static FloatViewManager instance;
    private View floatView;

    public static synchronized FloatViewManager getInstance() {
        if (instance == null) instance = new FloatViewManager();
        return instance;
    }

    /**
     * Shows the float view over the activity that context is, adding it there the first time.
     */
    public void showFloatView(Context context) {
        if (!(context instanceof Activity)) return;
        if (floatView == null || floatView.getContext() != context) {
            hideFloatView();
            floatView = ReflectResource.getInstance(context).getLayoutView("beltato_float_view");
            ((Activity) context).addContentView(floatView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
        floatView.setVisibility(View.VISIBLE);
    }

    public void hideFloatView() {
        if (floatView != null) floatView.setVisibility(View.GONE);
    }
}
