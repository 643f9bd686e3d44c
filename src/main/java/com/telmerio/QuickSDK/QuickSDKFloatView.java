/*
 * Implements IFloatView by passing show and close requests for the floating view, with the given
 * context, straight to the QuickSDKSDK singleton.
 */
package com.telmerio.QuickSDK;

import android.content.Context;

import com.beltato.supersdk.face.IFloatView;

public class QuickSDKFloatView implements IFloatView {
    @Override
    public void showFloatView(Context activity) {
        QuickSDKSDK.getInstance().showFloatView(activity);
    }

    @Override
    public void closeFloatView(Context activity) {
        QuickSDKSDK.getInstance().closeFloatView(activity);
    }
}
