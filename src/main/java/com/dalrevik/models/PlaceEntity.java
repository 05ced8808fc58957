/*
 * Stores one place as a Realm object keyed by placeId, with two text lines, a coordinate pair and
 * a timestamp. It converts both ways with PlaceObject: the copying constructor reads a
 * PlaceObject's fields, and getPlace builds a new PlaceObject from the stored values. Each public
 * getter and setter goes through the matching realmGet$/realmSet$ method rather than the field, so
 * a proxy subclass that overrides those methods sees every access, while a plain instance just
 * reads and writes its own fields. The timestamp takes part in neither conversion.
 */
package com.dalrevik.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_dalrevik_models_PlaceEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PlaceEntity extends RealmObject implements Serializable,
        com_dalrevik_models_PlaceEntityRealmProxyInterface {

    /**
     * placeId is the primary key, so two entities with the same placeId cannot exist as separate
     * rows in one Realm.
     */
    @PrimaryKey
    private String placeId;

    private String primaryText;
    private String secondaryText;
    private double latitude;
    private double longitude;
    /**
     * Written only through setTimestamp; neither constructor sets it and getPlace does not carry
     * it, so a newly built entity holds 0.
     */
    private long   timestamp;

    public PlaceEntity() {
        // The object context is injected only when this instance is a RealmObjectProxy; a plain
        // `new PlaceEntity()` skips this and remains an ordinary object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * placeObject must be non-null, because each of its getters is called on it; the timestamp
     * stays 0 after this constructor.
     */
    public PlaceEntity(PlaceObject placeObject) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values go through the setters, and so through realmSet$, rather than straight into the
        // fields, so a proxy's overrides receive them too.
        this.setPlaceId(placeObject.getPlaceId());
        this.setPrimaryText(placeObject.getPrimaryText());
        this.setSecondaryText(placeObject.getSecondaryText());
        this.setLatitude(placeObject.getLatitude());
        this.setLongitude(placeObject.getLongitude());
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
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getPlaceId() {
        // A null id is reported as an empty string, so callers of getPlaceId never receive null.
        if (realmGet$placeId() == null) return "";
        return realmGet$placeId();
    }

    public void setPlaceId(String placeId) {
        realmSet$placeId(placeId);
    }

    /**
     * Builds a new PlaceObject on each call, so changing the returned object does not write back
     * into this entity.
     */
    public PlaceObject getPlace() {
        PlaceObject placeObject = new PlaceObject();
        // Reads realmGet$placeId directly instead of getPlaceId, so a null id reaches the
        // PlaceObject as null here, not as "".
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

    /**
     * These realmGet$/realmSet$ pairs are the only code that touches the fields; on a plain
     * instance each is a simple field read or write.
     */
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
    public void realmSet$secondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
