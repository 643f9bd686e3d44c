/*
 * Stand-in for the WeChat SDK's factory. Its API handle asks the package manager whether WeChat
 * is installed and sends a sign-in request to the WeChat app as an intent.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;
        private boolean registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        /**
         * Here registration always succeeds and checks nothing, unlike the WeChat SDK, whose
         * registerApp returns false when the installed WeChat app fails its signature check.
         */
        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            registered = true;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(SendAuth.Req req) {
            if (!registered || !isWXAppInstalled()) return false;
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setPackage(WECHAT_PACKAGE)
                    .putExtra("appid", appId)
                    .putExtra("scope", req.scope)
                    .putExtra("state", req.state);
            context.startActivity(intent);
            return true;
        }
    }
}
