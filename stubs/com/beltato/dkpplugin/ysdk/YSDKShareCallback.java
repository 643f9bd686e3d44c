/*
 * Stand-in for the maker's YSDK plugin (sign-in/share service, not available): a share's result.
 */
package com.beltato.dkpplugin.ysdk;

public interface YSDKShareCallback {
    void onSuccess(YSDKShareRet ret);

    void onError(YSDKShareRet ret);

    void onCancel(YSDKShareRet ret);
}
