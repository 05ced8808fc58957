/*
 * Stores one place for a history list as a Realm object whose primary key is built from its
 * coordinates, not from its placeId. It holds the same id, texts, coordinates and timestamp as a
 * place entry and converts to and from PlaceObject the same way. setLatitude and setLongitude each
 * rebuild realmPrimaryKey from both current coordinates, and the constructors start the key as an
 * empty string. Because placeId is not the key, two entries with equal coordinates get the same
 * key even if their ids differ.
 */
package com.dalrevik.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrevik_models_PlaceEntityHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PlaceEntityHistory extends RealmObject implements Serializable,
        com_dalrevik_models_PlaceEntityHistoryRealmProxyInterface {

    /**
     * Written only by the constructors, which set "", and by setRealmPrimaryKey, which the two
     * coordinate setters call.
     */
    @PrimaryKey
    private String realmPrimaryKey;
    /**
     * An ordinary field here, so several history rows may share one placeId as long as their
     * coordinates differ.
     */
    private String placeId;
    private String primaryText;
    private String secondaryText;
    private double latitude;
    private double longitude;
    private long   timestamp;

    public PlaceEntityHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Gives the key a non-null value before any coordinate is set.
        realmSet$realmPrimaryKey("");
    }

    public PlaceEntityHistory(PlaceObject placeObject) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The key starts as "" and is then overwritten twice: with latitude 55.75 and longitude
        // 37.62, setLatitude first yields "55.750.0" because longitude still holds its default
        // 0.0, and setLongitude then yields "55.7537.62".
        realmSet$realmPrimaryKey("");
        this.setPlaceId(placeObject.getPlaceId());
        this.setPrimaryText(placeObject.getPrimaryText());
        this.setSecondaryText(placeObject.getSecondaryText());
        this.setLatitude(placeObject.getLatitude());
        this.setLongitude(placeObject.getLongitude());
    }

    // Primary key is built from the coordinates
    private void setRealmPrimaryKey(double latitude, double longitude) {
        // Double.toString joins the two values with no separator; for example, latitude 1.5 and
        // longitude 2.0 give "1.52.0".
        realmSet$realmPrimaryKey(Double.toString(latitude) + Double.toString(longitude));
    }

    public String getPrimaryText() {
        return realmGet$primaryText();
    }

    public void setPrimaryText(String primaryText) {
        realmSet$primaryText(primaryText);
    }

    public String getSecondaryText() {
        return realmGet$secondaryText();
    }

    public void setSecondaryText(String secondaryText) {
        realmSet$secondaryText(secondaryText);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
        // The key is rebuilt from the stored values after the write, so it pairs the latitude just
        // set with the current longitude.
        setRealmPrimaryKey(realmGet$latitude(), realmGet$longitude());
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
        // Rebuilds the key for the same reason; if only one coordinate setter is called, the other
        // coordinate enters the key with its previous value.
        setRealmPrimaryKey(realmGet$latitude(), realmGet$longitude());
    }

    public String getPlaceId() {
        // A null id is reported as an empty string.
        if (realmGet$placeId() == null) return "";
        return realmGet$placeId();
    }

    public void setPlaceId(String placeId) {
        realmSet$placeId(placeId);
    }

    /**
     * The returned PlaceObject carries neither realmPrimaryKey nor timestamp, and a null placeId
     * is passed on as null.
     */
    public PlaceObject getPlace() {
        PlaceObject placeObject = new PlaceObject();
        placeObject.setPlaceId(realmGet$placeId());
        placeObject.setPrimaryText(getPrimaryText());
        placeObject.setSecondaryText(getSecondaryText());
        placeObject.setLatitude(getLatitude());
        placeObject.setLongitude(getLongitude());
        return placeObject;
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$placeId() {
        return placeId;
    }

    @Override
    public String realmGet$primaryText() {
        return primaryText;
    }

    /**
     * The key is exposed only through this accessor; no public getter wraps it.
     */
    @Override
    public String realmGet$realmPrimaryKey() {
        return realmPrimaryKey;
    }

    @Override
    public String realmGet$secondaryText() {
        return secondaryText;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$placeId(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void realmSet$primaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    @Override
    public void realmSet$realmPrimaryKey(String realmPrimaryKey) {
        this.realmPrimaryKey = realmPrimaryKey;
    }

    @Override
    public void realmSet$secondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
