/*
 * Splash screen: once QuickSDK's splash finishes, it starts the game's main activity named in the
 * manifest and closes itself.
 */
package com.telmerio.QuickSDK;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class KPquickSplashActivity extends QuickSdkSplashActivity {
	// 在这个splash界面用一张图片做自己的splash表现的时候，
    // 请把background color设置成完全透明。
    @Override
    public int getBackgroundColor() {
        return Color.TRANSPARENT;
    }

    // splash播放完毕后，就来到这个回调。
    // 此时开发者需要把自己的游戏MainActivity跳起来
    @Override
    public void onSplashStop() {

		try {

			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// KPquick_MainActivity must hold a fully qualified class name. If it is absent or the
			// class cannot load, the exception is only printed, finish is skipped and no activity
			// starts.
			String mainClassName = appInfo.metaData.get("KPquick_MainActivity").toString();
			Class<?> mainClass = Class.forName(mainClassName);
			Intent it = new Intent(this, mainClass);
			startActivity(it);
			finish();
		} catch (Exception e) {
			e.printStackTrace();

		}


    }
}
