package com.beltato.supersdk.manager;

import android.content.Context;
import android.content.Intent;

/**
 * The SDK's update manager: what the game does once an update's file is in. setDownloaded()
 * marks the update as downloaded; applyUpdate(Context) then applies it by starting the game over
 * (its launcher activity on a cleared task), so it comes up with the new files.
 */
public class UpdateManager {
    private static final UpdateManager INSTANCE = new UpdateManager();
    private boolean updated;

    /** The one instance. */
    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Marks the update as downloaded. */
    public synchronized void setDownloaded() {
        updated = true;
    }

    /** Starts the game over when an update is downloaded; nothing otherwise. */
    public synchronized void applyUpdate(Context context) {
        if (!updated) return;
        updated = false;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(launch);
    }
}
