package com.dalrevik.utils;

public class Constants {
    // Not final: replaced by the first served car type when the loaded tariffs lack it.
    public static String DEFAULT_CAR_TYPE = "comfort";

    public static final int ADDRESS_START_RESULT_CODE = 100;

    // Bottom padding of the finish icon, in px.
    public static final int finishIconPadding = 10;
}
