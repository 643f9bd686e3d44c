/*
 * Stand-in for the maker's YSDK plugin (sign-in/share service, not available). It keeps the
 * callbacks it is given; share() asks the screen capturer for an image on a background thread
 * and reports it to the share callback. The member and forum pages are only recorded.
 */
package com.beltato.dkpplugin.ysdk;

import android.graphics.Bitmap;

public class BeltatoDkpManager {
    /** The stand-in's sign-in is of this type. */
    public static final int LOGIN_TYPE = 1;

    private static ScreenImageCallback screenCapturer;
    private static YSDKShareCallback shareCallBack;
    private static String openedPage;

    public static void startYsdkVip() {
        openedPage = "vip";
    }

    public static void startYsdkBbs() {
        openedPage = "bbs";
    }

    /** The page last opened, "vip" or "bbs", or null. */
    public static String getOpenedPage() {
        return openedPage;
    }

    public static int getLoginType() {
        return LOGIN_TYPE;
    }

    public static void setScreenCapturer(ScreenImageCallback callback) {
        screenCapturer = callback;
    }

    public static void setShareCallBack(YSDKShareCallback callback) {
        shareCallBack = callback;
    }

    public static YSDKShareCallback getShareCallBack() {
        return shareCallBack;
    }

    /** Shares the screen: success with the captured image, error when there is none. */
    public static Thread share() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap image = screenCapturer == null ? null : screenCapturer.caputureImage();
                if (image == null) shareCallBack.onError(new YSDKShareRet(null));
                else shareCallBack.onSuccess(new YSDKShareRet(image));
            }
        });
        thread.start();
        return thread;
    }
}
