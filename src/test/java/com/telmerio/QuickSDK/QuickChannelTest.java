/*
 * Drives the Quick channel adapter the way its callers do: the SDK core through BeltatoNativeLib,
 * the Android framework through the splash activity and the application proxy hooks, and the Quick
 * SDK through its notifiers. Results are read from the messages recorded for Unity, from the Quick
 * SDK's User and lifecycle records, and from started intents. Auth and login state live in static
 * flags, so setUp clears them, and loggedIn brings a test to a logged-in state with an empty
 * message log. The later tests pin how charging points, assets and meta-data are looked up.
 */
package com.telmerio.QuickSDK;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.KeyEvent;

import com.alnoria.beltato.BeltatoNativeLib;
import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPLogoutCallBack;
import com.beltato.supersdk.model.params.PayParams;
import com.quicksdk.Sdk;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.telmerio.QuickSDK.util.AssetsUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Quick channel adapter as its host (the SDK core, the app, the Quick SDK) calls it. */
@RunWith(RobolectricTestRunner.class)
public class QuickChannelTest {
    private Activity activity;

    /** A game activity whose assets lack the SDK's settings. */
    public static class NoSettingsActivity extends UnityPlayerActivity {
        @Override
        public AssetManager getAssets() {
            // System assets hold none of the app's files, so auth finds no product code or key.
            return Resources.getSystem().getAssets();
        }
    }

    @Before
    public void setUp() {
        activity = TestEnv.unity();
        // Both flags are static and survive between tests, so clearing them makes each test start
        // unauthenticated.
        QuickAuthListener.getInstance().isAuth = false;
        BeltatoNativeLib.isAuth = false;
    }

    private void loggedIn() {
        BeltatoNativeLib.auth();
        // Login is skipped if a session is still open, so the helper also works when an earlier
        // call left one.
        if (!BeltatoNativeLib.isLogin()) BeltatoNativeLib.login();
        // Clearing the recorded messages leaves only what the test itself triggers for its
        // assertions.
        UnityPlayer.messages.clear();
    }

    @Test
    public void authWithoutProductCodeAndKeyFails() {
        // setup runs the full create, start and resume cycle, so this activity is live when auth
        // runs.
        Robolectric.buildActivity(NoSettingsActivity.class).setup();
        UnityPlayer.messages.clear();
        BeltatoNativeLib.auth();
        // Exactly one message is recorded, onAuthFailed with error 1, and no success call.
        assertEquals(Collections.singletonList("SDKTrackerCallbacks.onAuthFailed({\"error\":1})"), UnityPlayer.messages);
        assertFalse(BeltatoNativeLib.isKPAuth(false));
    }

    @Test
    public void splashStartsTheMainActivityFromTheMetaData() {
        KPquickSplashActivity splash = Robolectric.buildActivity(KPquickSplashActivity.class).setup().get();
        // Runs any work the splash posted to the main looper, so a deferred start is seen.
        ShadowLooper.idleMainLooper();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithoutTheMetaDataStays() {
        // Removes the key from the meta-data that the app reads, so the splash has no class to
        // start.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("KPquick_MainActivity");
        KPquickSplashActivity splash = Robolectric.buildActivity(KPquickSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // With no target, the splash neither starts anything nor finishes.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void appProxyHooksRunTheApplicationSteps() {
        QuickSDKApp app = new QuickSDKApp();
        // The proxy attach makes the context passed in the app's base context.
        app.onProxyAttachBaseContext(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication(), app.getBaseContext());
        app.onProxyCreate();
        final Configuration[] heard = new Configuration[1];
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                heard[0] = configuration;
            }

            @Override
            public void onLowMemory() {
            }
        });
        Configuration configuration = new Configuration();
        // The proxy configuration hook has to reach callbacks registered on the app, and heard
        // records what arrived.
        app.onProxyConfigurationChanged(configuration);
        assertEquals(configuration, heard[0]);
    }

    @Test
    public void lifecycleReachesTheQuickSdk() {
        QuickSDKOther other = new QuickSDKOther();
        other.onCreate(activity);
        List<String> calls = Sdk.getInstance().getLifecycle();
        // The entries from onCreate are counted first so that only the later calls are compared.
        int before = calls.size();
        other.onStart(activity);
        other.onResume(activity);
        other.onPause(activity);
        other.onStop(activity);
        other.onRestart(activity);
        other.onNewIntent(new Intent());
        other.onActivityResult(1, Activity.RESULT_OK, null);
        other.onDestroy(activity);
        other.onConfigurationChanged(new Configuration());
        other.onRequestPermissionsResult(1, new String[0], new int[0]);
        // onConfigurationChanged and onRequestPermissionsResult add no entry, so the expected list
        // stops at onDestroy.
        assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult",
                "onDestroy"), calls.subList(before, calls.size()));
        // Back returns false, so the key is not reported as handled.
        assertFalse(other.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        final int[] addiction = {0};
        other.getAddictionInfo(activity, info -> addiction[0] = info);
        // The addiction callback receives -1 on this channel.
        assertEquals(-1, addiction[0]);
    }

    @Test
    public void idsAreEmptyOnTheBeltatoChannel() throws Exception {
        QuickSDKOther other = new QuickSDKOther();
        // Called before the settings field is read so that the field has been filled.
        KPSuperSDK.getServerUrl(activity);
        Field field = KPSuperSDK.class.getDeclaredField("settings");
        field.setAccessible(true);
        JSONObject settings = (JSONObject) field.get(null);
        // On the quick channel the game id is 9999, and the user and session ids are empty.
        assertEquals(Arrays.asList("9999", "", ""), Arrays.asList(other.getGameId(), other.getUserId(), other.getSessionId()));
        // The settings object is static and shared, so it is set back in finally even if the
        // assertion fails.
        settings.put("deep_channel", "beltato");
        try {
            assertEquals(Arrays.asList("", "", ""), Arrays.asList(other.getGameId(), other.getUserId(), other.getSessionId()));
        } finally {
            settings.put("deep_channel", "quick");
        }
    }

    @Test
    public void serverRoleInfoIsAlwaysANewRoleOnServer1() {
        new QuickSDKGetInfo().setUserGameRole(activity, "Jade", "Ayla", "R9", 7);
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        // The server id is 1 whatever is passed. The four arguments land in server name, role
        // name, role id and level, with level 7 read back as text.
        assertEquals(Arrays.asList("1", "Jade", "Ayla", "R9", "7"), Arrays.asList(role.getServerID(), role.getServerName(),
                role.getGameRoleName(), role.getGameRoleID(), role.getGameRoleLevel()));
        assertTrue(User.getInstance().isCreateRole());
    }

    @Test
    public void switchedAccountLogsOutThenReplaysOnce() {
        loggedIn();
        String first = User.getInstance().getUserInfo().getUID();
        // A switch reported by Quick first logs the current user out and keeps the new account.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("qk777", "T7"));
        assertEquals(Collections.singletonList("SDKTrackerCallbacks.onLogout()"), UnityPlayer.messages);
        assertFalse(BeltatoNativeLib.isLogin());
        BeltatoNativeLib.login();
        // The next login reports the kept account qk777 without asking Quick again.
        assertEquals("SDKTrackerCallbacks.onLoginSuccess({\"userid\":\"qk777\",\"token\":\"T7\"})", TestEnv.lastMessage());
        assertEquals("Quick was not asked", first, User.getInstance().getUserInfo().getUID());
        BeltatoNativeLib.logout();
        // The replay happens only once: after a logout, login goes back to Quick and reports its
        // current user.
        BeltatoNativeLib.login();
        assertTrue(TestEnv.lastMessage().contains(User.getInstance().getUserInfo().getUID()));
    }

    @Test
    public void channelLogoutWithoutALogoutCallbackStillLogsOut() {
        loggedIn();
        // The callback manager is a singleton, so the registered callback is put back in finally.
        KPLogoutCallBack registered = KPSuperCallBackManager.getInstance().getKPLogoutCallBack();
        KPSuperCallBackManager.getInstance().setKPLogoutCallBack(null);
        try {
            // A channel logout still ends the session when no logout callback is registered.
            QuickSDK.getInstance().getLogoutNotifier().onSuccess();
            assertFalse(BeltatoNativeLib.isLogin());
        } finally {
            KPSuperCallBackManager.getInstance().setKPLogoutCallBack(registered);
        }
    }

    // ---- rules ----

    @Test
    public void chargingPointComesFromTheFieldsFromVersion29() throws Exception {
        PayParams params = new PayParams();
        params.setGoodsId("12");
        params.setGoodsCount(6);
        // With goodsId and count set on the params, both values are taken from them: goodsId 12
        // becomes wares id 12, and count 6 stays 6.
        assertEquals(12, ChargingPointManager.getWaresId(activity, params));
        assertEquals(6, ChargingPointManager.getCount(activity, params));
    }

    @Test
    public void chargingPointLookupsInTheCustomConfig() {
        // In the custom config, diamond_300 maps to wares id 2 and count 300, while an unknown
        // goods id gives -1 for both.
        assertEquals(2, ChargingPointManager.getWaresidByGoodsId(activity, "diamond_300"));
        assertEquals(-1, ChargingPointManager.getWaresidByGoodsId(activity, "ruby"));
        assertEquals(300, ChargingPointManager.getCountByGoodsId(activity, "diamond_300"));
        assertEquals(-1, ChargingPointManager.getCountByGoodsId(activity, "ruby"));
        // For amount lookups, 25 finds wares id 3 and 6.0 finds count 60. An amount with no entry,
        // such as 7, gives 0 for the id and an empty string for the count.
        assertEquals(3, ChargingPointManager.getWaresidByAmount(activity, 25));
        assertEquals(0, ChargingPointManager.getWaresidByAmount(activity, 7));
        assertEquals("60", ChargingPointManager.getCountByAmount(activity, 6.0));
        assertEquals("", ChargingPointManager.getCountByAmount(activity, 7));
    }

    @Test
    public void chargingPointLookupsWithoutTheCustomConfigFindNothing() {
        Activity bare = new Activity() {
            @Override
            public Resources getResources() {
                // System resources do not contain the custom config.
                return Resources.getSystem();
            }
        };
        // A missing config gives the same results as a missing entry: -1 for goods-id lookups, and
        // 0 or an empty string for amount lookups.
        assertEquals(-1, ChargingPointManager.getWaresidByGoodsId(bare, "diamond_300"));
        assertEquals(-1, ChargingPointManager.getCountByGoodsId(bare, "diamond_300"));
        assertEquals(0, ChargingPointManager.getWaresidByAmount(bare, 6));
        assertEquals("", ChargingPointManager.getCountByAmount(bare, 6));
    }

    @Test
    public void assetsAndMetaData() throws Exception {
        assertEquals("Beltato", AssetsReader.readJson(activity).getString("game_name"));
        assertEquals(UnityPlayerActivity.class.getName(), AssetsReader.readMeta(activity, "KPquick_MainActivity"));
        // The custom config is a JSON array with three entries.
        assertEquals(3, new org.json.JSONArray(AssetsReader.readCustomJson(activity)).length());
        assertEquals("BELTATO-QUICK-KEY", AssetsUtil.getIdByName(activity, "beltato_DeepChannel_config.json", "product_key"));
        // getIdByName returns null both for a key absent from the file and for a file absent from
        // the assets.
        assertNull(AssetsUtil.getIdByName(activity, "beltato_DeepChannel_config.json", "product_secret"));
        assertNull(AssetsUtil.getIdByName(activity, "missing.json", "product_key"));
    }
}
