/*
 * Stand-in for the Quick channel SDK's application class (not served): a plain Application.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
