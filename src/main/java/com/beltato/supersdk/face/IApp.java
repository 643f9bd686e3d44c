package com.beltato.supersdk.face;

import android.content.Context;
import android.content.res.Configuration;

/** The channel's application steps, which the host application runs. */
public interface IApp {
    void onProxyCreate();

    void onProxyAttachBaseContext(Context context);

    void onProxyConfigurationChanged(Configuration configuration);
}
