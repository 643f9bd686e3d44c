/*
 * Stand-in for the maker's YSDK plugin (sign-in/share service, not available): asked for the
 * screen image that a share sends.
 */
package com.beltato.dkpplugin.ysdk;

import android.graphics.Bitmap;

public interface ScreenImageCallback {
    Bitmap caputureImage();
}
