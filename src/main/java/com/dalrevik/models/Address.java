/*
 * Realm-stored route point. Its public getters and setters go through the realmGet$ and realmSet$
 * accessors, which on this class read and write the plain fields. A Realm-managed proxy overrides
 * those accessors to use the database, so code should call the getters and setters rather than the
 * fields. Serializable, so a copy can be put in a Bundle.
 */
package com.dalrevik.models;

import io.realm.RealmObject;
import io.realm.com_dalrevik_models_AddressRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A route point: address text and coordinates.
 */
public class Address extends RealmObject implements Serializable,
        com_dalrevik_models_AddressRealmProxyInterface {

    private String address;
    private double latitude;
    private double longitude;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public Address() {
        // Only a managed Realm proxy implements RealmObjectProxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Address(String address, double latitude, double longitude) {
        // this() runs first so a managed proxy has its context before the setters below use it.
        this();
        // Goes through the accessor, not the field, so a proxy stores the value in its own
        // storage.
        realmSet$address(address);
        realmSet$latitude(latitude);
        realmSet$longitude(longitude);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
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

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
}
