/*
 * Wraps the fused location provider as a lazily created singleton that is itself the
 * LocationCallback. Starting updates builds a high-accuracy request and asks the settings client
 * to check location settings, prompting the user when the problem can be resolved. It then
 * subscribes on the main looper if a location permission is granted. Each fix goes to a local
 * broadcast, to every registered MyLocationCallback and to SystemUtils. Availability changes go
 * out as an app-wide broadcast. Static flags record whether updates are running and whether the
 * settings check reported location as usable.
 */
package com.dalrevik.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrevik.App;
import com.dalrevik.helpers.MyLocationCallback;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class GPSLocationManager extends LocationCallback {

    /**
     * Intervals are in milliseconds: a fix about every 10 s and never more often than every 5 s.
     */
    private static final int INTERVAL = 10000;
    private static final int FASTEST_INTERVAL = 5000;
    private static final String TAG = "GPSLocationManager";
    /**
     * Action and extra key of the availability broadcast, which is sent through the app context
     * and not through the local broadcaster.
     */
    public static String IS_LOCATION_AVAILABLE_ACTION = "IS_LOCATION_AVAILABLE_ACTION";

    public static String IS_LOCATION_AVAILABLE_KEY = "IS_LOCATION_AVAILABLE_KEY";
    /**
     * Serves as both the action and the extra key of the local broadcast carrying each Location.
     */
    private static String LOCATION_UPDATES = "LOCATION_UPDATES";
    /**
     * Request code for the settings resolution dialog; the activity gets it back in its result
     * callback.
     */
    public static int LOCATION_REQUEST_CODE = 88;
    private static GPSLocationManager sInstance;
    /**
     * Static, so they are shared process-wide; requestingLocationUpdates becomes true only after a
     * provider client exists.
     */
    public static boolean isLocationUsable = false, requestingLocationUpdates;
    private List<MyLocationCallback> mLocationCallbacks = new ArrayList<>();

    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(App.getInstance());

    /**
     * Lazy creation takes no lock.
     */
    public static GPSLocationManager getInstance() {
        if (sInstance == null) sInstance = new GPSLocationManager();
        return sInstance;
    }

    /**
     * Only the first successful call configures and subscribes; later calls just add the callback,
     * so adding one callback twice notifies it twice per fix.
     */
    public void requestLocationUpdates(Activity activity, MyLocationCallback locationCallback) {
        if (!requestingLocationUpdates) {
            if (locationCallback != null) mLocationCallbacks.add(locationCallback);
            setLocationRequest(activity);
            initLocationService(activity);
            // If permission is missing and no client was made before, this stays false and the
            // next request tries again.
            requestingLocationUpdates = mFusedLocationClient != null;
        } else {
            if (locationCallback != null) mLocationCallbacks.add(locationCallback);
        }

    }

    /**
     * Fixes still reach the local broadcast and SystemUtils even though no callback is registered.
     */
    public void requestLocationUpdatesWithoutCallback(Activity activity) {
        if (!requestingLocationUpdates) {
            setLocationRequest(activity);
            initLocationService(activity);
            requestingLocationUpdates = mFusedLocationClient != null;
        }
    }

    public void initLocationService(Activity activity) {
        // Returns silently when neither fine nor coarse permission is granted. Callers then leave
        // requestingLocationUpdates unset, so a later request tries again.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The request is registered with this object as its callback, and results arrive on the
        // main thread.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, this, Looper.getMainLooper());
    }

    private void setLocationRequest(Activity mActivity) {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        // Fixes closer than 2 m to the previous one are suppressed.
        mLocationRequest.setSmallestDisplacement(2.0f);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Asks that the settings dialog be shown whenever a resolution is needed.
        builder.setAlwaysShow(true);
        // The check is asynchronous: callers run initLocationService right after this returns, so
        // subscribing does not wait for its outcome.
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(mActivity).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    if (response.getLocationSettingsStates().isLocationUsable()) {
                        // Only ever set to true here; nothing in this class resets it to false.
                        isLocationUsable = true;
                    }
                } catch (ApiException ex) {
                    // Only RESOLUTION_REQUIRED is handled; other status codes are ignored, and a
                    // failed or non-resolvable launch is dropped silently.
                    switch (ex.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvableApiException =
                                        (ResolvableApiException) ex;
                                resolvableApiException.startResolutionForResult(mActivity, LOCATION_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException | ClassCastException e) {
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Without permission it returns before changing anything. Otherwise the provider is
     * unsubscribed only when no callbacks remain, but the running flag is cleared anyway. Example:
     * with A and B registered, removing A keeps updates flowing, yet the next request starts setup
     * again.
     */
    public void removeLocationUpdates(MyLocationCallback mLocationCallback, Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mLocationCallbacks.remove(mLocationCallback);
        if (mLocationCallbacks.isEmpty()) {
            if (mFusedLocationClient != null)
                mFusedLocationClient.removeLocationUpdates(this);
        }
        requestingLocationUpdates = false;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Location currentLocation = locationResult.getLastLocation();
        Intent intent = new Intent(LOCATION_UPDATES);
        intent.putExtra(LOCATION_UPDATES, currentLocation);
        broadcaster.sendBroadcast(intent);
        // Callbacks must not register or remove callbacks from inside onLocationChanged, because
        // that changes the list while it is being iterated.
        for (MyLocationCallback cb : mLocationCallbacks) cb.onLocationChanged(currentLocation);
        SystemUtils.updateLastKnownLocation(currentLocation);
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        sendLocationAvailable(locationAvailability.isLocationAvailable());
    }

    /**
     * Starts setup on demand when there is no client but does not set requestingLocationUpdates;
     * it still returns null if permission is missing.
     */
    public FusedLocationProviderClient getmFusedLocationClient(Activity activity) {
        if (mFusedLocationClient == null) {
            setLocationRequest(activity);
            initLocationService(activity);
        }
        return mFusedLocationClient;
    }

    /**
     * Has no side effects and returns null until updates have been started.
     */
    public FusedLocationProviderClient getmFusedLocationClient() {
        return mFusedLocationClient;
    }

    private void sendLocationAvailable(boolean status) {
        Log.d(TAG, "sendLocationAvailable: ");
        Intent statusIntent = new Intent(IS_LOCATION_AVAILABLE_ACTION);
        statusIntent.putExtra(IS_LOCATION_AVAILABLE_KEY, status);
        App.getInstance().sendBroadcast(statusIntent);
    }
}
