/*
 * Stand-in for the WeChat SDK's sign-in request type.
 */
package com.tencent.mm.sdk.openapi;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req {
        public String scope;
        public String state;
    }
}
