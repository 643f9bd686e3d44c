package com.zalrezo.pay.model.response;

/**
 * Paging of a message or pay-record list; the SDK reads none of its values.
 */
public class PageResult {
}
