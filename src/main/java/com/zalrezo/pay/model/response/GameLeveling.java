package com.zalrezo.pay.model.response;

/**
 * The VIP butler's game-levelling service; the SDK reads none of its values.
 */
public class GameLeveling {
}
