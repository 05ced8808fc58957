package com.dalrevik.apimodels;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/**
 * A car's position as the server lists it or its channel publishes it.
 */
public class CarPosition implements Serializable {
  private int driverId;
  private double latitude;
  private double longitude;
  private float bearing;
  private String[] carTypes;
  private String channel;

  public int getDriverId() {
    return driverId;
  }

  public LatLng getLatLng() {
    return new LatLng(latitude, longitude);
  }

  public float getBearing() {
    return bearing;
  }

  public String[] getCarTypes() {
    return carTypes;
  }

  public String getChannel() {
    return channel;
  }
}
