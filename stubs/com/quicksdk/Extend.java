/*
 * Stand-in for the Quick channel SDK (sign-in and billing service, not served): channel facts.
 */
package com.quicksdk;

public class Extend {
    /** The stand-in's own channel type. */
    public static final int CHANNEL_TYPE = 9999;

    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
