/*
 * Interpolates map positions linearly for Android property animators. Each coordinate moves the
 * fraction v of the way from start to end, so v = 0.25 from (0,0) to (8,40) gives (2,10).
 */
package com.dalrevik.animation;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

class RouteEvaluator implements TypeEvaluator<LatLng> {
    @Override
    public LatLng evaluate(float v, LatLng startValue,
                           LatLng endValue) {
        return new LatLng(startValue.latitude
                + ((endValue.latitude - startValue
                .latitude) * v), startValue.longitude
                + ((endValue.longitude - startValue
                .longitude) * v));
    }
}
