/*
 * Receives FareEstimate results: routes, formatted fare with its multiplier, or failure.
 */
package com.dalrevik.models;

import android.text.SpannableString;

import java.util.List;

public interface FareEstimateListener {

    void onRouteLoaded(List<String> routes);

    void onCalculated(SpannableString fareString, double multiplier);

    void onError();

}
