/*
 * Runs AndroidNativeLib's Unity-facing helpers under Robolectric, using the activity and local
 * HTTP server that TestEnv provides. Device features are checked through Robolectric shadows:
 * toasts, broadcasts, the clipboard, started intents, memory info and dialogs. The WeChat calls
 * finish off the test thread. Their results land either in the shared heard list, through the
 * listener, or in the last message sent to Unity, so those tests poll with TestEnv.await before
 * asserting. The last two tests pin the parsing rules that the WeChat replies depend on.
 */
package com.lorrerix.rok;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import support.TestEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidNativeLibTest {
    /**
     * The library is a singleton, so every test works on the same instance.
     */
    private final AndroidNativeLib lib = AndroidNativeLib.getInstance();
    private Activity activity;
    private String base;
    /**
     * Callbacks arrive on worker threads while the test thread polls this list, hence the
     * copy-on-write list. Each entry is either one reply body or the word error.
     */
    private final List<String> heard = new CopyOnWriteArrayList<String>();
    /**
     * Records results instead of asserting inside the callback, because an assertion that fails on
     * a worker thread would not fail the test.
     */
    private final AndroidNativeLib.HttpCallBackListener listener = new AndroidNativeLib.HttpCallBackListener() {
        @Override
        public void onFinish(String response) {
            heard.add(response);
        }

        @Override
        public void onError(Throwable e) {
            // The throwable is dropped because the tests only count failures.
            heard.add("error");
        }
    };

    @Before
    public void setUp() throws Exception {
        activity = TestEnv.unity();
        base = TestEnv.server();
        // Clears the static api field so that no test sees an instance built by an earlier one.
        AndroidNativeLib.api = null;
    }

    @Test
    public void gameVersionComesFromTheManifest() {
        assertEquals("1.0.3", lib.getGameVersion(activity));
        // The version code comes back as a string, so 103 is compared as text.
        assertEquals("103", lib.getGameVersionCode(activity));
    }

    @Test
    public void showToastShowsTheText() {
        lib.showToast(activity, "saved", 0);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addShortcutBroadcastsNameIconAndWayBack() {
        lib.addShortcut(activity, "Beltato", "app_icon");
        // The shortcut request is a broadcast, so it is read from the application's recorded
        // broadcasts rather than from started activities.
        Intent shortcut = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(AndroidNativeLib.ACTION_ADD_SHORTCUT, shortcut.getAction());
        assertEquals("Beltato", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // The icon is named in package:type/name form, built from the app's package and the
        // drawable name passed in.
        assertEquals("com.rok.beltato:drawable/app_icon", icon.resourceName);
        Intent back = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(UnityPlayerActivity.class.getName(), back.getComponent().getClassName());
        // The default of true means this passes only if the extra was actually set to false.
        assertFalse(shortcut.getBooleanExtra("duplicate", true));
        assertFalse("no launcher process runs", lib.hasShortCut(activity, "Beltato"));
    }

    @Test
    public void copyTextToClipboard() {
        lib.CopyTextToClipboard(activity, "invite-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void availableMemoryInKiB() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 2147483648L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // Worked value: 2147483648 bytes divided by 1024 gives 2097152, so the result is in KiB.
        assertEquals(2097152, lib.getAvailMem(activity));
    }

    @Test
    public void advertisingIdFallsBackToEmptyWithoutPlayServices() {
        // Robolectric provides no Google Play services, so this covers the fallback path.
        assertEquals("", lib.getAdvertisingId(activity));
    }

    @Test
    public void bazaarGetsAnEditIntentForThisPackage() {
        lib.startBazaarIntents(activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals(Uri.parse("bazaar://details?id=com.rok.beltato"), intent.getData());
        // Setting the package limits the intent to the Bazaar app, so no other store can take it.
        assertEquals("com.farsitel.bazaar", intent.getPackage());
    }

    @Test
    public void weChatLoginWithoutWeChatToasts() {
        AndroidNativeLib.WXLogin();
        assertEquals("您没有安装微信。", ShadowToast.getTextOfLatestToast());
        // Without the WeChat package installed, the call only toasts and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatLoginSendsTheAuthRequest() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        // Registering a package under WeChat's package name is enough for the install check to
        // pass.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        AndroidNativeLib.WXLogin();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, request.getPackage());
        assertEquals("snsapi_userinfo", request.getStringExtra("scope"));
        assertEquals("roktap_wx_login", request.getStringExtra("state"));
    }

    @Test
    public void weChatUserInfoReachesUnity() throws Exception {
        AndroidNativeLib.WXUserInfo("TOKEN_A", "OPENID_A");
        // The user-info request runs asynchronously, so the test waits for any Unity message
        // rather than sleeping for a fixed time.
        TestEnv.await(() -> TestEnv.lastMessage() != null);
        // Only nickname, unionid and openid are forwarded, in that key order, wrapped in the
        // getWXUserInfo Unity call.
        assertEquals("SDKTrackerCallbacks.getWXUserInfo({\"nickname\":\"阿青\",\"unionid\":\"UNION_A\",\"openid\":\"OPENID_A\"})",
                TestEnv.lastMessage());
    }

    @Test
    public void weChatUserInfoWithABadTokenGivesTheErrcode() throws Exception {
        AndroidNativeLib.WXUserInfo("STALE", "OPENID_A");
        TestEnv.await(() -> TestEnv.lastMessage() != null);
        // Strips the callback wrapper: the lazy prefix stops at the first parenthesis, and the
        // greedy group keeps everything up to the last one, leaving the JSON argument.
        String json = TestEnv.lastMessage().replaceAll("^.*?\\((.*)\\)$", "$1");
        assertEquals(40001, new JSONObject(json).getInt("errcode"));
    }

    @Test
    public void weChatUserInfoWithoutTheServerGivesMinusOne() throws Exception {
        // Port 9 on loopback has no listener, so the connection fails, and the failure still
        // reaches Unity as errcode -1.
        AndroidNativeLib.WX_API_BASE = "http://127.0.0.1:9/";
        AndroidNativeLib.WXUserInfo("TOKEN_A", "OPENID_A");
        TestEnv.await(() -> TestEnv.lastMessage() != null);
        assertTrue(TestEnv.lastMessage(), TestEnv.lastMessage().contains("\"errcode\":-1"));
    }

    @Test
    public void weChatCheckTokenForwardsTheCode() throws Exception {
        // Both requests run at once and can finish in either order, so the assertions use contains
        // rather than positions.
        AndroidNativeLib.WXCheckToken("TOKEN_A", "OPENID_A", listener);
        AndroidNativeLib.WXCheckToken("TOKEN_A", "OPENID_B", listener);
        TestEnv.await(() -> heard.size() == 2);
        // The listener gets only the errcode wrapped in a new object, not the server's full reply.
        assertTrue(heard.contains("{\"errcode\":0}"));
        assertTrue(heard.contains("{\"errcode\":40003}"));
    }

    @Test
    public void weChatCheckTokenReportsAFailedRequest() throws Exception {
        // An unknown path on the local server makes the request fail, and the failure reaches
        // onError rather than onFinish.
        AndroidNativeLib.WX_API_BASE = base + "gone/";
        AndroidNativeLib.WXCheckToken("TOKEN_A", "OPENID_A", listener);
        TestEnv.await(() -> heard.size() == 1);
        assertEquals("error", heard.get(0));
    }

    @Test
    public void requestDataAnswersOkOrError() throws Exception {
        // The spaces around the URL are deliberate: the request still succeeds, so the URL is
        // trimmed before use.
        AndroidNativeLib.requestData(" " + base + "sns/auth?access_token=TOKEN_A&openid=OPENID_A ", listener);
        TestEnv.await(() -> heard.size() == 1);
        assertEquals("{\"errcode\":0,\"errmsg\":\"ok\"}", heard.get(0));

        // A missing endpoint and an unreachable port both end in onError. Each is awaited before
        // the next starts, so the order in the list is fixed.
        AndroidNativeLib.requestData(base + "no/such/endpoint", listener);
        TestEnv.await(() -> heard.size() == 2);
        AndroidNativeLib.requestData("http://127.0.0.1:9/", listener);
        TestEnv.await(() -> heard.size() == 3);
        assertEquals(List.of("error", "error"), heard.subList(1, 3));
    }

    @Test
    public void inputStreamIsReadWhole() throws Exception {
        // 700 repetitions of two three-byte characters give 4200 UTF-8 bytes, so the stream must
        // be read to its end and decoded as UTF-8 for the strings to match.
        byte[] text = "你好".repeat(700).getBytes(StandardCharsets.UTF_8);
        assertEquals("你好".repeat(700), AndroidNativeLib.getStringFromInputStream(new ByteArrayInputStream(text)));
    }

    @Test
    public void progressDialogCannotBeCancelled() {
        ProgressDialog dialog = AndroidNativeLib.showProgressDialog("Updating", "Please wait");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(dialog, shown);
        assertTrue(shown.isShowing());
        // The dialog must be shown and not cancelable, with the given title and message.
        assertFalse(shadowOf(shown).isCancelable());
        assertEquals("Updating", shadowOf(shown).getTitle());
        assertEquals("Please wait", shadowOf(dialog).getMessage());
    }

    // ---- rules the WeChat replies rest on ----

    private String playerInfo(String reply) {
        // Clearing first makes this call's result the only entry.
        heard.clear();
        AndroidNativeLib.getPlayerInfo(reply, listener);
        return heard.isEmpty() ? null : heard.get(0);
    }

    @Test
    public void playerInfoRules() throws Exception {
        String full = "{\"nickname\":\"n\",\"unionid\":\"u\",\"openid\":\"o\",\"sex\":1,\"province\":\"\","
                + "\"city\":\"\",\"country\":\"\",\"headimgurl\":\"\"}";
        assertEquals("{\"nickname\":\"n\",\"unionid\":\"u\",\"openid\":\"o\"}", playerInfo(full));
        // Renaming city to town removes a key the parser needs, which turns the reply into errcode
        // -1.
        assertEquals(-1, new JSONObject(playerInfo(full.replace("\"city\"", "\"town\""))).getInt("errcode"));
        // An error reply from WeChat is passed on unchanged.
        assertEquals("{\"errcode\":40003,\"errmsg\":\"invalid openid\"}",
                playerInfo("{\"errcode\":40003,\"errmsg\":\"invalid openid\"}"));
        assertNull("empty unionid calls nothing", playerInfo(full.replace("\"u\"", "\"\"")));
    }

    @Test
    public void tokenCheckRules() {
        // A token counts as valid only with errcode 0 and an errmsg present. A nonzero code such
        // as 42001 passes through, while a reply lacking errmsg or not JSON at all gives -1.
        assertEquals(0, AndroidNativeLib.getTokenCheckResult("{\"errcode\":0,\"errmsg\":\"ok\"}"));
        assertEquals(42001, AndroidNativeLib.getTokenCheckResult("{\"errcode\":42001,\"errmsg\":\"expired\"}"));
        assertEquals(-1, AndroidNativeLib.getTokenCheckResult("{\"errcode\":0}"));
        assertEquals(-1, AndroidNativeLib.getTokenCheckResult("not json"));
    }
}
