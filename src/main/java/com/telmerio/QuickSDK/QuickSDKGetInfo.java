/*
 * Implements IGetInfo by forwarding both forms of role reporting unchanged to QuickSDKSDK. One
 * form takes an UpLoadData object with an upload type; the other takes server name, role name,
 * open id and level.
 */
package com.telmerio.QuickSDK;

import android.content.Context;

import com.beltato.supersdk.face.IGetInfo;
import com.beltato.supersdk.model.UpLoadData;

public class QuickSDKGetInfo implements IGetInfo {
    @Override
    public void setUserGameRole(Context context, UpLoadData upLoadData, int uploadType) {
        QuickSDKSDK.getInstance().setUserGameRole(context,upLoadData,uploadType);
    }

    @Override
    public void setUserGameRole(Context context, String serviceName, String rolename, String uopenid, int roleLevel) {
        QuickSDKSDK.getInstance().setUserGameRole(context,serviceName,rolename,uopenid,roleLevel);
    }
}
