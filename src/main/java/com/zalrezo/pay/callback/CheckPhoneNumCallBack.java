package com.zalrezo.pay.callback;

/**
 * Answer of a check of a phone's code, on the main thread.
 */
public interface CheckPhoneNumCallBack {
    void checkSuccess();

    void checkFailure();
}
