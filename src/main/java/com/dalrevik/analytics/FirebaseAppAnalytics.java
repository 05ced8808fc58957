/*
 * Implements the analytics contract on Firebase Analytics. Every logEvent overload ends in the
 * Bundle version, which writes a debug log line and then forwards the event to the
 * FirebaseAnalytics instance.
 */
package com.dalrevik.analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAppAnalytics implements AppAnalytics {

    private static final String TAG = "FirebaseAppAnalytics";

    /**
     * Stays null until onApplicationCreate runs, so any logEvent call before that throws
     * NullPointerException.
     */
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onApplicationCreate(Application application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        Log.d(TAG, "logEvent: " + event + ", " + bundle);
        firebaseAnalytics.logEvent(event, bundle);
    }

    @Override
    public void logEvent(String event) {
        // The event name serves as both the key and the value, so logEvent("open") sends a bundle
        // mapping open to open.
        logEvent(event, event);
    }

    @Override
    public void logEvent(String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(event, value);
        logEvent(event, bundle);
    }
}
