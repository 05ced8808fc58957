// Stand-in for Firebase Instance ID: an id and a push token made once and kept in the app's preferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return kept("id");
    }

    public String getToken() {
        return kept("token");
    }

    private synchronized String kept(String key) {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_instance_id", 0);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
