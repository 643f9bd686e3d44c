package support;

import android.app.Activity;
import android.os.Looper;

import com.lorrerix.rok.AndroidNativeLib;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.SdkServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the game's main activity, the server stand-in, waiting for results. */
public final class TestEnv {
    private TestEnv() {
    }

    /** Starts the Unity main activity as the app does and forgets earlier Unity messages. */
    public static Activity unity() {
        UnityPlayer.messages.clear();
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    /** Starts the server stand-in and points the WeChat calls at it; returns its base address. */
    public static String server() throws Exception {
        String base = SdkServer.start(RuntimeEnvironment.getApplication());
        AndroidNativeLib.WX_API_BASE = base;
        return base;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Lets background work that nobody waits for end, then runs the main looper. */
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastMessage() {
        return UnityPlayer.messages.isEmpty() ? null : UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
    }
}
