/*
 * Stand-in for the Unity engine's UnityPlayer (the engine itself is not rebuilt here). It keeps
 * what the project's Java side calls: the current activity, UnitySendMessage (which records and
 * prints each message), and the soft-input members that UnityPlayer$11 runs against.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    /** Every message the game received, as "GameObject.method(message)", oldest first. */
    public static final List<String> messages = new CopyOnWriteArrayList<String>();

    /** The engine's copy of the soft-input text, and whether the soft input is open. */
    String inputString = "";
    boolean softInputOpen;

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        messages.add(line);
        System.out.println("UnitySendMessage " + line);
    }

    /** The soft-input text changed or the input closed: the engine relays it on the UI thread. */
    public void reportSoftInputStr(String text, int status, boolean clear) {
        softInputOpen = true;
        post(new UnityPlayer$11(this, clear, text, status));
    }

    void nativeSetInputString(String text) {
        inputString = text;
    }

    void nativeSoftInputClosed() {
        softInputOpen = false;
    }

    /** Clears the engine's soft-input text. */
    static void access$6200(UnityPlayer player) {
        player.nativeSetInputString("");
    }

    /** A task the engine runs once. */
    abstract class d implements Runnable {
        d(byte unused) {
        }

        abstract void a();

        @Override
        public void run() {
            a();
        }
    }
}
