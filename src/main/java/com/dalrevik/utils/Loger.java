/*
 * Logs an exception's message and stack trace at error level under one tag.
 */
package com.dalrevik.utils;

import android.util.Log;

public class Loger {
    private static final String TAG = "Loger";

    public static void LogException(Exception e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
