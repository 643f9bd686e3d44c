/*
 * Holds the channel's remaining hooks. The lifecycle methods share the names and parameters of the
 * Android Activity callbacks, so a host activity can pass each event straight through. Of these,
 * KPSuperSDK itself calls only onCreate, at auth, and exitGame.
 */
package com.beltato.supersdk.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;

/** The channel's other features: ids, anti-addiction, exit and the activity lifecycle. */
public interface IOther {
    void release();

    String getGameId();

    String getUserId();

    String getSessionId();

    /**
     * The state comes back through the listener, not as a return value.
     */
    void getAddictionInfo(Context context, KPGetAddictInfoListener kpGetAddictInfoListener);

    void exitGame(Activity activity, KPExitCallBack kpExitCallBack);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onCreate(Activity activity);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent keyEvent);

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onStart(Activity activity);
}
