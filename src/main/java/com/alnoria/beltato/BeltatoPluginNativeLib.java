/*
 * Unity-facing helpers around BeltatoDkpManager that open the VIP and forum pages, report the
 * login type, and register a screenshot provider and a share-result callback. Each entry point
 * except the path setter and getLoginType's early return checks BeltatoNativeLib.isLogin() on the
 * calling thread first. The screenshot provider uses a handshake with Unity: it clears
 * screenCapturerPath and asks Unity for a capture, polls until Unity reports the file path and the
 * file exists, then decodes it downscaled via getBitmapOption. Share results go back to Unity as
 * small JSON error codes.
 */
package com.alnoria.beltato;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.beltato.dkpplugin.ysdk.BeltatoDkpManager;
import com.beltato.dkpplugin.ysdk.ScreenImageCallback;
import com.beltato.dkpplugin.ysdk.YSDKShareCallback;
import com.beltato.dkpplugin.ysdk.YSDKShareRet;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.json.JSONObject;

public class BeltatoPluginNativeLib {
    /**
     * The capture callback polls this field in a loop that blocks its own thread, so Unity must
     * set it from a different thread. volatile makes that write visible to the loop.
     */
    static volatile String screenCapturerPath = null;


    public static final String TAG = "BeltatoPluginNativeLib";

    //启动官方会员
    public static void startYsdkVip() {
        if(BeltatoNativeLib.isLogin())
        {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BeltatoDkpManager.startYsdkVip();
                }
            });
        }
    }

    //启动官方论坛
    public static void startYsdkBbs() {
        if(BeltatoNativeLib.isLogin())
        {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BeltatoDkpManager.startYsdkBbs();
                }
            });
        }
    }

    //获取登录类型
    public static int  getLoginType() {
        // Returns -1 when not logged in, otherwise whatever the manager reports.
        if(!BeltatoNativeLib.isLogin()) return  -1;
        return  BeltatoDkpManager.getLoginType();
    }

    /**
     * Called by Unity once the screenshot file has been written. This ends the first wait loop in
     * the capture callback.
     */
    public static void setScreenCapturerPath(String path) {
        BeltatoPluginNativeLib.screenCapturerPath = path;
    }

    public static void setScreenCapturer() {
        if (BeltatoNativeLib.isLogin())
        {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BeltatoDkpManager.setScreenCapturer(new ScreenImageCallback() {
                        @Override
                        public Bitmap caputureImage() {
                            // Cleared before asking Unity, so a path left from an earlier capture
                            // cannot be mistaken for the answer to this one.
                            screenCapturerPath = null;
                            BeltatoNativeLib.UnitySendMessage("screenCapturer",null);
                            // Waits 50 ms per pass and gives up once i exceeds 10, which means
                            // after 12 sleeps (about 600 ms). It then returns a blank 160x90
                            // RGB_565 bitmap instead of null.
                            int i=0;
                            while (screenCapturerPath == null)
                            {
                                try {
                                    Thread.sleep(50);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if(i > 10)
                                {
                                    return Bitmap.createBitmap(160, 90, Bitmap.Config.RGB_565);
                                }
                                i++;
                            }

                            File f = new File(screenCapturerPath);
                            // The file may appear after its path is reported. This loop allows up
                            // to 42 sleeps of 50 ms (about 2.1 s) before returning the same blank
                            // bitmap.
                            i = 0;
                            while (!f.exists())
                            {
                                try {
                                    Thread.sleep(50);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                if(i > 40)
                                {
                                    return Bitmap.createBitmap(160, 90, Bitmap.Config.RGB_565);
                                }
                                i++;
                            }

                            // The file is read twice: once for its bounds inside getBitmapOption
                            // and once here for pixels. decodeFile returns null if the file cannot
                            // be decoded.
                            return BitmapFactory.decodeFile(screenCapturerPath, getBitmapOption(screenCapturerPath));
                        }
                    });
                }
            });
        }
    }

    public static void setShareCallBack() {
        if (BeltatoNativeLib.isLogin()) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The YSDKShareRet argument is not inspected. Success, error and cancel map to
                    // error codes 0, 1 and 2 in the message sent to Unity.
                    BeltatoDkpManager.setShareCallBack(new YSDKShareCallback() {
                        @Override
                        public void onSuccess(YSDKShareRet ysdkShareRet) {
                            BeltatoNativeLib.UnitySendMessage("shareCallback", shareToString(0));
                            Log.d(TAG,"Share Success");
                        }

                        @Override
                        public void onError(YSDKShareRet ysdkShareRet) {
                            BeltatoNativeLib.UnitySendMessage("shareCallback", shareToString(1));
                            Log.d(TAG,"Share Error");
                        }

                        @Override
                        public void onCancel(YSDKShareRet ysdkShareRet)            {
                            BeltatoNativeLib.UnitySendMessage("shareCallback", shareToString(2));
                            Log.d(TAG,"Share Cancel");
                        }
                    });
                }
            });
        }
    }

    /**
     * For example, type 2 yields {"error":2}.
     */
    static String shareToString(int type) {
        JSONObject joShareData = new JSONObject();
        try {
            joShareData.put("error", type);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return joShareData.toString();
    }

    static BitmapFactory.Options getBitmapOption(String path)
    {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode only fills outWidth and outHeight and
        // allocates no pixels.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, opts);

        int srcHeight = opts.outHeight;
        int srcWidth = opts.outWidth;

        // Switched back so the caller's decodeFile with these options produces real pixels.
        opts.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel, which is where the 2.0F factor in the size estimate
        // comes from.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        // pick the smallest sample size that keeps the RGB_565 bitmap under maxSize bytes
        int sampleSize = 1;
        int maxSize = 200000;
        // Example: 1920x1080 gives 4,147,200 bytes. Sample size 4 still leaves 259,200, so
        // sampleSize becomes 5, giving about 165,888. If the file can't be read, the bounds come
        // back as -1, the total is 2, and sampleSize stays 1.
        float totalSize = srcWidth * srcHeight * 2.0F;
        if(totalSize > maxSize) {
            while(totalSize/(sampleSize*sampleSize) > maxSize) {
                sampleSize++;
            }
        }
        opts.inSampleSize = sampleSize;

        Log.d(TAG,"capture bitmap inSampleSize:" + sampleSize + ",width:" + srcWidth + ",height:" + srcHeight);
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        return opts;
    }

}
