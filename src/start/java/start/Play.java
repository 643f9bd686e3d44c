/*
 * Drives the app under Robolectric from standard input. play stores the address from
 * SdkServer.start in AndroidNativeLib.WX_API_BASE and launches the launcher activity and each
 * activity it starts in turn. It then reads one command per line: words splits the line, call
 * finds a public method on a class in one of the bridge packages and invokes it with converted
 * words, the current Unity activity and printing listener proxies. After each line, settle runs
 * the main looper and prints the activities, toasts, dialogs and broadcasts not reported before.
 * The fields that remember what was already reported carry over from line to line.
 */
package start;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lorrerix.rok.AndroidNativeLib;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.SdkServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in, launches the app's launcher activity (and each activity it starts),
 * then plays Unity: every line on standard input such as {@code AndroidNativeLib.getGameVersion}
 * or {@code BeltatoNativeLib.pay {"price":6,...}} calls that bridge method and prints its return
 * value, every UnitySendMessage, and the toasts, dialogs, activities and broadcasts it caused.
 */
@RunWith(RobolectricTestRunner.class)
public final class Play {
    /**
     * bridgeClass tries these prefixes in this order, and the first package that has the short
     * class name from a command wins.
     */
    private static final String[] BRIDGE_PACKAGES = {"com.alnoria.beltato.", "com.lorrerix.rok."};
    /**
     * call returns this for void methods. play compares it by identity, so a method that really
     * returns null still prints "=> null".
     */
    private static final Object NO_VALUE = new Object();

    private Application app;
    /**
     * The number of toasts already reported. settle prints only the latest text when the count
     * rises, so two toasts from one line print once.
     */
    private int toasts;
    /**
     * The last dialog reported, compared by identity, so the same latest dialog is not printed
     * again after later lines.
     */
    private Dialog dialog;
    /**
     * The index of the first broadcast in the application's list that has not yet been printed.
     */
    private int broadcasts;

    @Test
    public void play() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // This is set before launch, so the static already holds the address when the first
        // activity is set up.
        AndroidNativeLib.WX_API_BASE = SdkServer.start(app);
        launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The loop reads until end of input. Blank lines and lines starting with # are skipped
        // without being echoed.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                Object result = call(line);
                if (result != NO_VALUE) System.out.println("=> " + result);
            } catch (Throwable t) {
                // Reflection wraps an exception thrown by the called method in
                // InvocationTargetException, so its cause is printed when there is one. Catching
                // per line keeps a bad command from ending the loop.
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                System.out.println("error: " + cause);
            }
            // This runs after errors too, so effects caused before a throw are still reported.
            settle();
        }
    }

    /**
     * Follows the chain from the launcher intent: it sets up each activity, idles, then takes the
     * next intent the application recorded as started. It stops when none is left, or at once if
     * the package has no launcher intent.
     */
    private void launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // The intent must name an explicit component whose class extends Activity; otherwise
            // this throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("started " + type.getName());
            Robolectric.buildActivity(type, intent).setup();
            idle();
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Runs what the main looper has and what background work posts to it, then reports. */
    private void settle() throws InterruptedException {
        // Idling first lets work posted by the command run before anything is reported.
        idle();
        // Each intent started during the line is printed as a URI. Unlike in launch, these
        // activities are not created.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("activity: " + started.toUri(0));
        }
        // For example, if 3 toasts had been seen and 5 are now counted, toasts becomes 5 and only
        // the newest text prints.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest != dialog) {
            dialog = latest;
            // Only an AlertDialog has its title read through the shadow; any other dialog prints
            // its simple class name alone.
            String title = latest instanceof AlertDialog ? " " + shadowOf((AlertDialog) latest).getTitle() : "";
            System.out.println("dialog: " + latest.getClass().getSimpleName() + title);
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // This continues from the previous settle. With 2 already printed and 5 sent, indices 2, 3
        // and 4 print, and the counter ends at 5.
        for (; broadcasts < sent.size(); broadcasts++) {
            System.out.println("broadcast: " + sent.get(broadcasts).toUri(0));
        }
    }

    private static void idle() throws InterruptedException {
        // Twenty passes of running the main looper, each followed by a 25 ms sleep, give about
        // half a second. In that time background threads can post results that a later pass runs;
        // anything posted after that is reported at the next settle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Calls "Class.method arg ..." on the bridge class; NO_VALUE for a void method. */
    private Object call(String line) throws Exception {
        List<String> words = words(line);
        // words returns a mutable ArrayList. Removing the first word leaves only the arguments.
        String target = words.remove(0);
        // The method name is whatever follows the last dot. A target with no dot makes
        // substring(0, -1) throw.
        int dot = target.lastIndexOf('.');
        Class<?> type = bridgeClass(target.substring(0, dot));
        for (Method method : type.getMethods()) {
            // The first public method, inherited ones included, whose name matches and whose count
            // of given arguments equals the number of words is used. Java does not specify the
            // order of getMethods.
            if (!method.getName().equals(target.substring(dot + 1)) || given(method) != words.size()) continue;
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            // i walks the parameters and w walks the words. For example, (Context, String,
            // SomeListener) with the words [abc] gets the current activity, "abc" and a proxy.
            for (int i = 0, w = 0; i < types.length; i++) {
                if (Context.class.isAssignableFrom(types[i])) args[i] = UnityPlayer.currentActivity;
                else if (types[i].isInterface()) args[i] = printingListener(types[i]);
                else args[i] = convert(words.get(w++), types[i]);
            }
            // Instance methods are called on the object returned by the class's static
            // getInstance. A class without one throws NoSuchMethodException here.
            Object receiver = Modifier.isStatic(method.getModifiers()) ? null : type.getMethod("getInstance").invoke(null);
            Object result = method.invoke(receiver, args);
            return method.getReturnType() == void.class ? NO_VALUE : result;
        }
        // Reached only when no method matched both the name and the argument count.
        throw new NoSuchMethodException(target + " with " + words.size() + " argument(s)");
    }

    private static Class<?> bridgeClass(String name) throws ClassNotFoundException {
        for (String pkg : BRIDGE_PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    /** How many arguments the line gives: all but the activity and listener parameters. */
    private static int given(Method method) {
        int n = 0;
        for (Class<?> type : method.getParameterTypes()) {
            // These are the same two tests call uses, so this count always matches the number of
            // words call consumes.
            if (!Context.class.isAssignableFrom(type) && !type.isInterface()) n++;
        }
        return n;
    }

    /**
     * Only these five primitives are parsed, and any other parameter type receives the raw word. A
     * bad number throws NumberFormatException, which play prints. parseBoolean gives false for
     * anything but "true" in any case.
     */
    private static Object convert(String word, Class<?> type) {
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == double.class) return Double.parseDouble(word);
        if (type == float.class) return Float.parseFloat(word);
        if (type == boolean.class) return Boolean.parseBoolean(word);
        return word;
    }

    private static Object printingListener(Class<?> type) {
        // The proxy implements just the one interface. A listener method returning a primitive
        // would get null back, which the proxy machinery rejects with NullPointerException.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object methods are answered here: equals by identity, hashCode from identity,
                // and "listener" for toString. Any other method is printed.
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "listener";
            }
            // args is null for a method with no parameters.
            System.out.println("listener." + method.getName() + (args == null ? "()" : Arrays.toString(args)));
            return null;
        });
    }

    /** Splits at spaces; a {...} or [...] JSON value and a "quoted" text are one word each. */
    static List<String> words(String line) {
        List<String> words = new ArrayList<String>();
        int i = 0;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (c == ' ') {
                i++;
                continue;
            }
            int end;
            // Brackets of both kinds are counted until the depth is back to zero, including
            // brackets inside quoted JSON strings. For example, {"a":[1,2]} 5 yields {"a":[1,2]}
            // and 5. An unbalanced value takes the rest of the line.
            if (c == '{' || c == '[') {
                int depth = 0;
                end = i;
                do {
                    char e = line.charAt(end++);
                    if (e == '{' || e == '[') depth++;
                    else if (e == '}' || e == ']') depth--;
                } while (depth > 0 && end < line.length());
                words.add(line.substring(i, end));
            } else if (c == '"') {
                // The quotes are dropped and escapes are not handled. With no closing quote, the
                // rest of the line becomes the word.
                end = line.indexOf('"', i + 1);
                if (end < 0) end = line.length();
                words.add(line.substring(i + 1, end));
                // This steps past the closing quote. Without one, end becomes length plus one,
                // which still ends the while loop.
                end++;
            } else {
                // Only a space separates words, so a tab stays inside the word.
                end = line.indexOf(' ', i);
                if (end < 0) end = line.length();
                words.add(line.substring(i, end));
            }
            i = end;
        }
        return words;
    }
}
