/*
 * Carries one chosen search place, its two display lines, place id and coordinates, through plain
 * getters and setters. Being Serializable, it can be put into an Intent extra or a Bundle, so
 * every field added must be serializable too.
 */
package com.dalrevik.models;

import java.io.Serializable;

/**
 * A place picked in search: display texts, place id and coordinates.
 */
public class PlaceObject implements Serializable {
    private String primaryText;
    private String secondaryText;
    private String placeId;
    /**
     * The coordinates are primitive doubles, so a place never given a position reads 0.0, 0.0
     * rather than null.
     */
    private double latitude;
    private double longitude;
    /**
     * Has a getter but no setter, so it stays false unless filled by reflection.
     */
    private boolean favorite;

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
