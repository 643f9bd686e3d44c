package com.zalrezo.pay.model.response;

/**
 * One payment way of a pay record; the SDK reads none of its values.
 */
public class PayTypeResult {
}
