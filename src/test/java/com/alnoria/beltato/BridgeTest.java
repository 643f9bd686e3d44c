/*
 * Calls BeltatoNativeLib and BeltatoPluginNativeLib through their static entry points, as Unity
 * would. It checks the UnitySendMessage strings collected in UnityPlayer.messages and the state
 * left in the Quick channel singletons and BeltatoDkpManager. setUp resets both auth flags, the
 * paid flag and the exit dialog flag, because these live in static fields and getInstance objects
 * that carry over from one test to the next. The auth and login helpers bring the bridge to an
 * authorised or logged-in state, then clear the messages, so each assertion sees only what the
 * step under test sent.
 */
package com.alnoria.beltato;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beltato.dkpplugin.ysdk.BeltatoDkpManager;
import com.beltato.dkpplugin.ysdk.YSDKShareCallback;
import com.beltato.dkpplugin.ysdk.YSDKShareRet;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.telmerio.QuickSDK.QuickAuthListener;
import com.unity3d.player.UnityPlayer;
import com.zalrezo.pay.widget.HelpCenterView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Unity SDK bridges, run as Unity runs them, through the SDK core and the Quick channel. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * The base pay request; tests replace goodid and currencyname in it. With both empty, the
     * bridge fills in a generated goods id and the name 钻石. goodscount 6 with proportion 10 gives
     * the order count 60.
     */
    static final String PAY = "{\"price\":6,\"goodid\":\"\",\"rolename\":\"Ayla\",\"orderid\":\"CP1\",\"gameserver\":\"S1\","
            + "\"gameserverid\":\"1\",\"roleid\":\"R9\",\"userlevel\":12,\"goodscount\":6,\"currencyname\":\"\","
            + "\"proportion\":10,\"iapid\":3}";
    /**
     * The base role. Its empty serverID, serverName, gameRoleBalance and vipLevel come back as
     * "1", "Beltato1区", "0" and "1". power must be present, or nothing is uploaded.
     */
    static final String ROLE = "{\"serverID\":\"\",\"serverName\":\"\",\"gameRoleBalance\":\"\",\"vipLevel\":\"\","
            + "\"roleId\":\"R9\",\"roleName\":\"Ayla\",\"roleLevel\":12,\"roleCTime\":\"\",\"roleLevelMTime\":\"\","
            + "\"guildId\":\"\",\"guildName\":\"Wolves\",\"guildLevel\":\"\",\"guildLeader\":\"\",\"power\":100}";
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        BeltatoNativeLib.isAuth = false;
        // The channel's isAuth flag is not set directly, so it is cleared through reflection on
        // the getInstance object. Otherwise a previous test's authorisation would let login
        // succeed before auth.
        Field quickAuth = QuickAuthListener.class.getDeclaredField("isAuth");
        quickAuth.setAccessible(true);
        quickAuth.set(QuickAuthListener.getInstance(), false);
        // Unpaid by default, so pay reports onPayFailed unless a test sets the flag.
        Payment.getInstance().setPaid(false);
        // Off by default, so exitGame shows the fallback AlertDialog unless a test turns it on.
        QuickSDK.getInstance().setShowExitDialog(false);
    }

    private void auth() {
        BeltatoNativeLib.auth();
        // If the bridge is already logged in, this logs out, so the helper always leaves an
        // authorised, logged-out bridge.
        if (BeltatoNativeLib.isLogin()) BeltatoNativeLib.logout();
        UnityPlayer.messages.clear();
    }

    private void login() {
        auth();
        BeltatoNativeLib.login();
        UnityPlayer.messages.clear();
    }

    @Test
    public void authInitialisesTheChannelWithTheSettings() {
        assertFalse(BeltatoNativeLib.isKPAuth(true));
        BeltatoNativeLib.auth();
        assertEquals(Collections.singletonList("SDKTrackerCallbacks.onAuthSuccess()"), UnityPlayer.messages);
        assertTrue(BeltatoNativeLib.isKPAuth(false));
        assertTrue(Sdk.getInstance().isInitialised());
        assertTrue("screen type 1 is landscape", QuickSDK.getInstance().isLandScape());
    }

    @Test
    public void loginWaitsForAuthThenSendsTheUserOnce() throws Exception {
        BeltatoNativeLib.login();
        assertTrue("Please Authorize First", UnityPlayer.messages.isEmpty());
        auth();
        BeltatoNativeLib.login();
        // The regex keeps only what is inside the outer parentheses of the last message, which is
        // the JSON user.
        JSONObject user = new JSONObject(TestEnv.lastMessage().replaceAll("^.*?\\((.*)\\)$", "$1"));
        assertEquals(User.getInstance().getUserInfo().getUID(), user.getString("userid"));
        assertEquals(User.getInstance().getUserInfo().getToken(), user.getString("token"));
        assertTrue(BeltatoNativeLib.isLogin());
        BeltatoNativeLib.login();
        // Calling login again while logged in sends nothing, so the single message from the first
        // login is still the only one.
        assertEquals("a second login is skipped", 1, UnityPlayer.messages.size());
    }

    @Test
    public void logoutGoesThroughTheChannelOrAnswersAtOnce() {
        login();
        BeltatoNativeLib.logout();
        assertEquals(Collections.singletonList("SDKTrackerCallbacks.onLogout()"), UnityPlayer.messages);
        assertNull(User.getInstance().getUserInfo());
        assertFalse(BeltatoNativeLib.isLogin());
        // A logout while already logged out still answers, which adds a second onLogout.
        BeltatoNativeLib.logout();
        assertEquals(2, UnityPlayer.messages.size());
    }

    @Test
    public void payPlacesTheQuickOrder() throws Exception {
        login();
        BeltatoNativeLib.pay(PAY);
        OrderInfo order = Payment.getInstance().getOrder();
        assertEquals("CP1", order.getCpOrderID());
        assertEquals("钻石", order.getGoodsName());
        // Count 60 is goodscount 6 times proportion 10.
        assertEquals("goods count x channel count", 60, order.getCount());
        assertEquals(6.0, order.getAmount(), 0);
        // With goodid empty, the goods id is "ID" followed by 13 digits.
        assertTrue(order.getGoodsID(), order.getGoodsID().matches("ID\\d{13}"));
        JSONObject extras = new JSONObject(order.getExtrasParams());
        assertEquals("CP1", extras.getString("orderid"));
        assertEquals("quick", extras.getString("channelkey"));
        assertEquals("10231", extras.getString("appid"));
        // Unpaid, so the failure echoes iapid 3 with error 1 and the empty product id.
        assertEquals("SDKTrackerCallbacks.onPayFailed({\"productid\":\"\",\"iapid\":3,\"error\":1})", TestEnv.lastMessage());

        Payment.getInstance().setPaid(true);
        // Once paid, the given goodid and currency name pass through unchanged, and onPaySuccess
        // carries the goodid with error 0.
        BeltatoNativeLib.pay(PAY.replace("\"goodid\":\"\"", "\"goodid\":\"diamond_60\"").replace("\"currencyname\":\"\"", "\"currencyname\":\"金币\""));
        assertEquals("diamond_60", Payment.getInstance().getOrder().getGoodsID());
        assertEquals("金币", Payment.getInstance().getOrder().getGoodsName());
        assertEquals("SDKTrackerCallbacks.onPaySuccess({\"productid\":\"diamond_60\",\"iapid\":3,\"error\":0})", TestEnv.lastMessage());

        OrderInfo last = Payment.getInstance().getOrder();
        // An empty string places no new order, so the stored order stays equal to the previous
        // one.
        BeltatoNativeLib.pay("");
        assertEquals("empty JSON posts nothing", last, Payment.getInstance().getOrder());
    }

    @Test
    public void upLoadUserGameDataGivesTheRoleWithDefaults() {
        login();
        // Types 1, 2 and 6 give role levels 11, 12 and 16. isCreateRole is true only for type 1.
        for (int type : new int[]{1, 2, 6}) {
            BeltatoNativeLib.upLoadUserGameData(ROLE.replace("\"roleLevel\":12", "\"roleLevel\":" + (10 + type)), type);
            GameRoleInfo role = User.getInstance().getGameRoleInfo();
            assertEquals(String.valueOf(10 + type), role.getGameRoleLevel());
            assertEquals(type == 1, User.getInstance().isCreateRole());
        }
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals(Arrays.asList("R9", "Ayla", "1", "Beltato1区", "0", "1", "Wolves"), Arrays.asList(role.getGameRoleID(),
                role.getGameRoleName(), role.getServerID(), role.getServerName(), role.getGameBalance(), role.getVipLevel(),
                role.getPartyName()));

        // The missing power key cancels the whole upload, so the name stays Ayla instead of
        // becoming Bo.
        BeltatoNativeLib.upLoadUserGameData(ROLE.replace("\"power\":100", "\"powr\":1").replace("Ayla", "Bo"), 2);
        assertEquals("a missing key uploads nothing", "Ayla", User.getInstance().getGameRoleInfo().getGameRoleName());
    }

    @Test
    public void exitAsksInTheFallbackDialog() {
        login();
        BeltatoNativeLib.exitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button sends nothing. Idling the main looper runs whatever the click posted
        // before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(UnityPlayer.messages.isEmpty());
        BeltatoNativeLib.exitGame();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("SDKTrackerCallbacks.onExit()"), UnityPlayer.messages);
    }

    @Test
    public void exitUsesTheChannelsOwnExit() {
        login();
        QuickSDK.getInstance().setShowExitDialog(true);
        BeltatoNativeLib.exitGame();
        // When the channel shows its own exit dialog, the bridge shows no AlertDialog and sends
        // onExit at once.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Collections.singletonList("SDKTrackerCallbacks.onExit()"), UnityPlayer.messages);
    }

    @Test
    public void floatViewCallsFindTheSdk() {
        login();
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Standard error is swapped for a buffer and restored in finally even if a call throws. An
        // empty buffer means neither call wrote an error.
        System.setErr(new PrintStream(errors));
        try {
            BeltatoNativeLib.showFloatView();
            BeltatoNativeLib.closeFloatView();
        } finally {
            System.setErr(err);
        }
        assertEquals("", errors.toString());
    }

    @Test
    public void openServiceShowsTheHelpCentre() throws Exception {
        // The server is started before openService so the help centre list has something to load.
        TestEnv.server();
        BeltatoNativeLib.openService("{\"serverID\":\"1\",\"serverName\":\"S1\",\"roleId\":\"R9\",\"roleName\":\"Ayla\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        final ListView list = (ListView) ((HelpCenterView) content.getChildAt(0)).getContentView();
        // The adapter is set later, so await polls until it appears.
        TestEnv.await(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void pluginFeaturesNeedALogin() {
        auth();
        // Before login the plugin reports login type -1, and startYsdkBbs opens no page.
        assertEquals(-1, BeltatoPluginNativeLib.getLoginType());
        BeltatoPluginNativeLib.startYsdkBbs();
        assertNull(BeltatoDkpManager.getOpenedPage());
        BeltatoNativeLib.login();
        assertEquals(BeltatoDkpManager.LOGIN_TYPE, BeltatoPluginNativeLib.getLoginType());
        BeltatoPluginNativeLib.startYsdkVip();
        assertEquals("vip", BeltatoDkpManager.getOpenedPage());
        BeltatoPluginNativeLib.startYsdkBbs();
        assertEquals("bbs", BeltatoDkpManager.getOpenedPage());
    }

    @Test
    public void shareReportsEachOutcome() {
        login();
        BeltatoPluginNativeLib.setShareCallBack();
        BeltatoDkpManager.getShareCallBack().onSuccess(null);
        BeltatoDkpManager.getShareCallBack().onError(null);
        BeltatoDkpManager.getShareCallBack().onCancel(null);
        // Success, error and cancel map to error codes 0, 1 and 2, in that order.
        assertEquals(Arrays.asList("SDKTrackerCallbacks.shareCallback({\"error\":0})", "SDKTrackerCallbacks.shareCallback({\"error\":1})",
                "SDKTrackerCallbacks.shareCallback({\"error\":2})"), UnityPlayer.messages);
    }

    @Test
    public void shareCapturesTheScreenUnityWrote() throws Exception {
        login();
        BeltatoPluginNativeLib.setScreenCapturer();
        final YSDKShareRet[] shared = new YSDKShareRet[1];
        BeltatoDkpManager.setShareCallBack(new YSDKShareCallback() {
            @Override
            public void onSuccess(YSDKShareRet ret) {
                shared[0] = ret;
            }

            @Override
            public void onError(YSDKShareRet ret) {
            }

            @Override
            public void onCancel(YSDKShareRet ret) {
            }
        });
        // share runs on its own thread. It first asks Unity for a screenshot with
        // screenCapturer(null) and waits for the path that setScreenCapturerPath supplies.
        Thread share = BeltatoDkpManager.share();
        TestEnv.await(() -> UnityPlayer.messages.contains("SDKTrackerCallbacks.screenCapturer(null)"));
        File file = new File(activity.getCacheDir(), "shot.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        BeltatoPluginNativeLib.setScreenCapturerPath(file.getPath());
        // The join has a 5 s limit. If share never finishes, shared[0] stays null and the next
        // line fails.
        share.join(5000);
        // The 1920x1080 capture is sampled by 5, giving 1920 / 5 = 384 and 1080 / 5 = 216.
        assertEquals("1920x1080 sampled by 5", 384, shared[0].image.getWidth());
        assertEquals(216, shared[0].image.getHeight());

        BeltatoPluginNativeLib.setScreenCapturer();
        // A second share is started after setScreenCapturer with no new path supplied, and the
        // shared image comes back at 160x90.
        share = BeltatoDkpManager.share();
        share.join(5000);
        assertEquals(160, shared[0].image.getWidth());
        assertEquals(90, shared[0].image.getHeight());
    }

    @Test
    public void anUnreadableCaptureIsNotSampled() {
        // When the file cannot be read, the sample size stays 1.
        assertEquals(1, BeltatoPluginNativeLib.getBitmapOption(activity.getCacheDir() + "/missing.png").inSampleSize);
    }
}
