/*
 * Analytics contract: initialise once from the Application, then log named events with optional
 * parameters.
 */
package com.dalrevik.analytics;

import android.app.Application;
import android.os.Bundle;

public interface AppAnalytics {

    void onApplicationCreate(Application application);

    void logEvent(String event, Bundle bundle);

    void logEvent(String event);

    void logEvent(String event, String value);

}
