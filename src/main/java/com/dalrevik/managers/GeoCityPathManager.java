/*
 * Resolves a location to a stored city geocode and reports the result to a listener. When no
 * geocode is supplied, it measures the distance to every GeoCodeEntity in Realm, picks the nearest
 * one and accepts it only within the flavor's minimum distance; otherwise it reports city id 0.
 * The location and city id are static and shared by all instances. The first city resolved
 * triggers a one-time support request for that city.
 */
package com.dalrevik.managers;

import android.location.Location;

import com.dalrevik.api.ApiManager;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.models.GeoCodeEntity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoCityPathManager {
    private final String TAG = "GeoCityPathManager";
    /**
     * Static, so the support request is made at most once per process across all instances.
     */
    private static boolean isContactsLoaded = false;
    private Listener listener;
    private String city;
    private Integer id;
    public static Location location;
    public static Integer cityId = 0;


    public GeoCityPathManager(GeoCityPathManager.Listener listener) {
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        GeoCityPathManager.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    /**
     * The location must be stored first because getNearestGeocode and setCity both read it.
     */
    public void setLocation(Location l, GeoCodeEntity geoCodeEntity, boolean flag) {
        location = l;
        if (geoCodeEntity == null) getNearestGeocode(flag);
        else setCity(geoCodeEntity);
    }

    public Location getLocation() {
        return location;
    }

    private void getNearestGeocode(boolean flag) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<GeoCodeEntity> geoCodeModels = realm.where(GeoCodeEntity.class).findAll();
        // Distances follow the query order, so the index of the minimum leads back to its entity.
        // Example: [1200, 300, 5000] picks index 1 when the minimum distance is 1000, and reports
        // 0 when it is 200.
        List<Float> distances = new ArrayList<>();
        for (GeoCodeEntity geoCodeModel : geoCodeModels) {
            Location geoCodeLocation = new Location("CityPath");
            geoCodeLocation.setLatitude(geoCodeModel.getLatitude());
            geoCodeLocation.setLongitude(geoCodeModel.getLongitude());
            float distance = location.distanceTo(geoCodeLocation);
            distances.add(distance);
        }

        if (distances.size() == 0) {
            // The listener runs before cityId is reset, so getCityId still returns the previous
            // value inside the callback.
            listener.foundedGeocode(0, location, flag);
            cityId = 0;
        } else {
            int minDistance = Flavor.getInstance().getMinDistance();

            if (Collections.min(distances) > minDistance) {
                listener.foundedGeocode(0, location, flag);
                cityId = 0;
            } else setCity(geoCodeModels.get(distances.indexOf(Collections.min(distances))));
        }
        realm.close();
    }

    private void setCity(GeoCodeEntity geoCodeEntity) {
        this.city = geoCodeEntity.getCity();
        // Always reports updated as true, whatever flag the caller passed, and runs before cityId
        // is updated.
        listener.foundedGeocode(geoCodeEntity.getCityId(), location, true);
        cityId = geoCodeEntity.getCityId();
        if (!isContactsLoaded) {
            ApiManager.getInstance().getSupport(cityId);
            isContactsLoaded = true;
        }
    }


    public interface Listener {
        void foundedGeocode(int cityId, Location location, boolean updated);
    }
}
