package com.beltato.supersdk.face;

import android.content.Context;

/** The channel's float view. */
public interface IFloatView {
    void showFloatView(Context context);

    void closeFloatView(Context context);
}
