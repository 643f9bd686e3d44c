/*
 * Reads bundled configuration for the channel adapter. readJson parses one asset file as a JSON
 * object. readCustomJson returns another asset's raw text, which ChargingPointManager parses as an
 * array. readMeta looks up a string in the manifest meta-data. Both asset readers join lines
 * without separators and only print read errors.
 */
package com.telmerio.QuickSDK;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class AssetsReader {
	public static JSONObject readJson(Context context) {
		JSONObject jsonObject = null;
		try {
			// Lines are concatenated with no newline between them. A missing asset or any parse
			// error leaves the result null.
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets()
					.open("beltato_DeepChannel_config.json"));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";
			String result = "";
			while ((line = bufReader.readLine()) != null)
				result += line;
			bufReader.close();

            jsonObject = new JSONObject(result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	/*
	 *
	 *
	 * 功 能：读取manifest中的meta-data
	 * @param context
	 * @param name
	 * @return
	 * @throws NameNotFoundException
	 */
	public static String readMeta(Context context, String name) throws PackageManager.NameNotFoundException {
		// The package is always this app's own, so the lookup finds it. A key that is missing or
		// holds a non-string value gives null from getString. A manifest with no meta-data at all
		// leaves metaData null, and the call then throws.
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(
				context.getPackageName(), PackageManager.GET_META_DATA);
		return info.metaData.getString(name);
	}

	/**
	 * 获取customjson
	 *
	 * @param context
	 * @return
	 */
	public static String readCustomJson(Context context) {

		String result = "";
		try {
			InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets()
					.open("custom_payname_config.json"));
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";

			while ((line = bufReader.readLine()) != null)
				result += line;
			bufReader.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Returns null rather than an empty string on failure; each ChargingPointManager
			// lookup checks for that and returns its default.
			return null;
		}
		return result;

	}

}
