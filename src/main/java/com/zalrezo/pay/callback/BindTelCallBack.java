package com.zalrezo.pay.callback;

/**
 * Answer of binding a new phone, on the main thread.
 */
public interface BindTelCallBack {
    void Success();

    void Failure();
}
