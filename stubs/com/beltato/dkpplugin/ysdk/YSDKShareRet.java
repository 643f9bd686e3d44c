/*
 * Stand-in for the maker's YSDK plugin (sign-in/share service, not available): what a share
 * reports, here the image it sent.
 */
package com.beltato.dkpplugin.ysdk;

import android.graphics.Bitmap;

public class YSDKShareRet {
    public final Bitmap image;

    public YSDKShareRet(Bitmap image) {
        this.image = image;
    }
}
