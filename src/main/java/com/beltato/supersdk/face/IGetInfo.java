package com.beltato.supersdk.face;

import android.content.Context;

import com.beltato.supersdk.model.UpLoadData;

/** Hands the game's role data to the channel. */
public interface IGetInfo {
    void setUserGameRole(Context context, UpLoadData upLoadData, int uploadType);

    void setUserGameRole(Context context, String serviceName, String rolename, String uopenid, int roleLevel);
}
