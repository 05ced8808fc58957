// Stand-in for the Facebook SDK's FacebookSdk: the app's cache directory.
package com.facebook;

import android.app.ActivityThread;

import java.io.File;

public class FacebookSdk {
    public static File getCacheDir() {
        return ActivityThread.currentApplication().getCacheDir();
    }
}
