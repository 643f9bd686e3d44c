package com.beltato.supersdk.api;

public class KPSuperConstants {
    /** The SDK's version, a decimal number as text. */
    public static final String JAR_VERSION = "2.9";
}
