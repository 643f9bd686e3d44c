package com.beltato.supersdk.utils.resloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Finds the SDK's layouts, widgets, strings, drawables and colours by name in the app's resources,
 * so the SDK's classes need no R of their own. A missing name throws Resources.NotFoundException
 * (a layout, string, drawable or colour) or gives null (a widget).
 */
public class ReflectResource {
    private static ReflectResource instance;
    private final Context mContext;

    private ReflectResource(Context context) {
        mContext = context;
    }

    /**
     * The loader for this context; a null context gives the loader of the last context passed,
     * or null when none was.
     */
    public static synchronized ReflectResource getInstance(Context context) {
        if (context != null && (instance == null || instance.mContext != context)) {
            instance = new ReflectResource(context);
        }
        return instance;
    }

    private int getId(String name, String type) {
        return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
    }

    public View getLayoutView(String name) {
        return LayoutInflater.from(mContext).inflate(getId(name, "layout"), null);
    }

    public View getWidgetView(View root, String name) {
        return root.findViewById(getId(name, "id"));
    }

    public String getString(String name) {
        return mContext.getResources().getString(getId(name, "string"));
    }

    public Drawable getDrawable(String name) {
        return mContext.getResources().getDrawable(getId(name, "drawable"));
    }

    public int getColor(String name) {
        return mContext.getResources().getColor(getId(name, "color"));
    }
}
