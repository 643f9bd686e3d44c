/*
 * Stand-in for the Quick channel SDK's splash screen (not served): it shows the background
 * colour the game gives, then calls onSplashStop.
 */
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity implements Runnable {

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View splash = new View(this);
        splash.setBackgroundColor(getBackgroundColor());
        setContentView(splash);
        splash.post(this);
    }

    /** The splash has played. */
    @Override
    public void run() {
        onSplashStop();
    }
}
