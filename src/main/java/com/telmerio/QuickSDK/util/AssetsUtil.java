package com.telmerio.QuickSDK.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class AssetsUtil {
    /**
     * The string under key in the JSON object of the asset fileName; null when the key is
     * missing or null, or the asset cannot be read.
     */
    public static String getIdByName(Context context, String fileName, String key) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line);
            }
            reader.close();
            JSONObject json = new JSONObject(text.toString());
            return json.isNull(key) ? null : json.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
