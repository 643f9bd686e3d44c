/*
 * Implements IOther, mostly by forwarding activity lifecycle events, activity results, new
 * intents, release and exit to the QuickSDKSDK singleton. The game id, user id and session id
 * getters depend on KPSuperSDK's deep channel. Configuration changes, permission results and key
 * events are not forwarded, and onKeyDown reports every event as unhandled.
 */
package com.telmerio.QuickSDK;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.beltato.supersdk.api.KPSuperSDK;
import com.beltato.supersdk.callback.KPExitCallBack;
import com.beltato.supersdk.callback.KPGetAddictInfoListener;
import com.beltato.supersdk.face.IOther;

public class QuickSDKOther implements IOther {
    @Override
    public void release() {
        QuickSDKSDK.getInstance().release();
    }

    @Override
    public String getGameId() {
        String gameId = "";
        // On the "beltato" deep channel, game id, user id and session id are all "". Otherwise
        // QuickSDKSDK's values are used. A null channel throws here.
        if(KPSuperSDK.getDeepChannel().equals("beltato")){

        }else{
            // Joining with "" turns whatever type QuickSDKSDK returns into text, so a null value
            // would come back as "null".
            gameId = ""+QuickSDKSDK.getInstance().getGameId();
        }
        return gameId;
    }

    @Override
    public String getUserId() {
        String userId="";
        if(KPSuperSDK.getDeepChannel().equals("beltato")){

        }else{
            // Uses the same conversion to text as getGameId.
            userId = ""+QuickSDKSDK.getInstance().getUserId();
        }
        return userId;
    }

    @Override
    public String getSessionId() {
        String sessionId = "";
        if(KPSuperSDK.getDeepChannel().equals("beltato")){

        }else{
            // There is no "" prefix here, so a null session id from QuickSDKSDK comes back as null
            // rather than "null".
            sessionId = QuickSDKSDK.getInstance().getSessionId();
        }
        return sessionId;
    }

    @Override
    public void getAddictionInfo(Context activity, KPGetAddictInfoListener kpGetAddictInfoListener) {
        // The listener always gets -1 at once. A null listener throws.
        //固定返回-1
        kpGetAddictInfoListener.onGetAddictInfo(-1);
    }

    @Override
    public void exitGame(Activity activity, KPExitCallBack kpExitCallBack) {
        // The exit outcome is reported through kpExitCallBack by QuickSDKSDK, not returned from
        // this method.
        QuickSDKSDK.getInstance().exitGame(activity,kpExitCallBack);
    }

    @Override
    public void onPause(Activity activity) {
        QuickSDKSDK.getInstance().onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        QuickSDKSDK.getInstance().onResume(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        QuickSDKSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        QuickSDKSDK.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        QuickSDKSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onCreate(Activity activity) {
        QuickSDKSDK.getInstance().onCreate(activity);
    }

    /**
     * Configuration changes are not passed to QuickSDKSDK at activity level.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QuickSDKSDK.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Returning false leaves every key event, back included, to the activity's normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        //固定返回false
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        QuickSDKSDK.getInstance().onNewIntent(intent);
    }

    /**
     * Permission results are not forwarded anywhere.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onStart(Activity activity) {
        QuickSDKSDK.getInstance().onStart(activity);
    }
}
