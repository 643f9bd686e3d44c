/*
 * Static bridge that Unity calls to drive KPSuperSDK for auth, login, logout, payment, role data
 * upload, exit, customer service and the floating view, posting most requests onto the current
 * Unity activity's UI thread. Login, logout, pay and upload first pass through isKPAuth, which
 * only reads the static isAuth flag; nothing in this class sets that flag to true, so those calls
 * do nothing until it is set from elsewhere. pay stores the product and IAP ids in static fields,
 * which payErrorString and payToString later report back. Messages to Unity all go through
 * UnitySendMessage to one fixed game object.
 */
package com.alnoria.beltato;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.model.UpLoadData;
import com.beltato.supersdk.model.params.PayParams;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class BeltatoNativeLib {
    /**
     * Copied from goodid in pay() only after every earlier key, including iapid, parses. An empty
     * goodid is stored as "", never the generated fallback ID. Stays null until such a pay call.
     */
    private static String productid = null;
    /**
     * Parsed in pay(). Keeps its previous value, 0 at first, when parsing fails before the "iapid"
     * key.
     */
    private static int iapid = 0;
    /**
     * Gate read by isKPAuth. It is public and starts false, and no method here changes it.
     */
    public static boolean isAuth = false;
    public static final String TAG = "BeltatoNativeLib";

    /**
     * Not gated by isKPAuth, since it is the step that precedes authorisation. The result arrives
     * through the shared BeltatoListener instance.
     */
    public static void auth() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KPSuperSDK.auth(UnityPlayer.currentActivity, null, BeltatoListener.getInstance());
            }
        });
    }

    public static void login() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the SDK call when already logged in, so a second login request only logs a
                // message.
                if (BeltatoNativeLib.isKPAuth(true)) {
                    if (KPSuperSDK.isLogin()) {
                        Log.d(TAG, "Not Repeat Login");
                    } else {
                        KPSuperSDK.loginDefault(UnityPlayer.currentActivity, BeltatoListener.getInstance(), "");
                    }
                }
            }
        });
    }

    /**
     * Runs on the caller's thread with no auth check, so the plugin helpers can use it
     * synchronously as a guard.
     */
    public static boolean isLogin()
    {
        return KPSuperSDK.isLogin();
    }

    public static void logout() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK reports no login, onLogout is still sent to Unity directly, so the
                // Unity side gets a logout callback even when there was nothing to log out.
                if (BeltatoNativeLib.isKPAuth(true)) {
                    if (KPSuperSDK.isLogin()) {
                        KPSuperSDK.logoutAccount();
                    } else {
                        UnitySendMessage("onLogout", "");
                        Log.d(TAG, "Not Login");
                    }
                }
            }
        });
    }

    public  static void pay(final String jsonIap)
    {

        // Null or empty input returns at once on the caller's thread, before any UI-thread work is
        // posted.
        if (jsonIap == null || jsonIap.isEmpty()) return;

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BeltatoNativeLib.isKPAuth(true)) {

                    // Defaults for any key that fails to parse. The catch below swallows the error
                    // and payment still goes ahead with whatever mix of parsed and default values
                    // resulted.
                    double price = 0.00f;
                    String goodid = "";
                    String rolename = "";
                    String orderid = "";
                    String gameserver = "";
                    String gameserverid ="";
                    String roleid = "";
                    int userlevel = 1;
                    int goodscount = 1;
                    String currencyname = "";
                    int proportion = 1;

                    // Each JSONObject getter throws on a missing key or a wrong type, so parsing
                    // stops at the first bad key. Example: JSON lacking "roleid" keeps the parsed
                    // price, goodid, rolename, orderid and both server fields, but roleid stays ""
                    // and userlevel, goodscount and proportion stay 1. iapid and productid also
                    // keep their old values.
                    try {
                        JSONObject joInfo = new JSONObject(jsonIap);
                        price = joInfo.getDouble("price");
                        goodid = joInfo.getString("goodid");
                        rolename = joInfo.getString("rolename");
                        orderid = joInfo.getString("orderid");
                        gameserver = joInfo.getString("gameserver");
                        gameserverid= joInfo.getString("gameserverid");
                        roleid = joInfo.getString("roleid");
                        userlevel = joInfo.getInt("userlevel");
                        goodscount = joInfo.getInt("goodscount");
                        currencyname = joInfo.getString("currencyname");
                        proportion = joInfo.getInt("proportion");
                        iapid = joInfo.getInt("iapid");
                        productid = goodid;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    Log.d(TAG, "pay price:" + price + ",goodid:" + goodid + ",rolename:" + rolename + ",orderid:" + orderid + ",gameserver:" +
                            gameserver + ",gameserverid:" + gameserverid + ",roleid:" + roleid + ",userlevel:" + userlevel + ",goodscount:" + goodscount + ",currencyname:" + currencyname + ",proportion:" + proportion + ",gamename:" + KPSuperSDK.getGameName());

                    PayParams payParams = new PayParams();
                    payParams.setAmount(price);
                    payParams.setOrderid(orderid);
                    payParams.setGamename(KPSuperSDK.getGameName());
                    payParams.setRolename(rolename);
                    payParams.setGameserver(gameserver);
                    payParams.setGameServerid(gameserverid);
                    payParams.setRoleId(roleid);
                    payParams.setUserlevel(userlevel);
                    // The user id sent to the SDK is the same role id given to setRoleId.
                    payParams.setUserid(roleid);
                    // An empty goodid becomes "ID" followed by the current epoch milliseconds.
                    // This substitute is not written back to productid.
                    if(TextUtils.isEmpty(goodid))
                    {
                        goodid = "ID" + System.currentTimeMillis() ;
                    }
                    payParams.setGoodsId(goodid);
                    payParams.setGoodsCount(goodscount);
                    payParams.setCurrencyname(currencyname);
                    payParams.setProportion(proportion);

                    // Custom price mode, with the currency name from the JSON used as its display
                    // text.
                    payParams.setCustomPrice(true);
                    payParams.setCustomText(currencyname);

                    // A failure thrown by the SDK pay call is only printed. Nothing is sent to
                    // Unity from here, so the Unity side gets no payment callback for that case.
                    try {

                        KPSuperSDK.pay(UnityPlayer.currentActivity, payParams, "", BeltatoListener.getInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Unlike pay(), every key is required here: any missing or mistyped key skips the whole
     * upload, because the SDK call sits inside the same try. uploadType is passed through to the
     * SDK unchanged.
     */
    public static void upLoadUserGameData(final String jsonData,final int uploadType)
    {
        if (jsonData == null || jsonData.isEmpty()) return;

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BeltatoNativeLib.isKPAuth(true)) {

                    try {
                        JSONObject joData = new JSONObject(jsonData);
                        String serverID = joData.getString("serverID");
                        String serverName = joData.getString("serverName");
                        String gameRoleBalance = joData.getString("gameRoleBalance");

                        String vipLevel = joData.getString("vipLevel");
                        String roleId = joData.getString("roleId");
                        String roleName = joData.getString("roleName");
                        // roleLevel must be a JSON number (or numeric string), while most other
                        // fields are read as strings.
                        int roleLevel = joData.getInt("roleLevel");

                        String roleCTime = joData.getString("roleCTime");
                        String roleLevelMTime = joData.getString("roleLevelMTime");
                        String guildId = joData.getString("guildId");
                        String guildName = joData.getString("guildName");

                        String guildLevel = joData.getString("guildLevel");
                        String guildLeader = joData.getString("guildLeader");

                        // Read as a long, so power values beyond the int range are kept.
                        long power = joData.getLong("power");

                        Log.d(TAG, "upLoadUserGameData uploadType:" + uploadType + ",serverID:" + serverID + ",serverName:" + serverName
                                + ",gameRoleBalance:" + gameRoleBalance+ ",vipLevel:" + vipLevel+ ",roleId:" + roleId+ ",roleName:" + roleName
                                + ",roleLevel:" + roleLevel+ ",roleCTime:" + roleCTime+ ",roleLevelMTime:" + roleLevelMTime+ ",guildId:" + guildId
                                + ",guildName:" + guildName + ",guildLevel:" + guildLevel+ ",guildLeader:" + guildLeader+ ",power:" + power);

                        UpLoadData data = new UpLoadData();

                        data.setServerID(serverID);
                        data.setServerName(serverName);
                        data.setGameRoleBalance(gameRoleBalance);

                        data.setVipLevel(vipLevel);
                        data.setRoleId(roleId);
                        data.setRoleName(roleName);
                        data.setRoleLevel(roleLevel);

                        data.setRoleCTime(roleCTime);
                        data.setRoleLevelMTime(roleLevelMTime);
                        data.setGuildId(guildId);
                        data.setGuildName(guildName);

                        data.setGuildLevel(guildLevel);
                        data.setGuildLeader(guildLeader);

                        data.setPower(power);

                        KPSuperSDK.upLoadUserGameData(UnityPlayer.currentActivity, data,uploadType);

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Not gated by isKPAuth. Exit handling is left to the SDK and the shared listener.
     */
    public static void exitGame() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                KPSuperSDK.exitGame(UnityPlayer.currentActivity, BeltatoListener.getInstance());
            }
        });
    }

    /**
     * Not gated by isKPAuth. All four keys are required, and a parse failure skips opening the
     * service screen.
     */
    public static void openService(final String jsonData) {

        if (jsonData == null || jsonData.isEmpty()) return;

        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject joData = new JSONObject(jsonData);
                    String serverID = joData.getString("serverID");
                    String serverName= joData.getString("serverName");
                    String roleId= joData.getString("roleId");
                    String roleName = joData.getString("roleName");

                    Log.d(TAG, "openService serverID:" + serverID + ",serverName:" + serverName+ ",roleId:" + roleId + ",roleName:" + roleName);
                    if(roleId != null)
                    {
                        KPSuperSDK.openService(UnityPlayer.currentActivity,serverID,serverName,roleId,roleName,null);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns isAuth unchanged. isShow only decides whether a reminder is logged, and every caller
     * in this class passes true.
     */
    public static boolean isKPAuth(boolean isShow) {
        if (!isAuth) {
            if (isShow) {
                Log.d(TAG, "Please Authorize First");
            }
            return false;
        }
        return true;
    }


    public static void showFloatView() {
        // The login check runs on the calling thread before anything is posted, so a logged-out
        // call does nothing at all.
        if (isLogin())
        {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try
                    {
                        // Looked up by reflection as a declared method taking a Context, and
                        // setAccessible allows it to be non-public. KPSuperSDK.class is passed as
                        // the receiver, which invoke ignores for a static method. A missing method
                        // or a failed call is printed and ignored.
                        Method method = Class.forName("com.beltato.supersdk.api.KPSuperSDK").getDeclaredMethod("showFloatView", Context.class);
                        method.setAccessible(true);
                        method.invoke(KPSuperSDK.class,UnityPlayer.currentActivity);
                    }
                    catch (Throwable t)
                    {
                        t.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Unlike showFloatView, there is no login check, so closing is always attempted.
     */
    public static void closeFloatView() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    Method method = Class.forName("com.beltato.supersdk.api.KPSuperSDK").getDeclaredMethod("closeFloatView", Context.class);
                    method.setAccessible(true);
                    method.invoke(KPSuperSDK.class,UnityPlayer.currentActivity);
                }
                catch (Throwable t)
                {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Every Unity callback from this bridge and the plugin goes to the game object
     * "SDKTrackerCallbacks". The method argument names the handler, such as "onLogout" or
     * "shareCallback".
     */
    public static void UnitySendMessage(String method, String data) {
        UnityPlayer.UnitySendMessage("SDKTrackerCallbacks", method, data);
    }
    /**
     * Always yields {"error":1}.
     */
    public static String errorToString()
    {
        JSONObject joErrorData = new JSONObject();
        try {
            joErrorData.put("error", 1);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return joErrorData.toString();
    }
    /**
     * Reports the ids saved by the last pay() call with error 1. Before any successful parse,
     * productid is null; org.json's put with a null value removes the key, so the result is
     * {"iapid":0,"error":1}.
     */
    public static String payErrorString()
    {
        JSONObject joPayData = new JSONObject();
        try {
            joPayData.put("productid", productid);
            joPayData.put("iapid", iapid);
            joPayData.put("error", 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return joPayData.toString();
    }
    /**
     * Same shape as payErrorString but with error 0, for a successful payment.
     */
    public static String payToString()
    {
        JSONObject joPayData = new JSONObject();
        try {
            joPayData.put("productid", productid);
            joPayData.put("iapid", iapid);
            joPayData.put("error", 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return joPayData.toString();
    }

}
