package com.beltato.supersdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.beltato.supersdk.callback.KPAuthCallBack;
import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPLoginCallBack;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.callback.KPPayCallBack;
import com.beltato.supersdk.face.IAuth;
import com.beltato.supersdk.face.IFloatView;
import com.beltato.supersdk.face.IGetInfo;
import com.beltato.supersdk.face.ILogin;
import com.beltato.supersdk.face.IOther;
import com.beltato.supersdk.face.IPay;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.params.PayParams;
import com.telmerio.QuickSDK.AssetsReader;
import com.telmerio.QuickSDK.QuickSDKAuth;
import com.telmerio.QuickSDK.QuickSDKFloatView;
import com.telmerio.QuickSDK.QuickSDKGetInfo;
import com.telmerio.QuickSDK.QuickSDKLogin;
import com.telmerio.QuickSDK.QuickSDKOther;
import com.telmerio.QuickSDK.QuickSDKPay;
import com.zalrezo.pay.widget.HelpCenterView;

import org.json.JSONObject;

/**
 * The SDK's entry point for the game. Every call goes through the channel's classes, created
 * once here; the settings come from the asset beltato_DeepChannel_config.json and are read at
 * auth (the getters give null or 0 before it).
 */
public class KPSuperSDK {
    private static final IAuth AUTH = new QuickSDKAuth();
    private static final ILogin LOGIN = new QuickSDKLogin();
    private static final IPay PAY = new QuickSDKPay();
    private static final IOther OTHER = new QuickSDKOther();
    private static final IGetInfo GET_INFO = new QuickSDKGetInfo();
    private static final IFloatView FLOAT_VIEW = new QuickSDKFloatView();

    private static JSONObject settings;

    private static JSONObject settings(Context context) {
        if (settings == null) settings = AssetsReader.readJson(context);
        return settings;
    }

    private static String setting(String key) {
        return settings == null ? null : settings.optString(key, null);
    }

    /**
     * Reads the settings, registers the listener for logouts (when it is a KPLogoutCallBack),
     * then initialises the channel: its auth first, then its onCreate, whose result reaches the
     * listener. The extras are not read; the game passes null.
     */
    public static void auth(Activity activity, Bundle extras, KPAuthCallBack listener) {
        settings(activity);
        if (listener instanceof KPLogoutCallBack) {
            LOGIN.registerLogoutCallBack((KPLogoutCallBack) listener);
        }
        AUTH.auth(activity, listener);
        OTHER.onCreate(activity);
    }

    /** The channel's default login; the last argument is not read. */
    public static void loginDefault(Activity activity, KPLoginCallBack callBack, String extra) {
        LOGIN.LoginDefault(activity, callBack);
    }

    public static void logoutAccount() {
        LOGIN.logoutAccount();
    }

    public static boolean isLogin() {
        return LOGIN.isLogin();
    }

    /** Pays through the channel; the third argument is not read. */
    public static void pay(Activity activity, PayParams payParams, String extra, KPPayCallBack callBack) {
        PAY.Pay(activity, payParams, callBack);
    }

    /** uploadType: 1 a role was created, 2 it levelled up, 6 it entered the game. */
    public static void upLoadUserGameData(Activity activity, UpLoadData data, int uploadType) {
        GET_INFO.setUserGameRole(activity, data, uploadType);
    }

    public static void exitGame(Activity activity, KPExitCallBack callBack) {
        OTHER.exitGame(activity, callBack);
    }

    /** Shows the SDK's help centre in a plain dialog; the role's details and the extras are not read. */
    public static void openService(Activity activity, String serverId, String serverName, String roleId,
                                   String roleName, Bundle extras) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new HelpCenterView(activity, null));
        dialog.show();
    }

    static void showFloatView(Context context) {
        FLOAT_VIEW.showFloatView(context);
    }

    static void closeFloatView(Context context) {
        FLOAT_VIEW.closeFloatView(context);
    }

    public static String getGameName() {
        return setting("game_name");
    }

    public static String getKPAppId() {
        return setting("kp_app_id");
    }

    public static String getDeepChannel() {
        return setting("deep_channel");
    }

    /** 1 for landscape, anything else for portrait. */
    public static int getScreenType() {
        return settings == null ? 0 : settings.optInt("screen_type");
    }

    /** The SDK server's address, ending in "/". */
    public static String getServerUrl(Context context) {
        return settings(context).optString("server_url");
    }
}
