/*
 * Stand-in for the WeChat SDK's API handle (sign-in service, not served in this package): the
 * members the game's Java side calls.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(SendAuth.Req req);
}
