// Stand-in for Google Play services ResolvableApiException: starts the status's resolution for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(status.resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
