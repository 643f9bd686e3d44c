package com.zalrezo.pay.model.response;

/**
 * The VIP butler's private service; the SDK reads none of its values.
 */
public class PrivateService {
}
