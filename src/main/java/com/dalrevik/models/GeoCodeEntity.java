/*
 * Realm-stored record that links a geocoded point to a city name and city id, keyed by id.
 */
package com.dalrevik.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class GeoCodeEntity extends RealmObject {

    /**
     * Primary key, so each stored id identifies exactly one row.
     */
    @PrimaryKey
    private Integer id;
    private String city;
    private Integer cityId;
    /**
     * Coordinates are primitives and default to 0.0 when never set. The city name and both ids may
     * be null.
     */
    private double longitude, latitude;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
