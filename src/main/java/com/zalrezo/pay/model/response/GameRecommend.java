package com.zalrezo.pay.model.response;

/**
 * The VIP butler's game recommendations; the SDK reads none of its values.
 */
public class GameRecommend {
}
