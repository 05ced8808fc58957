/*
 * An ApiError subclass whose data list holds GeoCodeEntity results; the list stays null until it
 * is set.
 */
package com.dalrevik.apimodels;

import com.dalrevik.models.GeoCodeEntity;

import java.util.List;

public class Geocodes extends ApiError {
  private List<GeoCodeEntity> data;

  public List<GeoCodeEntity> getData() {
    return data;
  }

  public void setData(List<GeoCodeEntity> data) {
    this.data = data;
  }
}
