package com.beltato.supersdk.manager;

import android.content.Context;
import android.content.Intent;

/**
 * The SDK's update manager: what the game does once an update's file is in. s() marks the
 * update as downloaded; e(Context) then applies it by starting the game over (its launcher
 * activity on a cleared task), so it comes up with the new files.
 */
public class d {
    private static final d INSTANCE = new d();
    private boolean updated;

    /** The one instance. */
    public static d n() {
        return INSTANCE;
    }

    /** Marks the update as downloaded. */
    public synchronized void s() {
        updated = true;
    }

    /** Starts the game over when an update is downloaded; nothing otherwise. */
    public synchronized void e(Context context) {
        if (!updated) return;
        updated = false;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
    }
}
